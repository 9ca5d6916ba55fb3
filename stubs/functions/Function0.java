// Stand-in for kotlin.jvm.functions.Function0, renamed functions.Function0 by the shrinker (is a NoArgFunction and a Z5.a_2).
package functions;

public interface Function0 extends NoArgFunction {
}
