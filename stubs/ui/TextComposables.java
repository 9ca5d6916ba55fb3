// Stand-in for Compose's BasicText composable (foundation text), renamed ui.TextComposables by the shrinker.
package ui;

public final class TextComposables {
    // Draws nothing; the text is recorded on the host. app.compose.ContentLambda is its restart lambda.
    public static void text(String text, modifiers.UiModifier modifier, textlayout.TextMeasureNode style, int overflow,
            boolean softWrap, int maxLines, int minLines, runtime.Composer composer, int changed) {
        n0.o c = ((n0.o) composer).X(-1186827822);
        c.recordText(text);
        n0.k0_2 scope = c.s();
        if (scope != null) {
            scope.d = new app.compose.ContentLambda(text, modifier, style, overflow, softWrap, maxLines, minLines,
                    changed);
        }
    }
}
