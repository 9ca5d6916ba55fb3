// Stand-in for Compose's ColumnScopeInstance (foundation layout).
package c0;

public final class ColumnScopeInstance implements t_2 {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();
}
