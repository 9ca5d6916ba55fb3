// Stand-in for Compose's Arrangement (foundation layout: SpaceBetween, spacedBy), renamed c0.h_2 by the shrinker.
package c0;

public final class h_2 {
    public static final e_2 d = new e_2("SpaceBetween", 0);

    public static e_2 g(float space) {
        return new e_2("spacedBy", space);
    }
}
