// Stand-in for Compose's ShadowGraphicsLayerElement (ui draw shadow), renamed F0.j_2 by the shrinker.
package F0;

public final class j_2 implements B0.o {
    public final float elevation;
    public final f0.d_2 shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public j_2(float elevation, f0.d_2 shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }
}
