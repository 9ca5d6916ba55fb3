// Stand-in for kotlin.jvm.internal.Intrinsics, renamed a6.KotlinCheckUtils by the shrinker (inherits internal.KotlinCheckUtils).
package a6;

public class KotlinCheckUtils extends internal.KotlinCheckUtils {
}
