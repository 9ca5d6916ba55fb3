// Stand-in for a Compose node that TaskDispatcher kind 0 invalidates.
package app.tasks;

public interface OwnerNode {
    void invalidate();
}
