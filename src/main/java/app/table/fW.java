package app.table;

public interface fW {
  void applyTo(NodeRealizer realizer);
}
