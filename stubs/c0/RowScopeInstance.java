// Stand-in for Compose's RowScopeInstance (foundation layout).
package c0;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();
}
