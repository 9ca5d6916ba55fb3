// Stand-in for kotlin.jvm.internal.Intrinsics, renamed checks.KotlinCheckUtils by the shrinker (inherits internal.KotlinCheckUtils).
package checks;

public class KotlinCheckUtils extends internal.KotlinCheckUtils {
}
