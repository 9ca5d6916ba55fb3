// Stand-in for Jetpack Compose's MutableVector of observed scopes (runtime): content holds size scopes.
package snapshot;

public final class ScopeList {
    public Object[] content = new Object[16];
    public int size;
}
