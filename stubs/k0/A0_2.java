// Stand-in for Compose Material3's Shapes, renamed k0.A0_2 by the shrinker.
package k0;

public final class A0_2 {
}
