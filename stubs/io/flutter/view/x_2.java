// Stand-in for CameraX's FocusMeteringAction (auto-cancel ms, AF/AE/AWB metering points), renamed io.flutter.view.x_2 by the shrinker.
package io.flutter.view;

import java.util.List;

public final class x_2 {
    public final long a;
    public final List b;
    public final List c;
    public final List d;

    public x_2(long a, List b, List c, List d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
