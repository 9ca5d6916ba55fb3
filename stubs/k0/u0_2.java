// Stand-in for Compose Material3's progress indicators (circular, linear determinate, linear indeterminate), renamed k0.u0_2 by the shrinker.
package k0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class u0_2 {
    // CircularProgressIndicator (indeterminate): draws nothing.
    public static void a(B0.o modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            n0.o composer, int changed) {
    }

    // LinearProgressIndicator(progress): the progress is read as the real indicator reads it when drawing.
    public static void b(Function0 progress, B0.o modifier, long color, long trackColor, int strokeCap, float gapSize,
            Function1 drawStopIndicator, n0.o composer, int changed) {
        progress.invoke();
    }

    // LinearProgressIndicator (indeterminate): draws nothing.
    public static void c(B0.o modifier, long color, long trackColor, int strokeCap, float gapSize, n0.o composer,
            int changed) {
    }
}
