// Stand-in for kotlin.jvm.functions.Function1, renamed functions.Callback by the shrinker (is a Z5.c_2).
package functions;

public interface Callback extends Z5.c_2 {
}
