// Stand-in for Sentry replay's ViewHierarchyNode (visible bounds, whether to mask, children).
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

public class ViewHierarchyNode {
    public boolean shouldMask;
    public Rect visibleRect;
    public final List<ViewHierarchyNode> children = new ArrayList<>();
}
