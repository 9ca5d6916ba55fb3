// Stand-in for kotlin.jvm.internal.Intrinsics, renamed runtime.KotlinCheckUtils by the shrinker (inherits internal.KotlinCheckUtils).
package runtime;

public class KotlinCheckUtils extends internal.KotlinCheckUtils {
}
