// Stand-in for Compose foundation's Orientation (gestures).
package app.gesture;

public enum Orientation {
    Vertical,
    Horizontal
}
