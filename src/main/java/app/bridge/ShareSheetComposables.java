/*
 * Jetpack Compose UI for the share-target sheet. ShareTargetSheet turns eight resource colours
 * into ShareSheetColors, builds seven text styles on FONT_FAMILY and passes SheetContent to
 * k0.u_2.b. The section, peer, hero and status pieces each draw through SheetSurface with their
 * own radius, fill or brush, and TrustedDevicesHeader lays out a row holding a column of two texts
 * and a panel-coloured block. Every function opens a group with a fixed key and packs each
 * argument into a 3-bit slot of a dirty mask: 4 when composer.f or a similar call returns true, 2
 * when it returns false. composer.O then decides whether the body runs, composer.R is called when
 * it does not, and the d field of a non-null composer.s() result gets an object holding the same
 * arguments and the caller's original changed.
 */
package app.bridge;

import U3.X7;
import U3.q7;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.UiLambdas;

import androidx.compose.foundation.layout.FillElement;

import c0.V_2;

import java.util.List;

import k0.L0_2;
import k0.M0_2;
import k0.Q0_2;
import k0.S0_2;
import k0.e0_2;
import k0.f1_2;
import k0.h1_2;

import n0.O_2;
import n0.P0_2;
import n0.T_2;
import n0.h0_2;
import n0.k0_2;

import state.StateLambdas;

import v0.d_2;

public abstract class ShareSheetComposables {
    /**
     * Built once at class load from four font resources, each paired with an l1.t_2 value; d0, e0
     * and f0 are the same values the ShareTargetSheet text styles pass alongside this family.
     */
    public static final l1.l_2 FONT_FAMILY;

    static {
        l1.y_2[] fonts = {X7.a(2131296258, l1.t_2.Z), X7.a(2131296257, l1.t_2.d0), X7.a(2131296259, l1.t_2.e0),
                X7.a(2131296256, l1.t_2.f0)};
        FONT_FAMILY = new l1.l_2(CollectionsKt.listOf(fonts));
    }

    /**
     * Shared card container driven by a defaults mask. Bit 2 resolves modifier to B0.l_2.a, bit 4
     * sets cornerRadius to 28, bit 8 drops containerColor so the fill falls back to
     * colors.surface, and bit 0x10 leaves the brush null. The callers here pass 22, 16, 14 and 18;
     * for example, HeroCard's 14 defaults modifier, radius and colour but keeps its gradient
     * brush.
     */
    public static final void SheetSurface(ShareSheetColors colors, B0.o modifier, float cornerRadius,
            I0.p_2 containerColor, I0.w_2 brush, d_2 content, n0.o composer, int changed, int defaults) {
        composer.X(1457997886);
        int dirty;
        // A slot is queried through composer.f, composer.c or composer.h only when the caller's
        // changed leaves it 0; otherwise the caller's bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.f(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        B0.o currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter fills its whole slot (here 0x30), so it never reads as
            // changed: 0x30 & 0x12493 keeps bit 16, exactly the bit the test below expects for
            // this slot.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int radiusDefault = defaults & 4;
        if (radiusDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.c(cornerRadius) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        I0.p_2 currentColor;
        if (colorDefault != 0) {
            dirty |= 0xc00;
            currentColor = containerColor;
        } else if ((changed & 0xc00) == 0) {
            currentColor = containerColor;
            dirty |= composer.f(containerColor) ? 2048 : 1024;
        } else {
            currentColor = containerColor;
        }
        int brushDefault = defaults & 0x10;
        I0.w_2 currentBrush;
        if (brushDefault != 0) {
            dirty |= 0x6000;
            currentBrush = brush;
        } else if ((changed & 0x6000) == 0) {
            currentBrush = brush;
            dirty |= composer.f(brush) ? 16384 : 8192;
        } else {
            currentBrush = brush;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        I0.w_2 usedBrush;
        // The second argument is false only when bit 0 is clear and all six slots carry their
        // 2-bit. This follows because 0x12493 keeps bit 0 plus bits 1, 4, 7, 10, 13 and 16, while
        // 74898 is 0x12492. So dirty 0x12492 gives false, and 0x12494, where colors reports 4,
        // gives true.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                currentModifier = B0.l_2.a;
            }
            if (radiusDefault != 0) {
                // The resolved radius feeds both f0.e_2.a calls below, the shadow shape and the
                // surface shape.
                cornerRadius = 28;
            }
            // usedBrush stays null when the brush is defaulted; it is what the UiLambdas content
            // wrapper and the restart object receive.
            usedBrush = null;
            if (colorDefault != 0) {
                currentColor = null;
            }
            if (brushDefault == 0) {
                usedBrush = currentBrush;
            }
            float shadowElevation = 14;
            f0.d_2 shadowShape = f0.e_2.a(cornerRadius);
            long shadowBase = I0.p_2.b;
            long ambientColor = I0.p_2.b(shadowBase, 0.08F);
            long spotColor = I0.p_2.b(shadowBase, 0.08F);
            float noElevation = 0;
            boolean clip;
            if (t1.f_2.a(shadowElevation, noElevation) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            B0.o surfaceModifier = t1.f_2.a(shadowElevation, noElevation) <= 0 && !clip ? currentModifier
                    : currentModifier.c(new F0.j_2(shadowElevation, shadowShape, clip, ambientColor, spotColor));
            // An explicit containerColor wins; null, whether passed or produced by default bit 8,
            // falls back to colors.surface.
            long fillColor = currentColor != null ? currentColor.a : colors.surface;
            f0.d_2 shape = f0.e_2.a(cornerRadius);
            // The border colour is colors.line passed through I0.p_2.b with 0.58F, the same call
            // the two shadow colours use with 0.08F.
            long borderColor = I0.p_2.b(colors.line, 0.58F);
            Q0_2.a(surfaceModifier, shape, fillColor, 0L, 0.0F, 0.0F, new Y.G_2(1, new I0.K_2(borderColor)),
                    v0.i_2.c(-1825958695, new UiLambdas(usedBrush, 4, content), composer), composer, 12582912, 56);
        } else {
            // When the body does not run, the brush is kept exactly as passed and handed on to the
            // restart object.
            composer.R();
            usedBrush = currentBrush;
        }
        // The restart object gets the resolved modifier, radius and colour together with the
        // original changed and defaults, so a rerun applies the same default bits again.
        k0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new SheetSurfaceRecompose(colors, currentModifier, cornerRadius, currentColor, usedBrush,
                    content, changed, defaults);
        }
    }

    public static final void ShareTargetSheet(ShareTargetSheetUiState state, boolean visible,
            Function0 onDismissRequest, Function0 onFullyDismissed, Function1 onPeerClick, Function0 onActionClick,
            n0.o composer, int changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onFullyDismissed, "onFullyDismissed");
        Intrinsics.checkNotNullParameter(onPeerClick, "onPeerClick");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        composer.X(1551228236);
        // Every slot is queried unconditionally and ORed onto changed. state sits in bits 1-3,
        // visible in 4-6, onDismissRequest in 7-9, onFullyDismissed in 10-12, onPeerClick in 13-15
        // and onActionClick in 16-18. The values tested later (4, 32, 2048) are the true answers
        // for state, visible and onFullyDismissed.
        int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.g(visible) ? 32 : 16)
                | (composer.h(onDismissRequest) ? 256 : 128) | (composer.h(onFullyDismissed) ? 2048 : 1024)
                | (composer.h(onPeerClick) ? 16384 : 8192) | (composer.h(onActionClick) ? 131072 : 65536);
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            // 1 only when the state slot holds exactly 4, i.e. composer.f(state) returned true and
            // changed added nothing to that slot.
            int stateChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object confirmValueChange = composer.L();
            n0.e_2 empty = n0.j_2.a;
            // The callback for e0_2.f is rebuilt from the current state when that slot is 4 or
            // when composer.L returns the n0.j_2.a marker, and is then stored with composer.f0.
            // Each remembered value below follows the same read, compare and store sequence.
            if (stateChanged != 0 || confirmValueChange == empty) {
                confirmValueChange = new StateLambdas(10, state);
                composer.f0(confirmValueChange);
            }
            L0_2 sheetState = e0_2.f((Function1) confirmValueChange, composer, 6, 0);
            Object rememberedShown = composer.L();
            // Starts at Boolean.FALSE and is shared by both effects as hasShown; it is rebuilt
            // only when composer.L returns the marker, since no argument key is checked.
            if (rememberedShown == empty) {
                rememberedShown = n0.h_2.q(Boolean.FALSE);
                composer.f0(rememberedShown);
            }
            T_2 hasShown = (T_2) rememberedShown;
            Boolean visibleKey = visible;
            int visibleBits = dirty & 0x70;
            // visibleBits == 32 means composer.g(visible) returned true. The non-short-circuit |
            // makes composer.f(sheetState) run on every pass; with || that call would be skipped
            // whenever visible's slot is 32.
            boolean showChanged = visibleBits == 32 | composer.f(sheetState);
            Object showEffect = composer.L();
            if (showChanged || showEffect == empty) {
                showEffect = new ShareTargetSheetContent(visible, sheetState, hasShown, null);
                composer.f0(showEffect);
            }
            // The show effect is passed with visible as its key.
            n0.h_2.d((Function2) showEffect, visibleKey, composer);
            Boolean dismissKey = visible;
            M0_2 currentValue = sheetState.c();
            Boolean shown = (Boolean) hasShown.getValue();
            // getClass() on the held Boolean throws NullPointerException if hasShown holds null.
            shown.getClass();
            // The dismiss block is also rebuilt when onFullyDismissed's slot is 2048, the 4-value
            // of bits 10-12, so a new onFullyDismissed reaches it.
            boolean dismissChanged = visibleBits == 32 | composer.f(sheetState) | (dirty & 0x1c00) == 2048;
            Object dismissEffect = composer.L();
            if (dismissChanged || dismissEffect == empty) {
                SheetDismissEffect effect = new SheetDismissEffect(visible, sheetState, onFullyDismissed, hasShown,
                        null);
                composer.f0(effect);
                dismissEffect = effect;
            }
            Function2 dismissBlock = (Function2) dismissEffect;
            CoroutineContext effectContext = composer.P;
            // O_2 is rebuilt with the effect context when visible, sheetState.c() or the hasShown
            // value differ; again | keeps all three composer.f calls running.
            boolean keysChanged = composer.f(dismissKey) | composer.f(currentValue) | composer.f(shown);
            Object launched = composer.L();
            if (keysChanged || launched == empty) {
                launched = new O_2(effectContext, dismissBlock);
                composer.f0(launched);
            }
            O_2 launchedEffect = (O_2) launched;
            // Nothing is composed while the sheet is hidden and not requested.
            if (!visible && sheetState.c() == M0_2.Hidden) {
                composer.W(-1211165546);
            } else {
                composer.W(-1206625255);
                // Eight colour resources are looked up through q7.a on each pass and become
                // ShareSheetColors; accentNight, surface, panel, ink and canvas also feed the
                // k0.m_2.d colour scheme.
                long canvas = q7.a(2131099713, composer);
                long panel = q7.a(2131099719, composer);
                long surface = q7.a(2131099721, composer);
                long ink = q7.a(2131099715, composer);
                long mutedInk = q7.a(2131099718, composer);
                long faintInk = q7.a(2131099714, composer);
                long line = q7.a(2131099716, composer);
                long accentNight = q7.a(2131099711, composer);
                ShareSheetColors colors = new ShareSheetColors(canvas, panel, surface, ink, mutedInk, faintInk, line,
                        accentNight);
                k0.k_2 colorScheme = k0.m_2.d(accentNight, surface, panel, ink, canvas, ink, -98404);
                // Seven text styles share FONT_FAMILY and the trailing 16645976, each taking a
                // colour, size, l1.t_2 value, spacing and line height; for example, the first gets
                // 24, 27 and -0.8. f0 goes to display, headline and label, e0 to title and
                // labelSmall, and d0 to the two body styles, which alone use mutedInk.
                l1.t_2 titleWeight = l1.t_2.f0;
                long displaySize = V3.D_2.b(24);
                long displayLineHeight = V3.D_2.b(27);
                long displaySpacing = V3.D_2.a(-0.8);
                l1.l_2 fontFamily;
                i1.K_2 displayStyle = new i1.K_2(ink, displaySize, titleWeight, fontFamily = FONT_FAMILY,
                        displaySpacing, displayLineHeight, 16645976);
                long headlineSize = V3.D_2.b(18);
                long headlineLineHeight = V3.D_2.b(21);
                long headlineSpacing = V3.D_2.a(-0.6);
                i1.K_2 headlineStyle = new i1.K_2(ink, headlineSize, titleWeight, fontFamily, headlineSpacing,
                        headlineLineHeight, 16645976);
                l1.t_2 labelWeight = l1.t_2.e0;
                long titleSize = V3.D_2.b(16);
                long titleLineHeight = V3.D_2.b(19);
                long titleSpacing = V3.D_2.a(-0.5);
                i1.K_2 titleStyle = new i1.K_2(ink, titleSize, labelWeight, fontFamily, titleSpacing, titleLineHeight,
                        16645976);
                l1.t_2 bodyWeight = l1.t_2.d0;
                long bodySize = V3.D_2.b(14);
                long bodyLineHeight = V3.D_2.b(20);
                long bodySpacing = V3.D_2.a(-0.3);
                i1.K_2 bodyStyle = new i1.K_2(mutedInk, bodySize, bodyWeight, fontFamily, bodySpacing,
                        bodyLineHeight, 16645976);
                long bodySmallSize = V3.D_2.b(13);
                long bodySmallLineHeight = V3.D_2.b(17);
                long bodySmallSpacing = V3.D_2.a(-0.2);
                i1.K_2 bodySmallStyle = new i1.K_2(mutedInk, bodySmallSize, bodyWeight, fontFamily, bodySmallSpacing,
                        bodySmallLineHeight, 16645976);
                long labelSize = V3.D_2.b(14);
                long labelLineHeight = V3.D_2.b(16);
                long labelSpacing = V3.D_2.a(-0.3);
                i1.K_2 labelStyle = new i1.K_2(ink, labelSize, titleWeight, fontFamily, labelSpacing, labelLineHeight,
                        16645976);
                long labelSmallSize = V3.D_2.b(12);
                long labelSmallLineHeight = V3.D_2.b(14);
                long labelSmallSpacing = V3.D_2.a(-0.2);
                i1.K_2 labelSmallStyle = new i1.K_2(ink, labelSmallSize, labelWeight, fontFamily, labelSmallSpacing,
                        labelSmallLineHeight, 16645976);
                // The style set is passed with the colour scheme and SheetContent, which captures
                // state, onDismissRequest, sheetState and both click callbacks. onFullyDismissed
                // reaches only the dismiss effect and the restart object.
                k0.u_2.b(colorScheme, null,
                        new f1_2(displayStyle, headlineStyle, titleStyle, bodyStyle, bodySmallStyle, labelStyle,
                                labelSmallStyle, 9007),
                        v0.i_2.c(-586536645, new SheetContent(colors, state, onDismissRequest, sheetState, onPeerClick,
                                onActionClick), composer),
                        composer, 3072);
            }
            composer.q(false);
        } else {
            composer.R();
        }
        k0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableRestart(state, visible, onDismissRequest, onFullyDismissed, onPeerClick,
                    onActionClick, changed);
        }
    }

    public static final void TrustedDevicesHeader(int totalCount, int readyCount, ShareSheetColors colors,
            n0.o composer, int changed) {
        composer.X(-556892138);
        // Slots hold totalCount in bits 1-3, readyCount in 4-6 and colors in 7-9. The test below
        // is false only when bit 0 is clear and all three slots carry 2, since 0x93 keeps bits 0,
        // 1, 4 and 7 and 146 is 0x92.
        int dirty = changed | (composer.d(totalCount) ? 4 : 2) | (composer.d(readyCount) ? 32 : 16)
                | (composer.f(colors) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            V_2 rowPolicy = c0.T_2.a(c0.h_2.d, B0.c_2.i0, composer);
            int rowHash = Long.hashCode(composer.R);
            h0_2 rowLocals = composer.l();
            B0.o rowModifier = T3.t_2.b(composer, fillWidth);
            Y0.f_2.V.getClass();
            Y0.y_2 nodeConstructor = Y0.e_2.b;
            // Node sequence: composer.Y, then composer.k(nodeConstructor) when composer.Q is true
            // or composer.i0 otherwise, then measure policy, locals, hash, nodeUpdate and modifier
            // in that order. The column below repeats it with the same constructor and setters.
            composer.Y();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.i0();
            }
            Y0.d_2 setMeasurePolicy = Y0.e_2.e;
            n0.h_2.v(setMeasurePolicy, rowPolicy, composer);
            Y0.d_2 setLocals = Y0.e_2.d;
            n0.h_2.v(setLocals, rowLocals, composer);
            Integer rowHashKey = rowHash;
            Y0.d_2 setHash = Y0.e_2.f;
            n0.h_2.o(composer, rowHashKey, setHash);
            Y0.c_2 nodeUpdate = Y0.e_2.g;
            n0.h_2.s(composer, nodeUpdate);
            Y0.d_2 setModifier = Y0.e_2.c;
            n0.h_2.v(setModifier, rowModifier, composer);
            // The column of the two texts is spaced with c0.h_2.g(4), aligned with B0.c_2.j0 and
            // given the plain B0.l_2.a modifier rather than the fill.
            c0.s_2 columnPolicy = c0.q_2.a(c0.h_2.g(4), B0.c_2.j0, composer, 6);
            int columnHash = Long.hashCode(composer.R);
            h0_2 columnLocals = composer.l();
            B0.o columnModifier = T3.t_2.b(composer, B0.l_2.a);
            composer.Y();
            if (composer.Q) {
                composer.k(nodeConstructor);
            } else {
                composer.i0();
            }
            n0.h_2.v(setMeasurePolicy, columnPolicy, composer);
            n0.h_2.v(setLocals, columnLocals, composer);
            n0.h_2.o(composer, columnHash, setHash);
            n0.h_2.s(composer, nodeUpdate);
            n0.h_2.v(setModifier, columnModifier, composer);
            P0_2 typographyLocal = h1_2.a;
            // Both text styles are read back from the h1_2.a local (fields g and k) instead of
            // being passed in.
            i1.K_2 titleStyle = ((f1_2) composer.j(typographyLocal)).g;
            S0_2.b("Trusted devices", null, colors.ink, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0,
                    131066);
            i1.K_2 bodyStyle = ((f1_2) composer.j(typographyLocal)).k;
            S0_2.b("Choose where this file should land.", null, colors.mutedInk, 0L, 0L, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 6, 0, 131066);
            composer.q(true);
            long pillColor = colors.panel;
            // Drawn in colors.panel with 999 given to f0.e_2.a, the same call SheetSurface uses
            // for its corner radius; TrustedDevicesBlock receives both counts and the colours.
            Q0_2.a(null, f0.e_2.a(999), pillColor, 0L, 0.0F, 0.0F, null,
                    v0.i_2.c(431243285, new TrustedDevicesBlock(totalCount, readyCount, colors), composer), composer,
                    12582912, 121);
            composer.q(true);
        } else {
            composer.R();
        }
        k0_2 scope = composer.s();
        if (scope != null) {
            // TrustedDevicesBlock is reused with changed as a fourth argument to serve as the
            // restart object.
            scope.d = new TrustedDevicesBlock(totalCount, readyCount, colors, changed);
        }
    }

    public static final void SectionTitle(String title, ShareSheetColors colors, n0.o composer, int changed) {
        composer.X(-175617131);
        int dirty = (composer.f(title) ? 4 : 2) | changed | (composer.f(colors) ? 32 : 16);
        // 0x13 keeps bits 0, 1 and 4, and 18 is 0x12, so the test is false only when title and
        // colors both report 2 and bit 0 is clear.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            long surface = colors.surface;
            // Defaults 22 drops modifier, radius and brush, so the card gets radius 28 and an
            // explicit colors.surface fill. dirty >> 3 & 0xe moves the colors slot from bits 4-6
            // into SheetSurface's slot 0, and 0x30000 fills the content slot.
            SheetSurface(colors, null, 0.0F, new I0.p_2(surface), null,
                    v0.i_2.c(180253081, new SectionContent(colors, 0, title), composer), composer,
                    dirty >> 3 & 0xe | 0x30000, 22);
        } else {
            composer.R();
        }
        k0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new UiLambdas(changed, 3, title, colors);
        }
    }

    public static final void PeerRow(NativePeer peer, boolean enabled, ShareSheetColors colors,
            Function0 onClick, n0.o composer, int changed) {
        long panel = colors.panel;
        long accentNight = colors.accentNight;
        composer.X(-62054833);
        int dirty = changed | (composer.f(peer) ? 4 : 2) | (composer.g(enabled) ? 32 : 16)
                | (composer.f(colors) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean connected = peer.isConnected;
            // A connected peer's status and badge colours both come from accentNight through
            // I0.p_2.b with 0.08F; an offline peer uses plain panel for both.
            String status = connected ? "Ready now" : "Offline";
            long statusColor = connected ? I0.p_2.b(accentNight, 0.08F) : panel;
            long badgeColor = connected ? I0.p_2.b(accentNight, 0.08F) : panel;
            // Offline peers are drawn faded.
            B0.o rowModifier = Y.y_2.f(
                    F0.h_2.a(androidx.compose.foundation.layout.b_2.a, connected ? 1.0F : 0.62F), enabled, onClick);
            long surface = colors.surface;
            // Radius 26 is explicit and defaults 16 drops only the brush. dirty >> 6 & 0xe moves
            // colors from bits 7-9 into slot 0, and 0x30180 fills the radius and content slots.
            SheetSurface(colors, rowModifier, 26, new I0.p_2(surface), null,
                    v0.i_2.c(1595849811, new PeerRowContent(badgeColor, peer, colors, statusColor, status), composer),
                    composer, dirty >> 6 & 0xe | 0x30180, 16);
        } else {
            composer.R();
        }
        k0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new PeerRowRecompose(peer, enabled, colors, onClick, changed);
        }
    }

    public static final void HeroCard(String title, String subtitle, String eyebrow, ShareSheetColors colors,
            n0.o composer, int changed) {
        composer.X(-1215922500);
        int dirty = (composer.f(title) ? 4 : 2) | changed | (composer.f(subtitle) ? 32 : 16)
                | (composer.f(eyebrow) ? 256 : 128) | (composer.f(colors) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            // A two-colour list from colors.surface to colors.panel is wrapped in I0.A_2 and
            // passed as the brush. Defaults 14 leaves containerColor null, so the fill is
            // colors.surface.
            I0.p_2[] gradientColors = new I0.p_2[2];
            long surface = colors.surface;
            gradientColors[0] = new I0.p_2(surface);
            long panel = colors.panel;
            gradientColors[1] = new I0.p_2(panel);
            List gradient = CollectionsKt.listOf(gradientColors);
            // dirty >> 9 & 0xe moves colors from bits 10-12 into slot 0; the content receives
            // eyebrow before title and subtitle, unlike the parameter order.
            SheetSurface(colors, null, 0.0F, null, new I0.A_2(gradient),
                    v0.i_2.c(-1116389576, new ShareSheetContent(colors, eyebrow, title, subtitle), composer),
                    composer, dirty >> 9 & 0xe | 0x30000, 14);
        } else {
            composer.R();
        }
        k0_2 scope = composer.s();
        if (scope != null) {
            // The restart object gets the arguments in parameter order plus a trailing 0.
            scope.d = new ShareSheetSlot(title, subtitle, eyebrow, colors, changed, 0);
        }
    }

    public static final void StatusCard(String eyebrow, String title, String subtitle, Float progress,
            boolean sending, ShareSheetColors colors, n0.o composer, int changed) {
        composer.X(-1409135885);
        // colors is the sixth slot, bits 16-18, hence dirty >> 15 & 0xe below; the nullable
        // progress slot is queried like any other object.
        int dirty = changed | (composer.f(eyebrow) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.f(subtitle) ? 256 : 128) | (composer.f(progress) ? 2048 : 1024)
                | (composer.g(sending) ? 16384 : 8192) | (composer.f(colors) ? 131072 : 65536);
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            long surface = colors.surface;
            // Radius 24 is explicit and defaults 18 drops modifier and brush; the content receives
            // colors, sending, eyebrow, title, progress and subtitle in that order.
            SheetSurface(colors, null, 24, new I0.p_2(surface), null,
                    v0.i_2.c(996648183, new ShareSheetOffer(colors, sending, eyebrow, title, progress, subtitle),
                            composer),
                    composer, dirty >> 15 & 0xe | 0x30180, 18);
        } else {
            composer.R();
        }
        k0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableRestart(eyebrow, title, subtitle, progress, sending, colors, changed);
        }
    }
}
