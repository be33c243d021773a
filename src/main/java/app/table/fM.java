package app.table;

public interface fM {
}
