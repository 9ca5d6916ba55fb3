// Stand-in for Compose's scroll delta function ((Float) -> Float, foundation gestures), renamed F.f_2 by the shrinker.
package F;

public interface f_2 extends Z5.c_2 {
}
