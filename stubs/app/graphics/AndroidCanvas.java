// Stand-in for Compose's AndroidCanvas (ui-graphics), wrapping an android.graphics.Canvas.
package app.graphics;

public final class AndroidCanvas implements ComposeCanvas {
    public android.graphics.Canvas internalCanvas = CanvasUtilsKt.getAndroidCanvas();
}
