// Stand-in for Jetpack Compose's RememberObserverHolder for a retained values store (runtime): entry holds the store.
package composition;

public final class StoreHolder {
    public final StoreEntry entry;

    public StoreHolder(StoreEntry entry) {
        this.entry = entry;
    }
}
