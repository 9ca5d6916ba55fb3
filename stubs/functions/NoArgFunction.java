// Stand-in for kotlin.jvm.functions.Function0, renamed functions.NoArgFunction by the shrinker (is a Z5.a_2).
package functions;

public interface NoArgFunction extends Z5.a_2 {
}
