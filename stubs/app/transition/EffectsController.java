// Stand-in for androidx.fragment's SpecialEffectsController.Operation: completes once its last effect completes.
package app.transition;

import java.util.ArrayList;

public class EffectsController {
    public final ArrayList effects = new ArrayList();
    public boolean complete;

    public void completeEffect(AnimationEffect effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            complete = true;
        }
    }
}
