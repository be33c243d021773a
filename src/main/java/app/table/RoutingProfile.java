/*
 * Bundles a final profile name with one slot per routing component type. Every slot is null until
 * code in app.table sets it, since the fields are package-private.
 */
package app.table;

import b.e.*;

final class RoutingProfile {
    final String name;
    v costModel;
    E nodeModel;
    ku turnPenalty;
    jk searchStrategy;
    b7 heuristic;
    aZ pathCalculator;
    ej graph;
    V weighting;
    cz nodeFilter;
    ih spatialIndex;
    gw bendHandler;
    aH searchListener;
    iH expansionPolicy;
    eY pathSmoother;
    iX reportSink;
    en tracer;

    RoutingProfile(String name) {
        this.name = name;
    }
}
