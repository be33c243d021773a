package app.table;

public interface dE {
}
