// Stand-in for Jetpack Compose's MeasureScope (ui layout); layout(...) builds the MeasureResult.
package measure;

import java.util.Map;

public interface MeasureScope {
    default MeasureResult layout(int width, int height, Map alignmentLines, kotlin.jvm.functions.Function1 placementBlock) {
        return new MeasureResult(width, height, alignmentLines, placementBlock);
    }
}
