// Stand-in for kotlin.jvm.internal.Intrinsics, renamed app.checks.KotlinCheckUtils by the shrinker (inherits internal.KotlinCheckUtils).
package app.checks;

public class KotlinCheckUtils extends internal.KotlinCheckUtils {
}
