/*
 * Names a configuration and holds one slot per config interface, each null until set. Because the
 * class and its fields are package-private, only app.table code can create or fill one.
 */
package app.table;

import b.e.a.GeometryConfig;

final class ViewConfig {
  final String name;
  LabelConfig labelConfig;
  EdgeConfig edgeConfig;
  PortConfig portConfig;
  ArrowConfig arrowConfig;
  NodeConfig nodeConfig;
  TextConfig textConfig;
  SizeConfig sizeConfig;
  RealizerStyle realizerStyle;
  ShadowConfig shadowConfig;
  FillConfig fillConfig;
  DecorationConfig decorationConfig;
  GeometryConfig geometryConfig;
  BorderConfig borderConfig;
  OutlineConfig outlineConfig;
  SelectionConfig selectionConfig;
  StyleConfig styleConfig;
  ColorConfig colorConfig;

  ViewConfig(final String name) {
    this.name = name;
  }
}
