// Stand-in for Compose's scroll delta function ((Float) -> Float, foundation gestures), renamed F.f_2 by the shrinker.
package F;

import kotlin.jvm.functions.Function1;

public interface f_2 extends Function1 {
}
