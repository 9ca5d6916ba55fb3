package ui;

import app.bridge.ShareSheetColors;
import app.bridge.ShareSheetComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 4: the body of a sheet surface, which composes the card's content in a column (the brush,
 * when given, only paints the background). Kind 3 restarts SectionTitle with the arguments of its
 * last run.
 */
public final class UiLambdas implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public UiLambdas(Object brush, int kind, Object content) {
        this.kind = kind;
        this.first = brush;
        this.second = content;
        this.changed = 0;
    }

    public UiLambdas(int changed, int kind, Object title, Object colors) {
        this.kind = kind;
        this.first = title;
        this.second = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        n0.o composer = (n0.o) composerObj;
        if (this.kind == 3) {
            ShareSheetComposables.SectionTitle((String) first, (ShareSheetColors) second, composer, n0.h_2.x(changed | 1));
            return Unit.INSTANCE;
        }
        ((Function3) second).invoke(c0.ColumnScopeInstance.INSTANCE, composer, 6);
        return Unit.INSTANCE;
    }
}
