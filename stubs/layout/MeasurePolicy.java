// Stand-in for Jetpack Compose's MeasurePolicy (ui layout).
package layout;

import java.util.List;

public interface MeasurePolicy {
    measure.MeasureResult measure(measure.MeasureScope scope, List measurables, long constraints);
}
