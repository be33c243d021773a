package app.table;

public interface eQ {
}
