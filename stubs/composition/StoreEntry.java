// Stand-in for Jetpack Compose's remembered-store entry (runtime): store is the values store it wraps.
package composition;

public final class StoreEntry {
    public final Object store;

    public StoreEntry(Object store) {
        this.store = store;
    }
}
