// Stand-in for Compose's TypefaceResult.Immutable (ui-text font), renamed l1.D by the shrinker.
package l1;

public final class D {
    public final Object x;

    public D(Object value) {
        this.x = value;
    }
}
