// Stand-in for Compose's ColumnScope (foundation layout), renamed c0.t_2 by the shrinker.
package c0;

public interface t_2 {
}
