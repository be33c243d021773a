package app.table;

public interface ae {
}
