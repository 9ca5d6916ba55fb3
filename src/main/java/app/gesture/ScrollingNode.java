/*
 * Works out how far to scroll so that target bounds come into view along one orientation, using
 * the ScrollSpec read from the node's locals. The viewport size is kept in currentOffset as a
 * packed long, width in the high 32 bits and height in the low 32 bits. Targets come from the
 * queue of pending requests, or from offsetProvider while an animation is running. When the
 * viewport shrinks along the scroll axis and tracked bounds were visible before but not after, o
 * launches an animation coroutine. Visibility means both components of calculateOffsetPacked lie
 * within 0.5.
 */
package app.gesture;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScrollingNode extends B0.n_2 implements Y0.g, Y0.u_2 {
    /**
     * Requests are read from the queue's y vector, with the newest at the end.
     */
    public final v3.i_2 animationQueue;
    public final ScrollLogic density;
    /**
     * Supplies the bounds followed while animationRunning is set.
     */
    public final BoundsProvider offsetProvider;
    public Orientation orientation;
    /**
     * While set, o starts no new animation.
     */
    public boolean pendingFling;
    public boolean reverseDirection;
    /**
     * Holds the last size passed to o; zero means no size yet, and calculateDelta then returns 0.
     */
    public long currentOffset;
    public boolean animationRunning;

    /**
     * Returns the spec's distance for the chosen target along the axis, or 0 when there is no size
     * or no target. The search starts at the newest request and moves to older ones while each
     * fits the viewport, keeping the oldest that fits; a larger request stops the search and is
     * used only if nothing was chosen yet. With requests A fits, B larger, C fits, C newest, the
     * target is C.
     */
    public static final float calculateDelta(ScrollingNode node, ScrollSpec spec, long offset) {
        if (!t1.k_2.a(node.currentOffset, 0L)) {
            p0.e_2 requests = (p0.e_2) node.animationQueue.y;
            int index = requests.X - 1;
            Object[] items = requests.x;
            H0.c_2 target;
            // An index beyond the backing array yields no queued target.
            if (index < items.length) {
                target = null;
                // Walk the queued requests from the newest and stop at the first one larger than the viewport.
                for (; index >= 0; index--) {
                    H0.c_2 bounds = (H0.c_2) ((PendingRequest) items[index]).boundsProvider.invoke();
                    // Requests whose bounds are null are skipped.
                    if (bounds != null) {
                        long boundsSize = bounds.b();
                        long viewportSize = V3.C_2.a(node.currentOffset);
                        Orientation orientation = node.orientation;
                        int compare;
                        switch (orientation) {
                            case Vertical:
                                compare = Float.compare(Float.intBitsToFloat((int) (boundsSize & 0xffffffffL)),
                                        Float.intBitsToFloat((int) (viewportSize & 0xffffffffL)));
                                break;
                            case Horizontal:
                                compare = Float.compare(Float.intBitsToFloat((int) (boundsSize >> 32)),
                                        Float.intBitsToFloat((int) (viewportSize >> 32)));
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        if (compare > 0) {
                            if (target == null) {
                                target = bounds;
                            }
                            break;
                        }
                        target = bounds;
                    }
                }
            } else {
                target = null;
            }
            // Falls back to offsetProvider only while an animation is running; otherwise no target
            // returns 0.
            if (target == null) {
                if (node.animationRunning) {
                    target = (H0.c_2) node.offsetProvider.invoke();
                } else {
                    target = null;
                }
                if (target == null) {
                    return 0.0f;
                }
            }
            long viewportSize = V3.C_2.a(node.currentOffset);
            Orientation orientation = node.orientation;
            switch (orientation) {
                case Vertical: {
                    float top = target.b;
                    // The spec receives the target's leading edge minus the offset component, the
                    // target's extent and the viewport extent along the axis.
                    return spec.calculateDistance(top - (int) (offset & 0xffffffffL), target.d - top,
                            Float.intBitsToFloat((int) (viewportSize & 0xffffffffL)));
                }
                case Horizontal: {
                    float left = target.a;
                    return spec.calculateDistance(left - (int) (offset >> 32), target.c - left,
                            Float.intBitsToFloat((int) (viewportSize >> 32)));
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return 0.0f;
    }

    /**
     * Mask bit 1 replaces size with currentOffset and bit 2 replaces offset with zero, so mask 3
     * checks the current size at zero offset; the result is true when both packed components are
     * within 0.5.
     */
    public static boolean isWithinTolerance(ScrollingNode node, H0.c_2 bounds, long size, long offset, int mask) {
        if ((mask & 1) != 0) {
            size = node.currentOffset;
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        long calculateOffsetPacked = node.calculateOffsetPacked(bounds, size, offset);
        return Math.abs(Float.intBitsToFloat((int) (calculateOffsetPacked >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) (calculateOffsetPacked & 0xffffffffL))) <= 0.5f;
    }


    /**
     * Stores the new size and compares it with the old one on the scroll axis only, so a change in
     * the other dimension never triggers an animation.
     */
    @Override
    public final void o(long size) {
        long previousSize = this.currentOffset;
        this.currentOffset = size;
        Orientation orientation = this.orientation;
        int compare;
        switch (orientation) {
            case Vertical:
                compare = Intrinsics.compare((int) (size & 0xffffffffL), (int) (previousSize & 0xffffffffL));
                break;
            case Horizontal:
                compare = Intrinsics.compare((int) (size >> 32), (int) (previousSize >> 32));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The viewport shrank along the scroll axis.
        if (compare < 0) {
            long shrinkOffset;
            // shrinkOffset is the size lost, placed in the axis component; a vertical height going
            // from 800 to 600 gives 200 in the low bits, while reverseDirection uses zero.
            if (!this.reverseDirection) {
                long high;
                long low;
                if (this.orientation == Orientation.Vertical) {
                    high = (long) 0 << 32;
                    low = (int) (previousSize & 0xffffffffL) - (int) (size & 0xffffffffL);
                } else {
                    high = (long) ((int) (previousSize >> 32) - (int) (size >> 32)) << 32;
                    low = 0;
                }
                shrinkOffset = high | low & 0xffffffffL;
            } else {
                shrinkOffset = 0L;
            }

            H0.c_2 bounds = (H0.c_2) this.offsetProvider.invoke();
            // An animation starts only when bounds exist, no fling is pending, none is running,
            // the bounds fit at the previous size without offset, and they no longer fit at the
            // current size shifted by shrinkOffset.
            if (bounds != null && !this.pendingFling && !this.animationRunning && isWithinTolerance(this, bounds, previousSize, 0L, 2) && !isWithinTolerance(this, bounds, 0L, shrinkOffset, 1)) {
                // The flag is set before launching so a further shrink does not start a second
                // animation.
                this.animationRunning = true;
                launchAnimation(shrinkOffset);
            }
        }
    }


    @Override
    public final boolean g0() {
        return false;
    }


    /**
     * Packs the spec distance into the axis component and 0.0f into the other; a vertical distance
     * of 40 goes in the low 32 bits as float bits, with the high bits holding 0.0f.
     */
    public final long calculateOffsetPacked(H0.c_2 offset, long x, long y) {
        long viewportSize = V3.C_2.a(x);
        Orientation orientation = this.orientation;
        long high;
        long low;
        switch (orientation) {
            case Vertical: {
                ScrollSpec spec = (ScrollSpec) Y0.j_2.h(this, ScrollLocals.SCROLL_SPEC);
                float top = offset.b;
                float distance = spec.calculateDistance(top - (int) (y & 0xffffffffL), offset.d - top,
                        Float.intBitsToFloat((int) (viewportSize & 0xffffffffL)));
                long xBits = Float.floatToRawIntBits(0.0f);
                long yBits = Float.floatToRawIntBits(distance);
                high = xBits << 32;
                low = yBits & 0xffffffffL;
                break;
            }
            case Horizontal: {
                ScrollSpec spec = (ScrollSpec) Y0.j_2.h(this, ScrollLocals.SCROLL_SPEC);
                float left = offset.a;
                long xBits = Float.floatToRawIntBits(spec.calculateDistance(left - (int) (y >> 32), offset.c - left,
                        Float.intBitsToFloat((int) (viewportSize >> 32))));
                long yBits = Float.floatToRawIntBits(0.0f);
                high = xBits << 32;
                low = yBits & 0xffffffffL;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return high | low;
    }

    public final void launchAnimation(long j) {
        n0.y_2 groupTag = ScrollLocals.SCROLL_SPEC;
        ScrollSpec animationSource = (ScrollSpec) Y0.j_2.h(this, groupTag);
        // The message is issued when a fling is pending, yet the animation is still launched.
        if (this.pendingFling) {
            b0.a_2.c("launchAnimation called when previous animation was running");
        }

        W.a0_2 animationSpec = ScrollDefaults.animationSpec;
        ScrollAnimation startPoint = new ScrollAnimation(animationSpec);

        // With UNDISPATCHED the coroutine starts running in the caller before launch returns.
        BuildersKt.launch(this.f0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new AnimationCoroutine(this, startPoint, animationSource, j, null));
    }

    public ScrollingNode(Orientation orientation, ScrollLogic density, boolean reverseDirection, BoundsProvider offsetProvider) {
        this.orientation = orientation;
        this.density = density;
        this.reverseDirection = reverseDirection;
        this.offsetProvider = offsetProvider;
        this.animationQueue = new v3.i_2(19);
        // With a zero size, calculateDelta returns 0 until o has been called.
        this.currentOffset = 0;
    }
}
