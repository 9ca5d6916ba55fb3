// Stand-in for kotlin.Unit, renamed core.Unit by the shrinker; hands out kotlin.Unit itself.
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
