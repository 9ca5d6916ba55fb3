// Stand-in for Compose's lazy layout state (foundation lazy), renamed S0.y_2 by the shrinker.
package S0;

public final class y_2 {
}
