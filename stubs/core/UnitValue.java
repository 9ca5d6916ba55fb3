// Stand-in for kotlin.Unit where callers type the value as this class, renamed core.UnitValue by the shrinker (is a K5.p_2).
package core;

public final class UnitValue extends K5.p_2 {
    public static final UnitValue INSTANCE = new UnitValue();
}
