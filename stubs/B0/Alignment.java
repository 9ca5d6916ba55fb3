// Stand-in for Jetpack Compose's BiasAlignment (ui): a two-axis alignment, -1 start/top to 1 end/bottom.
package B0;

public final class Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
