// Stand-in for kotlin.jvm.functions.Function2, renamed functions.Function2 by the shrinker (is a Z5.TwoArgFunction).
package functions;

public interface Function2 extends Z5.TwoArgFunction {
}
