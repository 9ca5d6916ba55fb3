// Stand-in for Compose's composition stack-trace frame stack (runtime diagnostics), renamed o0.I_2 by the shrinker.
package o0;

import java.util.ArrayList;
import java.util.List;

public final class I_2 {
    public final ArrayList frames = new ArrayList();

    // The frames from the one carrying key onwards; all frames when key is null or not present.
    public List j(Integer key) {
        int start = 0;
        if (key != null) {
            for (int i = 0; i < frames.size(); i++) {
                if (key.equals(((A0.c_2) frames.get(i)).b)) {
                    start = i;
                    break;
                }
            }
        }
        return new ArrayList(frames.subList(start, frames.size()));
    }
}
