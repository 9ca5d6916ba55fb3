// Stand-in for Compose foundation's () -> Rect? bounds lambdas of bring-into-view (relocation); invoke returns an H0.c_2 or null.
package app.gesture;

import kotlin.jvm.functions.Function0;

public interface BoundsProvider extends Function0 {
}
