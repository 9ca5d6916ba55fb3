// Stand-in for kotlin.Unit where callers type the value as this class, renamed K5.p_2 by the shrinker.
package K5;

public class p_2 {
    public static final p_2 a = new p_2();
}
