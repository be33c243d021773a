/*
 * Each context holds one RoutingProfile, starting with the registry's default. The registry is
 * created lazily, once, under the class lock, and every context shares it. getProfile and
 * setProfile are static package helpers that let app.table code read and replace a context's
 * profile. notifyChanged raises the count that getChangeCount reports, so the count starts at zero
 * for each new context.
 */
package app.table;

/**
 * What a routing profile is attached to. The static Class fields cache the component classes that
 * ProfileRegistry loads by name.
 */
public class RoutingContext {
    static Class costModelClass;
    static Class nodeModelClass;
    static Class turnPenaltyClass;
    static Class searchStrategyClass;
    static Class heuristicClass;
    static Class pathCalculatorClass;
    static Class graphClass;
    static Class weightingClass;
    static Class nodeFilterClass;
    static Class spatialIndexClass;
    static Class bendHandlerClass;
    static Class searchListenerClass;
    static Class expansionPolicyClass;
    static Class pathSmootherClass;
    static Class reportSinkClass;
    static Class tracerClass;
    private static ProfileRegistry registry;

    private RoutingProfile profile;
    private int changeCount;

    public RoutingContext() {
        this.profile = getRegistry().getDefaultProfile();
    }

    public static synchronized ProfileRegistry getRegistry() {
        if (registry == null) registry = new ProfileRegistry(null);
        return registry;
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so callers need no
     * try block. The message is kept, but the original exception is not attached as a cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static RoutingProfile getProfile(RoutingContext context) {
        return context.profile;
    }

    static void setProfile(RoutingContext context, RoutingProfile profile) {
        context.profile = profile;
    }

    /**
     * Stands in for telling the routing side that the profile changed: it only counts the notices.
     */
    void notifyChanged() {
        this.changeCount++;
    }

    public int getChangeCount() {
        return this.changeCount;
    }
}
