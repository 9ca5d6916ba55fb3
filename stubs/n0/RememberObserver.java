// Stand-in for Jetpack Compose's RememberObserver (runtime): remembered values told when they enter and leave a composition.
package n0;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
