package app.table;

public interface jx {
}
