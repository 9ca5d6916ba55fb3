// Stand-in for kotlin.jvm.functions.Function3, renamed Z5.f_2 by the shrinker.
package Z5;

public interface f_2 extends kotlin.jvm.functions.Function3 {
}
