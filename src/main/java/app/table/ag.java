package app.table;

public interface ag {
}
