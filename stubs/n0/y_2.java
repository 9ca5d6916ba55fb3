// Stand-in for Jetpack Compose's CompositionLocal (runtime), renamed n0.y_2 by the shrinker.
package n0;

public abstract class y_2 {
    public abstract Object defaultValue();
}
