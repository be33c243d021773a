package app.table;

public interface iG {
}
