/*
 * Holds the arguments for one text call and, each time it is invoked with a Composer, passes them
 * with that Composer to TextComposables.text.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.UiModifier;

import ui.TextComposables;

import textlayout.TextMeasureNode;

import runtime.Composer;
import runtime.ComposerOps;

public final class ContentLambda implements Function2 {
    public final String text;
    public final UiModifier modifier;
    public final TextMeasureNode textStyle;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int fontSize;
    public final int flags;

    public ContentLambda(String text, UiModifier modifier, TextMeasureNode textStyle, int maxLines, boolean singleLine, int minLines, int fontSize, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.fontSize = fontSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The lowest bit is set on the stored flags before ComposerOps.adjustFlags derives the
        // value passed on; for example, stored flags 6 become 7 before adjustment. The second
        // argument is only unboxed and is not used.
        int updatedFlags = ComposerOps.adjustFlags(this.flags | 1);
        TextComposables.text(this.text, this.modifier, this.textStyle, this.maxLines, this.singleLine, this.minLines, this.fontSize, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
