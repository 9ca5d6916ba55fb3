// Stand-in for Jetpack Compose's LinearGradient brush (Brush.verticalGradient, ui-graphics), renamed I0.A_2 by the shrinker; a holds the Colors.
package I0;

import java.util.List;

public final class A_2 extends w_2 {
    public final List a;

    public A_2(List a) {
        this.a = a;
    }
}
