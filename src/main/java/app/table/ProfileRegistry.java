/*
 * Keeps named routing profiles, each a RoutingProfile whose sixteen component fields are filled
 * from a map keyed by the class each component implements. A caller builds that map, possibly
 * starting from defaultHandlers, and passes it to register, which requires a path calculator and a
 * bend handler. getComponent reads one component back by exact class, attach installs a registered
 * profile on a RoutingContext and notifies it, and unregister drops a name. Component classes are
 * resolved lazily by name and cached in static fields of RoutingContext, shared by every method
 * here.
 */
package app.table;

import b.e.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {
    /**
     * Built by the constructor with only the two required components set; this class never stores
     * it in profiles, so getComponent, attach and unregister cannot reach it by name.
     */
    private final RoutingProfile defaultProfile;
    Map profiles;
    /**
     * Read-only view of the profiles key set, made once in the constructor; it reflects later
     * register and unregister calls, but callers cannot change it.
     */
    Set profileNames;
    private static final long keySeed = KeyMap.between(-7485134396865591444L, -4940574863609179889L, null).advance(110791789016247L);

    private ProfileRegistry() {
        long l = keySeed ^ 0x67e11f9c24fdL;
        this.defaultProfile = new RoutingProfile("DEFAULT");
        this.defaultProfile.bendHandler = new DefaultBendHandler();
        this.defaultProfile.pathCalculator = new DefaultPathCalculator();
        this.profiles = new HashMap();
        this.profileNames = Collections.unmodifiableSet(this.profiles.keySet());
    }

    public Map defaultHandlers() {
        long l = keySeed ^ 0x3525af55d70fL;
        Map<Class<?>, Object> map = new HashMap();
        // Each class key is resolved on first use and cached in RoutingContext, so later calls
        // reuse the same Class object; getComponent compares keys with ==, so a map passed to
        // register must use these exact objects.
        map.put(RoutingContext.bendHandlerClass != null ? RoutingContext.bendHandlerClass : (RoutingContext.bendHandlerClass = RoutingContext.loadClass("b.e.gw")), new DefaultBendHandler());
        map.put(RoutingContext.pathCalculatorClass != null ? RoutingContext.pathCalculatorClass : (RoutingContext.pathCalculatorClass = RoutingContext.loadClass("b.e.aZ")), new DefaultPathCalculator());
        // A new map is built per call, so a caller may add its own components to it before calling
        // register without affecting other callers.
        return map;
    }

    public void register(String name, Map<Class<?>, Object> components) {
        long l = keySeed ^ 0x364921974423L;
        // Keys missing from components leave the matching field null; each cast checks its value,
        // so an instance of the wrong type under a key throws ClassCastException before anything
        // is stored.
        RoutingProfile profile = new RoutingProfile(name);
        // each component is looked up by the class it implements
        profile.costModel = (v)
            components.get(RoutingContext.costModelClass != null ? RoutingContext.costModelClass : (RoutingContext.costModelClass = RoutingContext.loadClass("b.e.v")));
        profile.nodeModel = (E)
            components.get(RoutingContext.nodeModelClass != null ? RoutingContext.nodeModelClass : (RoutingContext.nodeModelClass = RoutingContext.loadClass("b.e.E")));
        profile.turnPenalty = (ku)
            components.get(RoutingContext.turnPenaltyClass != null ? RoutingContext.turnPenaltyClass : (RoutingContext.turnPenaltyClass = RoutingContext.loadClass("b.e.ku")));
        profile.searchStrategy = (jk)
            components.get(RoutingContext.searchStrategyClass != null ? RoutingContext.searchStrategyClass : (RoutingContext.searchStrategyClass = RoutingContext.loadClass("b.e.jk")));
        profile.heuristic = (b7)
            components.get(RoutingContext.heuristicClass != null ? RoutingContext.heuristicClass : (RoutingContext.heuristicClass = RoutingContext.loadClass("b.e.b7")));
        profile.pathCalculator = (aZ)
            components.get(RoutingContext.pathCalculatorClass != null ? RoutingContext.pathCalculatorClass : (RoutingContext.pathCalculatorClass = RoutingContext.loadClass("b.e.aZ")));
        profile.graph = (ej)
            components.get(RoutingContext.graphClass != null ? RoutingContext.graphClass : (RoutingContext.graphClass = RoutingContext.loadClass("b.e.ej")));
        profile.weighting = (V)
            components.get(RoutingContext.weightingClass != null ? RoutingContext.weightingClass : (RoutingContext.weightingClass = RoutingContext.loadClass("b.e.V")));
        profile.nodeFilter = (cz)
            components.get(RoutingContext.nodeFilterClass != null ? RoutingContext.nodeFilterClass : (RoutingContext.nodeFilterClass = RoutingContext.loadClass("b.e.cz")));
        profile.spatialIndex = (ih)
            components.get(RoutingContext.spatialIndexClass != null ? RoutingContext.spatialIndexClass : (RoutingContext.spatialIndexClass = RoutingContext.loadClass("b.e.ih")));
        profile.bendHandler = (gw)
            components.get(RoutingContext.bendHandlerClass != null ? RoutingContext.bendHandlerClass : (RoutingContext.bendHandlerClass = RoutingContext.loadClass("b.e.gw")));
        profile.searchListener = (aH)
            components.get(RoutingContext.searchListenerClass != null ? RoutingContext.searchListenerClass : (RoutingContext.searchListenerClass = RoutingContext.loadClass("b.e.aH")));
        profile.expansionPolicy = (iH)
            components.get(RoutingContext.expansionPolicyClass != null ? RoutingContext.expansionPolicyClass : (RoutingContext.expansionPolicyClass = RoutingContext.loadClass("b.e.iH")));
        profile.pathSmoother = (eY)
            components.get(RoutingContext.pathSmootherClass != null ? RoutingContext.pathSmootherClass : (RoutingContext.pathSmootherClass = RoutingContext.loadClass("b.e.eY")));
        profile.reportSink = (iX)
            components.get(RoutingContext.reportSinkClass != null ? RoutingContext.reportSinkClass : (RoutingContext.reportSinkClass = RoutingContext.loadClass("b.e.iX")));
        profile.tracer = (en)
            components.get(RoutingContext.tracerClass != null ? RoutingContext.tracerClass : (RoutingContext.tracerClass = RoutingContext.loadClass("b.e.en")));

        // Both checks run after every field is filled and before the put, so a rejected map leaves
        // the registry unchanged; registering an existing name replaces its profile.
        if (profile.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
        if (profile.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");
        profiles.put(name, profile);
    }

    /**
     * Returns null for an unknown name, for a class that is not one of the sixteen keys, or for a
     * component left out at registration. Matching is by identity, so a subclass or superclass of
     * a key class also gives null; for example, asking for the bend handler key class on a profile
     * registered from defaultHandlers returns its DefaultBendHandler.
     */
    public Object getComponent(String name, Class componentClass) {
        long l = keySeed ^ 0x31450e1c7a0eL;
        RoutingProfile profile = (RoutingProfile) this.profiles.get(name);
        if (profile == null) return null;
        if (componentClass == (RoutingContext.costModelClass != null ? RoutingContext.costModelClass : (RoutingContext.costModelClass = RoutingContext.loadClass("b.e.v")))) return profile.costModel;
        if (componentClass == (RoutingContext.nodeModelClass != null ? RoutingContext.nodeModelClass : (RoutingContext.nodeModelClass = RoutingContext.loadClass("b.e.E")))) return profile.nodeModel;
        if (componentClass == (RoutingContext.turnPenaltyClass != null ? RoutingContext.turnPenaltyClass : (RoutingContext.turnPenaltyClass = RoutingContext.loadClass("b.e.ku")))) return profile.turnPenalty;
        if (componentClass == (RoutingContext.searchStrategyClass != null ? RoutingContext.searchStrategyClass : (RoutingContext.searchStrategyClass = RoutingContext.loadClass("b.e.jk")))) return profile.searchStrategy;
        if (componentClass == (RoutingContext.heuristicClass != null ? RoutingContext.heuristicClass : (RoutingContext.heuristicClass = RoutingContext.loadClass("b.e.b7")))) return profile.heuristic;
        if (componentClass == (RoutingContext.pathCalculatorClass != null ? RoutingContext.pathCalculatorClass : (RoutingContext.pathCalculatorClass = RoutingContext.loadClass("b.e.aZ")))) return profile.pathCalculator;
        if (componentClass == (RoutingContext.graphClass != null ? RoutingContext.graphClass : (RoutingContext.graphClass = RoutingContext.loadClass("b.e.ej")))) return profile.graph;
        if (componentClass == (RoutingContext.weightingClass != null ? RoutingContext.weightingClass : (RoutingContext.weightingClass = RoutingContext.loadClass("b.e.V")))) return profile.weighting;
        if (componentClass == (RoutingContext.nodeFilterClass != null ? RoutingContext.nodeFilterClass : (RoutingContext.nodeFilterClass = RoutingContext.loadClass("b.e.cz")))) return profile.nodeFilter;
        if (componentClass == (RoutingContext.spatialIndexClass != null ? RoutingContext.spatialIndexClass : (RoutingContext.spatialIndexClass = RoutingContext.loadClass("b.e.ih")))) return profile.spatialIndex;
        if (componentClass == (RoutingContext.bendHandlerClass != null ? RoutingContext.bendHandlerClass : (RoutingContext.bendHandlerClass = RoutingContext.loadClass("b.e.gw")))) return profile.bendHandler;
        if (componentClass == (RoutingContext.searchListenerClass != null ? RoutingContext.searchListenerClass : (RoutingContext.searchListenerClass = RoutingContext.loadClass("b.e.aH")))) return profile.searchListener;
        if (componentClass == (RoutingContext.expansionPolicyClass != null ? RoutingContext.expansionPolicyClass : (RoutingContext.expansionPolicyClass = RoutingContext.loadClass("b.e.iH")))) return profile.expansionPolicy;
        if (componentClass == (RoutingContext.pathSmootherClass != null ? RoutingContext.pathSmootherClass : (RoutingContext.pathSmootherClass = RoutingContext.loadClass("b.e.eY")))) return profile.pathSmoother;
        if (componentClass == (RoutingContext.reportSinkClass != null ? RoutingContext.reportSinkClass : (RoutingContext.reportSinkClass = RoutingContext.loadClass("b.e.iX")))) return profile.reportSink;
        if (componentClass == (RoutingContext.tracerClass != null ? RoutingContext.tracerClass : (RoutingContext.tracerClass = RoutingContext.loadClass("b.e.en")))) return profile.tracer;
        return null;
    }

    /**
     * Package-visible access to the default profile, which holds a DefaultBendHandler and a
     * DefaultPathCalculator and no other components set by this class.
     */
    RoutingProfile getDefaultProfile() {
        return this.defaultProfile;
    }

    /**
     * Throws IllegalArgumentException for an unknown name. If the context already holds this very
     * profile it returns early, so the smoother and the change notification do not run a second
     * time.
     */
    public void attach(RoutingContext context, String name) {
        RoutingProfile profile = (RoutingProfile) this.profiles.get(name);
        if (profile == null) throw new IllegalArgumentException();
        if (RoutingContext.getProfile(context) == profile) return;
        // The profile is set before the smoother runs, so apply sees the context already using the
        // new profile, and notifyChanged fires last, after smoothing.
        RoutingContext.setProfile(context, profile);
        if (RoutingContext.getProfile(context).pathSmoother != null) {
            RoutingContext.getProfile(context).pathSmoother.apply(context);
        }
        context.notifyChanged();
        if (Flags.active) throw new IllegalArgumentException();
    }

    public Set getProfileNames() {
        return this.profileNames;
    }

    /**
     * Removing an unknown name does nothing. Contexts already attached to this profile keep their
     * reference; only later lookups by this name fail.
     */
    public void unregister(String profileName) {
        this.profiles.remove(profileName);
    }

    /**
     * Package-visible route to the private constructor; the argument is not used.
     */
    ProfileRegistry(SyntheticMarker m) {
        this();
    }
}
