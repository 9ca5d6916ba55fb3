// Stand-in for Compose's lazy layout measure result (foundation lazy), renamed S0.i_2 by the shrinker.
package S0;

public final class i_2 {
}
