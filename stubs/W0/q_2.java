// Stand-in for Compose's MeasurePolicy (ui layout), renamed W0.q_2 by the shrinker.
package W0;

public interface q_2 {
}
