package app.table;

public interface a_ {
}
