// Stand-in for Compose's AnimationVector1D (animation-core), renamed W.n_2 by the shrinker.
package W;

public final class n_2 {
    public float a;

    public n_2(float value) {
        this.a = value;
    }
}
