/*
 * Holds the eight colour values a share sheet draws with, as raw long fields, and gives them value
 * semantics. equals checks the fields one by one through I0.p_2.c and stops at the first mismatch.
 * hashCode folds the same eight fields with a multiply-by-31 scheme over Long.hashCode. toString
 * prints each field after converting it with I0.p_2.i. All fields are final, so an instance can be
 * passed to every composable that needs these colours.
 */
package app.bridge;

public final class ShareSheetColors {
    public final long line;
    public final long accentNight;
    public final long panel;
    public final long surface;
    public final long canvas;
    public final long faintInk;
    public final long ink;
    public final long mutedInk;

    /**
     * Arguments go in canvas, panel, surface, ink, mutedInk, faintInk, line, accentNight order,
     * which differs from the field declaration order; all eight are longs, so two swapped
     * arguments still compile.
     */
    public ShareSheetColors(long canvas, long panel, long surface, long ink, long mutedInk, long faintInk, long line, long accentNight) {
        this.canvas = canvas;
        this.panel = panel;
        this.surface = surface;
        this.ink = ink;
        this.mutedInk = mutedInk;
        this.faintInk = faintInk;
        this.line = line;
        this.accentNight = accentNight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any argument that is not a ShareSheetColors, including null, fails the instanceof test
        // and returns false.
        if (!(obj instanceof ShareSheetColors)) {
            return false;
        }
        ShareSheetColors shareSheetColors = (ShareSheetColors) obj;
        if (!I0.p_2.c(this.canvas, shareSheetColors.canvas)) {
            return false;
        }
        if (!I0.p_2.c(this.panel, shareSheetColors.panel)) {
            return false;
        }
        if (!I0.p_2.c(this.surface, shareSheetColors.surface)) {
            return false;
        }
        if (!I0.p_2.c(this.ink, shareSheetColors.ink)) {
            return false;
        }
        if (!I0.p_2.c(this.mutedInk, shareSheetColors.mutedInk)) {
            return false;
        }
        if (!I0.p_2.c(this.faintInk, shareSheetColors.faintInk)) {
            return false;
        }
        if (!I0.p_2.c(this.line, shareSheetColors.line)) {
            return false;
        }
        return I0.p_2.c(this.accentNight, shareSheetColors.accentNight);
    }

    @Override
    public final int hashCode() {
        int colorHash = I0.p_2.h;
        // Each step multiplies the running value by 31 and adds the next field's Long.hashCode.
        // With only canvas nonzero, the result is Long.hashCode(canvas) times 31 to the seventh
        // power, in int arithmetic that may wrap.
        return ((((((Long.hashCode(this.canvas) * 31 + Long.hashCode(this.panel)) * 31 + Long.hashCode(this.surface)) * 31 + Long.hashCode(this.ink)) * 31 + Long.hashCode(this.mutedInk)) * 31 + Long.hashCode(this.faintInk)) * 31 + Long.hashCode(this.line)) * 31 + Long.hashCode(this.accentNight);
    }

    @Override
    public final String toString() {
        String canvasText = I0.p_2.i(this.canvas);
        String panelText = I0.p_2.i(this.panel);
        String surfaceText = I0.p_2.i(this.surface);
        String inkText = I0.p_2.i(this.ink);
        String mutedInkText = I0.p_2.i(this.mutedInk);
        String faintInkText = I0.p_2.i(this.faintInk);
        String lineText = I0.p_2.i(this.line);
        String accentNightText = I0.p_2.i(this.accentNight);
        // The output lists the fields in constructor order, canvas first and accentNight last,
        // each value as the text I0.p_2.i returned.
        StringBuilder sb = new StringBuilder("ShareSheetColors(canvas=");
        sb.append(canvasText);
        sb.append(", panel=");
        sb.append(panelText);
        sb.append(", surface=");
        sb.append(surfaceText);
        sb.append(", ink=");
        sb.append(inkText);
        sb.append(", mutedInk=");
        sb.append(mutedInkText);
        sb.append(", faintInk=");
        sb.append(faintInkText);
        sb.append(", line=");
        sb.append(lineText);
        sb.append(", accentNight=");
        sb.append(accentNightText);
        sb.append(")");
        return sb.toString();
    }
}
