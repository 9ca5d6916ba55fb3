/*
 * Measure policy that ignores its children and reports a layout sized from the incoming
 * constraints, with no alignment lines and a shared PlacementBlock.
 */
package app.compose;

import kotlin.collections.MapsKt;

import layout.MeasurePolicy;

import measure.MeasureResult;
import measure.MeasureScope;

import placement.PlacementBlock;

import constraints.ConstraintsUtil;

import java.util.List;
import java.util.Map;

public final class FixedSizeMeasurePolicy implements MeasurePolicy {
    public static final FixedSizeMeasurePolicy INSTANCE = new FixedSizeMeasurePolicy();
    public static final PlacementBlock spacing = new PlacementBlock(5);

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        // ConstraintsUtil decides which bounds of the packed constraints become the size. The
        // measurables list is never read.
        int width = ConstraintsUtil.width(constraints);
        int height = ConstraintsUtil.height(constraints);
        Map emptyMap = MapsKt.emptyMap();
        return scope.layout(width, height, emptyMap, spacing);
    }
}
