/*
 * Applies an outline to a realizer; its single method lets Example pass a lambda.
 */
package app.table;

public interface OutlineConfig {
  void applyTo(NodeRealizer realizer);
}
