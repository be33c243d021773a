package app.table;

public interface id {
}
