/*
 * Draws one offer row as the content of a card: a square badge on the left and a text column on
 * the right, with all colours taken from the shared ShareSheetColors. highlighted drives two
 * places: the badge shows u0_2.a in accentNight instead of the text "OK", and below the texts a
 * progress column appears with an indicator and an optional footnote. progress chooses u0_2.b with
 * a remembered provider, or u0_2.c when it is null. Each layout node is opened with Y plus k or i0
 * and closed with q(true), and each conditional branch sits between W and q(false).
 */
package app.bridge;

import Y0.d_2;

import androidx.compose.foundation.layout.FillElement;

import c0.L_2;
import c0.T_2;
import c0.V_2;

import k0.S0_2;
import k0.f1_2;
import k0.h1_2;
import k0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import n0.P0_2;
import n0.h0_2;

public final class ShareSheetOffer implements Function3 {
    public final ShareSheetColors colors;
    public final boolean highlighted;
    public final String primaryText;
    public final String secondaryText;
    public final Float progress;
    public final String footnote;

    public ShareSheetOffer(ShareSheetColors colors, boolean highlighted, String primaryText, String secondaryText, Float progress, String footnote) {
        this.colors = colors;
        this.highlighted = highlighted;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progress = progress;
        this.footnote = footnote;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        c0.t_2 scope = (c0.t_2) scopeObj;
        n0.o composer = (n0.o) composerObj;
        int changed = (Integer) changedObj;
        Intrinsics.checkNotNullParameter(scope, "$this$CopyNSyncCard");
        // changed 16 skips the body and calls composer.R(), while 0 or 17 draws it. Only bit 4 set
        // with bit 0 clear makes the second argument false.
        if (composer.O(changed & 1, (changed & 17) != 16)) {
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            B0.e_2 rowAlignment = B0.c_2.i0;
            // Row children are spaced by 12 and use alignment B0.c_2.i0, unlike the start
            // alignment of the text column.
            V_2 rowPolicy = T_2.a(c0.h_2.g(12), rowAlignment, composer);
            int keyHash = Long.hashCode(composer.R);
            h0_2 locals = composer.l();
            B0.o rowModifier = T3.t_2.b(composer, fillElement);
            Y0.f_2.V.getClass();
            Y0.y_2 nodeFactory = Y0.e_2.b;
            composer.Y();
            if (composer.Q) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            d_2 setPolicy = Y0.e_2.e;
            n0.h_2.v(setPolicy, rowPolicy, composer);
            d_2 setLocals = Y0.e_2.d;
            n0.h_2.v(setLocals, locals, composer);
            Integer boxedKeyHash = keyHash;
            d_2 setKeyHash = Y0.e_2.f;
            n0.h_2.o(composer, boxedKeyHash, setKeyHash);
            Y0.c_2 keyHashUpdate = Y0.e_2.g;
            n0.h_2.s(composer, keyHashUpdate);
            d_2 setModifier = Y0.e_2.c;
            n0.h_2.v(setModifier, rowModifier, composer);
            B0.l_2 baseModifier = B0.l_2.a;
            B0.o badgeSize = androidx.compose.foundation.layout.b_2.c(baseModifier, 38);
            ShareSheetColors colors = this.colors;
            // The badge fill is derived from accentNight through I0.p_2.b with factor 0.08F and
            // shaped with radius 14, using the same factor as the larger kind 0 badge in
            // ShareSheetContent.
            B0.o badgeModifier = Y.y_2.d(badgeSize, I0.p_2.b(colors.accentNight, 0.08F), f0.e_2.a(14));
            W0.q_2 boxPolicy = c0.l_2.d(B0.c_2.Z, false);
            int boxKeyHash = Long.hashCode(composer.R);
            h0_2 boxLocals = composer.l();
            B0.o boxModifier = T3.t_2.b(composer, badgeModifier);
            composer.Y();
            if (composer.Q) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            n0.h_2.v(setPolicy, boxPolicy, composer);
            n0.h_2.v(setLocals, boxLocals, composer);
            n0.h_2.o(composer, boxKeyHash, setKeyHash);
            n0.h_2.s(composer, keyHashUpdate);
            n0.h_2.v(setModifier, boxModifier, composer);
            // highlighted is read once into a local and drives both the badge content and the
            // progress column, so the two agree within one pass.
            boolean highlighted = this.highlighted;
            if (highlighted) {
                composer.W(-329603548);
                u0_2.a(androidx.compose.foundation.layout.b_2.c(baseModifier, 18), colors.accentNight, 2, 0L, 0, 0.0F, composer, 390);
                composer.q(false);
            } else {
                composer.W(-329338436);
                i1.K_2 okStyle = ((f1_2) composer.j(h1_2.a)).o;
                S0_2.b("OK", null, colors.accentNight, 0L, 0L, 0L, 0, false, 0, 0, okStyle, composer, 6, 0, 131066);
                composer.q(false);
            }
            // Closes the badge box before the text column is opened as the row's next child.
            composer.q(true);
            c0.e_2 textSpacing = c0.h_2.g(2);
            B0.d_2 startAlignment = B0.c_2.j0;
            c0.s_2 textPolicy = c0.q_2.a(textSpacing, startAlignment, composer, 6);
            int textKeyHash = Long.hashCode(composer.R);
            h0_2 textLocals = composer.l();
            B0.o textModifier = T3.t_2.b(composer, baseModifier);
            composer.Y();
            if (composer.Q) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            n0.h_2.v(setPolicy, textPolicy, composer);
            n0.h_2.v(setLocals, textLocals, composer);
            n0.h_2.o(composer, textKeyHash, setKeyHash);
            n0.h_2.s(composer, keyHashUpdate);
            n0.h_2.v(setModifier, textModifier, composer);
            P0_2 typography = h1_2.a;
            i1.K_2 primaryStyle = ((f1_2) composer.j(typography)).h;
            long inkColor = colors.ink;
            // primaryText uses colors.ink and secondaryText uses colors.mutedInk; both are shown
            // whether or not the row is highlighted.
            S0_2.b(this.primaryText, null, inkColor, 0L, 0L, 0L, 0, false, 0, 0, primaryStyle, composer, 0, 0, 131066);
            i1.K_2 secondaryStyle = ((f1_2) composer.j(typography)).k;
            long mutedColor = colors.mutedInk;
            S0_2.b(this.secondaryText, null, mutedColor, 0L, 0L, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 131066);
            if (highlighted) {
                composer.W(1096393532);
                // The progress column starts from the fill modifier passed through L_2.i with 8
                // and spaces its children by 6.
                B0.o progressModifier = L_2.i(fillElement, 8);
                c0.s_2 progressPolicy = c0.q_2.a(c0.h_2.g(6), startAlignment, composer, 6);
                int progressKeyHash = Long.hashCode(composer.R);
                h0_2 progressLocals = composer.l();
                B0.o progressColumnModifier = T3.t_2.b(composer, progressModifier);
                composer.Y();
                if (composer.Q) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                n0.h_2.v(setPolicy, progressPolicy, composer);
                n0.h_2.v(setLocals, progressLocals, composer);
                n0.h_2.o(composer, progressKeyHash, setKeyHash);
                n0.h_2.s(composer, keyHashUpdate);
                n0.h_2.v(setModifier, progressColumnModifier, composer);
                Float progress = this.progress;
                if (progress != null) {
                    composer.W(-954157983);
                    // The I2.e_2 provider is built and stored with f0 only when
                    // composer.f(progress) returns true or the slot still holds n0.j_2.a;
                    // otherwise the stored instance is reused.
                    boolean changedProgress = composer.f(progress);
                    Object remembered = composer.L();
                    if (changedProgress || remembered == n0.j_2.a) {
                        remembered = new I2.e_2(8, progress);
                        composer.f0(remembered);
                    }
                    Function0 progressProvider = (Function0) remembered;
                    long accent = colors.accentNight;
                    // The second colour is accentNight at factor 0.12F, the same value the
                    // indeterminate branch passes.
                    u0_2.b(progressProvider, fillElement, accent, I0.p_2.b(accent, 0.12F), 0, 0.0F, null, composer, 48);
                    composer.q(false);
                } else {
                    // No known progress: indeterminate indicator
                    composer.W(-953752813);
                    long accent = colors.accentNight;
                    u0_2.c(fillElement, accent, I0.p_2.b(accent, 0.12F), 0, 0.0F, composer, 6);
                    composer.q(false);
                }
                String footnote = this.footnote;
                // A footnote is shown only inside the highlighted column; a non-null footnote on a
                // non-highlighted row is not drawn.
                if (footnote == null) {
                    composer.W(-953393958);
                    composer.q(false);
                } else {
                    composer.W(-953393957);
                    i1.K_2 footnoteStyle = ((f1_2) composer.j(typography)).l;
                    S0_2.b(footnote, null, colors.mutedInk, 0L, 0L, 0L, 0, false, 0, 0, footnoteStyle, composer, 0, 0, 131066);
                    composer.q(false);
                }
                composer.q(true);
            } else {
                // This branch opens a group with no content. The q(false) after the if/else closes
                // it, and the same call closes the highlighted branch's group once q(true) has
                // ended its column.
                composer.W(1083666885);
            }
            composer.q(false);
            // The two q(true) calls end the text column and then the outer row.
            composer.q(true);
            composer.q(true);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
