package app.table;

public interface eW {
}
