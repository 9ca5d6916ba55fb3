// Stand-in for Compose's bring-into-view bounds provider (() -> Rect?, ui relocation), renamed F0.b_2 by the shrinker.
package F0;

import kotlin.jvm.functions.Function0;

public interface b_2 extends Function0 {
}
