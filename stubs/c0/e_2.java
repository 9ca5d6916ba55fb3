// Stand-in for Compose's Arrangement.HorizontalOrVertical (foundation layout), renamed c0.e_2 by the shrinker.
package c0;

public final class e_2 {
    public final String kind;
    public final float spacing;

    public e_2(String kind, float spacing) {
        this.kind = kind;
        this.spacing = spacing;
    }
}
