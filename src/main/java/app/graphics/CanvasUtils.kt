/*
 * Keeps one shared Android Canvas and unwraps an AndroidCanvas to its internal canvas.
 */
package app.graphics

import android.graphics.Canvas

val androidCanvas = Canvas()

fun ComposeCanvas.asAndroidCanvas(): android.graphics.Canvas{
    return (this as AndroidCanvas).internalCanvas
}
