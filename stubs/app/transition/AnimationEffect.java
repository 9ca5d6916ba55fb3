// Stand-in for androidx.fragment's DefaultSpecialEffectsController.AnimationEffect (info = its AnimationInfo, whose operation is the controller).
package app.transition;

public class AnimationEffect {
    public final Info info;

    public AnimationEffect(EffectsController controller) {
        this.info = new Info(controller);
        controller.effects.add(this);
    }

    public static final class Info {
        public final EffectsController controller;

        public Info(EffectsController controller) {
            this.controller = controller;
        }
    }
}
