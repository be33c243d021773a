package app.table;

public interface go {
}
