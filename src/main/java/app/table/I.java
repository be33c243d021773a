package app.table;

public interface I {
}
