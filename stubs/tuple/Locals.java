// Stand-in for the Jetpack Compose composition local that provides a tuple.Quad (ui); absent by default.
package tuple;

public final class Locals {
    public static final n0.P0_2 quad = new n0.P0_2(() -> null);
}
