// Stand-in for Compose's graphics Canvas interface (ui-graphics).
package app.graphics;

public interface ComposeCanvas {
}
