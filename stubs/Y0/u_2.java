// Stand-in for Jetpack Compose's CompositionLocalConsumerModifierNode (ui), renamed Y0.u_2 by the shrinker.
package Y0;

public interface u_2 {
}
