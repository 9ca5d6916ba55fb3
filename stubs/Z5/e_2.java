// Stand-in for kotlin.jvm.functions.Function2 (the one two-argument function type), renamed Z5.e_2 by the shrinker.
package Z5;

public interface e_2 extends kotlin.jvm.functions.Function2 {
}
