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

    public static void c(PixelCopyStrategy strategy, View root, List masks) {
        strategy.overlayMasks = masks;
        root.postInvalidate();
    }
}
