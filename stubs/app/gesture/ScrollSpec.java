// Stand-in for Compose foundation's BringIntoViewSpec (relocation); the default method is its default spec's distance.
package app.gesture;

public interface ScrollSpec {
    // 0 when the item is fully shown or larger than the container; else the smaller move that aligns an edge.
    default float calculateDistance(float offset, float size, float containerSize) {
        float trailingEdge = offset + size;
        if (offset >= 0f && trailingEdge <= containerSize) {
            return 0f;
        }
        if (offset < 0f && trailingEdge > containerSize) {
            return 0f;
        }
        return Math.abs(offset) < Math.abs(trailingEdge - containerSize) ? offset : trailingEdge - containerSize;
    }
}
