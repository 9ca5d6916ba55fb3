// Stand-in for Compose foundation's () -> Rect? bounds lambdas of bring-into-view (relocation); invoke returns an H0.c_2 or null.
package app.gesture;

public interface BoundsProvider extends Z5.a_2 {
}
