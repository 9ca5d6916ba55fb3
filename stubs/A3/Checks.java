// Stand-in for kotlin.jvm.internal.Intrinsics, renamed A3.Checks by the shrinker (inherits internal.KotlinCheckUtils).
package A3;

public class Checks extends internal.KotlinCheckUtils {
}
