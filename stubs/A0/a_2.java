// Stand-in for Compose's composition stack trace (runtime diagnostics), renamed A0.a_2 by the shrinker.
package A0;

import java.util.List;

public final class a_2 {
    public final List frames;

    public a_2(List frames) {
        this.frames = frames;
    }
}
