// Stand-in for the Jetpack Compose modifier node that reads tuple.Locals.quad (ui): source is the value read, snapshot its copy.
package tuple;

public abstract class TupleNode extends B0.n_2 {
    public Quad source;
    public QuadCopy snapshot;
}
