// Stand-in for Jetpack Compose's ComposeUiNode (ui), renamed Y0.f_2 by the shrinker; V is its Companion.
package Y0;

public interface f_2 {
    e_2 V = new e_2();
}
