// Stand-in for kotlin.jvm.functions.Function2, renamed Z5.TwoArgFunction by the shrinker (is a Z5.e_2).
package Z5;

public interface TwoArgFunction extends e_2 {
}
