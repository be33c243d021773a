package app.table;

public interface iK {
}
