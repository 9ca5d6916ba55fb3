// Stand-in for the snapshot copy a Jetpack Compose modifier node keeps of a tuple.Quad (ui).
package tuple;

public final class QuadCopy extends Quad {
    public QuadCopy(Object first, Object second, Object third, Object fourth) {
        super(first, second, third, fourth);
    }
}
