package app.table;

public interface hk {
}
