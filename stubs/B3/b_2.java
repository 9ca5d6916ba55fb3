// Stand-in for Kotlin's NoWhenBranchMatchedException, renamed B3.b_2 by the shrinker.
package B3;

public final class b_2 extends kotlin.NoWhenBranchMatchedException {
}
