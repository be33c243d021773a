package app.table;

public interface h4 {
}
