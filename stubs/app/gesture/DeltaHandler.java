// Stand-in for Compose foundation's ScrollScope (scrollBy = updateDirectionFlags: consumes a delta, returns what was consumed).
package app.gesture;

public interface DeltaHandler {
    float updateDirectionFlags(float delta);
}
