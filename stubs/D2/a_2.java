// Stand-in for Compose's composition stack-trace builder over a SlotReader (runtime diagnostics), renamed D2.a_2 by the shrinker.
package D2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    // The frames from group up to the root; the stand-in slot table keeps no parent chain, so that is the
    // group's own frame.
    public static List a(n0.E0_2 reader, Object sourceInformation, int group, Integer groupOffset) {
        ArrayList frames = new ArrayList();
        frames.add(new A0.c_2(group, sourceInformation, groupOffset));
        return frames;
    }
}
