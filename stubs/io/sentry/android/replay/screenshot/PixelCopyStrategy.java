// Stand-in for Sentry replay's PixelCopyStrategy: masks are the bounds to mask in the last screenshot, overlayMasks those shown on the debug overlay.
package io.sentry.android.replay.screenshot;

import android.graphics.Rect;
import android.view.View;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import java.util.ArrayList;
import java.util.List;

public class PixelCopyStrategy {
    public final List<Rect> masks = new ArrayList<>();
    public List<?> overlayMasks = new ArrayList<>();

    // The masking task after a pixel copy of root: collects the bounds of every node to mask.
    public static void a(PixelCopyStrategy strategy, ViewHierarchyNode node, View root) {
        strategy.masks.clear();
        collect(strategy, node);
    }

    private static void collect(PixelCopyStrategy strategy, ViewHierarchyNode node) {
        if (node.shouldMask && node.visibleRect != null && !node.visibleRect.isEmpty()) {
            strategy.masks.add(node.visibleRect);
        }
        for (ViewHierarchyNode child : node.children) {
            collect(strategy, child);
        }
    }

    // The debug overlay update on the main thread: shows the given masks over root.
    public static void c(PixelCopyStrategy strategy, View root, List masks) {
        strategy.overlayMasks = masks;
        root.postInvalidate();
    }
}
