// Stand-in for Jetpack Compose's ComposeUiNode.Companion (ui), renamed Y0.e_2 by the shrinker: the node constructor and setters.
package Y0;

public final class e_2 {
    public static final y_2 b = new y_2();
    public static final d_2 c = new d_2(0);
    public static final d_2 d = new d_2(1);
    public static final d_2 e = new d_2(2);
    public static final d_2 f = new d_2(3);
    public static final c_2 g = new c_2();
}
