package app.table;

import b.e.a.Y;

final class ViewConfig {
  final String name;
  h4 labelConfig;
  ag edgeConfig;
  jx portConfig;
  eQ arrowConfig;
  id nodeConfig;
  dE textConfig;
  a_ sizeConfig;
  iK realizerStyle;
  hk shadowConfig;
  eW fillConfig;
  fM decorationConfig;
  Y geometryConfig;
  ae borderConfig;
  fW outlineConfig;
  go selectionConfig;
  I styleConfig;
  iG colorConfig;

  ViewConfig(final String name) {
    this.name = name;
  }
}
