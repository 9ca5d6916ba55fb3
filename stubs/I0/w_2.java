// Stand-in for Jetpack Compose's Brush (ui-graphics), renamed I0.w_2 by the shrinker.
package I0;

public abstract class w_2 {
}
