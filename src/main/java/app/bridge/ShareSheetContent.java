/*
 * Supplies the body of two share sheet composables through one Function3, choosing its behaviour
 * by kind. The String constructor sets kind 0 and renders a card row: a badge box holding
 * badgeText beside a column with a fixed "Send now" label, the headline and the detail. The
 * ShareTargetSheetUiState constructor sets kind 1 and renders a scrolling column. That column
 * holds a hero card, an optional status card, either an empty-state title or a peer list with its
 * header, and an optional action button. The three Object fields carry different types per kind,
 * so invoke casts them according to which constructor ran.
 */
package app.bridge;

import Y.s0_2;

import Y0.d_2;

import androidx.compose.foundation.layout.FillElement;

import c0.L_2;
import c0.O_2;
import c0.T_2;
import c0.V_2;
import c0.W_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import k0.S0_2;
import k0.f1_2;
import k0.h1_2;
import k0.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import n0.P0_2;
import n0.h0_2;

public final class ShareSheetContent implements Function3 {
    /**
     * 0 for the card built from strings, 1 for the sheet built from ShareTargetSheetUiState;
     * invoke's switch treats any value other than 0 like 1.
     */
    public final int kind;
    /**
     * For kind 0 these three fields hold badgeText, headline and detail; for kind 1 they hold the
     * ShareTargetSheetUiState, the peer click callback and the action click callback, in that
     * order.
     */
    public final Object chunkSize30;
    public final ShareSheetColors colors;
    public final Object connectionState;
    public final Object peerId;

    public ShareSheetContent(ShareSheetColors colors, String badgeText, String headline, String detail) {
        this.kind = 0;
        this.colors = colors;
        this.chunkSize30 = badgeText;
        this.connectionState = headline;
        this.peerId = detail;
    }

    /**
     * Called with the receiver scope, the composer and a changed bit mask. The scope must be
     * non-null or Intrinsics throws before anything is drawn, and both branches return Unit.
     */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // B0.l_2.a is the starting modifier for the kind 0 badge size and is used as is for the
        // kind 1 peer list column.
        B0.l_2 columnModifiers = B0.l_2.a;
        Object third = this.peerId;
        Object second = this.connectionState;
        Object first = this.chunkSize30;
        switch (kind) {
            case 0:
                {
                    ShareSheetColors colors = this.colors;
                    long accent = colors.accentNight;
                    String badgeText = (String) first;
                    String headline = (String) second;
                    String detail = (String) third;
                    c0.t_2 column = (c0.t_2) scopeObj;
                    n0.o composer = (n0.o) composerObj;
                    int changed = (Integer) changedObj;
                    Intrinsics.checkNotNullParameter(column, "$this$CopyNSyncCard");
                    // The second argument is false only when the bits of 17 in changed equal
                    // exactly 16, that is bit 4 set and bit 0 clear: changed 16 gives false, while
                    // 17 or 0 gives true. When composer.O returns false the body is skipped and
                    // composer.R() runs instead.
                    if (composer.O(changed & 1, (changed & 17) != 16)) {
                        FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
                        // The row and each nested node below repeat one sequence. It computes the
                        // policy, key hash, locals and modifier, then calls Y(), then
                        // k(nodeFactory) when composer.Q is set or i0() otherwise. The setters are
                        // then applied in policy, locals, key hash, update, modifier order, and a
                        // later composer.q(true) closes each node.
                        V_2 rowPolicy = T_2.a(c0.h_2.g(14), B0.c_2.h0, composer);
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
                        // Rounded badge tinted with the accent colour and a matching border
                        B0.o badgeSize = androidx.compose.foundation.layout.b_2.c(columnModifiers, 54);
                        long background = I0.p_2.b(accent, 0.08F);
                        float radius = 18;
                        B0.o badgeBackground = Y.y_2.d(badgeSize, background, f0.e_2.a(radius));
                        long borderColor = I0.p_2.b(accent, 0.08F);
                        f0.d_2 borderShape = f0.e_2.a(radius);
                        I0.K_2 borderBrush = new I0.K_2(borderColor);
                        B0.o badgeModifier = badgeBackground.c(new Y.F_2(1, borderBrush, borderShape));
                        // The box holding badgeText uses alignment B0.c_2.Z, and badgeText is
                        // drawn in accentNight, the colour the badge fill and border are derived
                        // from.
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
                        P0_2 typography = h1_2.a;
                        i1.K_2 badgeStyle = ((f1_2) composer.j(typography)).o;
                        S0_2.b(badgeText, null, colors.accentNight, 0L, 0L, 0L, 0, false, 0, 0, badgeStyle, composer, 0, 0, 131066);
                        // Closes the badge box, so the text column that follows becomes the row's
                        // second child rather than a child of the box.
                        composer.q(true);
                        B0.o textColumnModifier = W_2.a();
                        // Children of this column are spaced by 6 and use the B0.c_2.j0 alignment
                        // that kind 1 also uses.
                        c0.s_2 columnPolicy = c0.q_2.a(c0.h_2.g(6), B0.c_2.j0, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.R);
                        h0_2 columnLocals = composer.l();
                        B0.o columnModifier = T3.t_2.b(composer, textColumnModifier);
                        composer.Y();
                        if (composer.Q) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        n0.h_2.v(setPolicy, columnPolicy, composer);
                        n0.h_2.v(setLocals, columnLocals, composer);
                        n0.h_2.o(composer, columnKeyHash, setKeyHash);
                        n0.h_2.s(composer, keyHashUpdate);
                        n0.h_2.v(setModifier, columnModifier, composer);
                        i1.K_2 labelStyle = ((f1_2) composer.j(typography)).o;
                        // Only this fixed label passes 6 as its changed flags; the caller-supplied
                        // strings pass 0.
                        S0_2.b("Send now", null, colors.accentNight, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066);
                        i1.K_2 headlineStyle = ((f1_2) composer.j(typography)).e;
                        // The label uses accentNight, the headline ink and the detail mutedInk,
                        // each with a different typography slot (o, e and k).
                        S0_2.b(headline, null, colors.ink, 0L, 0L, 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0, 131066);
                        i1.K_2 detailStyle = ((f1_2) composer.j(typography)).k;
                        S0_2.b(detail, null, colors.mutedInk, 0L, 0L, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 131066);
                        // The two closing calls end the text column and then the outer row, in the
                        // reverse of the order they were opened.
                        composer.q(true);
                        composer.q(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
            // Reached for kind 1. Only the ShareTargetSheetUiState constructor sets a kind other
            // than 0, so the casts below match the types that constructor stored.
            default:
                {
                    ShareTargetSheetUiState state = (ShareTargetSheetUiState) first;
                    Function1 onPeerClick = (Function1) second;
                    Function0 onActionClick = (Function0) third;
                    c0.t_2 columnScope = (c0.t_2) scopeObj;
                    n0.o composer = (n0.o) composerObj;
                    int changed = (Integer) changedObj;
                    B0.d_2 startAlignment = B0.c_2.j0;
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                    if (composer.O(changed & 1, (changed & 17) != 16)) {
                        FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
                        // The state passed to Y.y_2.i comes from y0.g.b with an empty input array
                        // and a factory kept in the composer slot. A0.g(9) is built and stored
                        // with f0 only when composer.d(0) returns true or the slot still holds
                        // n0.j_2.a.
                        Object[] inputs = new Object[0];
                        boolean changedKey = composer.d(0);
                        Object remembered = composer.L();
                        n0.e_2 empty = n0.j_2.a;
                        if (changedKey || remembered == empty) {
                            remembered = new A0.g(9);
                            composer.f0(remembered);
                        }
                        Function0 scrollStateFactory = (Function0) remembered;
                        B0.o scrollModifier = Y.y_2.i(fillElement, (s0_2) y0.g.b(Arrays.copyOf(inputs, 0), s0_2.h0, scrollStateFactory, composer, 384));
                        float horizontalPadding = 16;
                        // Padding of 16, 8, 16 and 18 is applied on top of the scroll modifier,
                        // and the column spaces its sections by 14.
                        B0.o paddedModifier = L_2.h(scrollModifier, horizontalPadding, 8, horizontalPadding, 18);
                        c0.s_2 columnPolicy = c0.q_2.a(c0.h_2.g(14), startAlignment, composer, 6);
                        int keyHash = Long.hashCode(composer.R);
                        h0_2 locals = composer.l();
                        B0.o columnModifier = T3.t_2.b(composer, paddedModifier);
                        Y0.f_2.V.getClass();
                        Y0.y_2 nodeFactory = Y0.e_2.b;
                        composer.Y();
                        if (composer.Q) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        n0.h_2.v(Y0.e_2.e, columnPolicy, composer);
                        n0.h_2.v(Y0.e_2.d, locals, composer);
                        n0.h_2.o(composer, keyHash, Y0.e_2.f);
                        n0.h_2.s(composer, Y0.e_2.g);
                        n0.h_2.v(Y0.e_2.c, columnModifier, composer);
                        String headerTitle = state.title;
                        String message = state.emptyMessage;
                        boolean sending = state.isSending;
                        List peers = state.peers;
                        String headerSubtitle = state.subtitle;
                        String headerDetail = state.heroBadge;
                        ShareSheetColors colors = this.colors;
                        // HeroCard is always rendered first, taking title, subtitle and heroBadge
                        // from state.
                        ShareSheetComposables.HeroCard(headerTitle, headerSubtitle, headerDetail, colors, composer, 0);
                        String statusText = state.statusMessage;
                        // A null statusMessage suppresses the whole status card, even when
                        // statusTitle or the progress fields are set.
                        if (statusText == null) {
                            composer.W(419965056);
                            composer.q(false);
                        } else {
                            composer.W(419965057);
                            String statusTitle = state.statusTitle;
                            // A missing statusTitle falls back by sending state: isSending true
                            // gives "Sending offer", false gives "Status".
                            if (statusTitle == null) {
                                if (sending) {
                                    statusTitle = "Sending offer";
                                } else {
                                    statusTitle = "Status";
                                }
                            }
                            ShareSheetComposables.StatusCard(statusTitle, statusText, state.progressLabel, state.progressFraction, state.isSending, colors, composer, 0);
                            composer.q(false);
                        }
                        // A non-null emptyMessage replaces the whole peer section. Only
                        // SectionTitle with that message is shown, and neither the header nor any
                        // row is built, whatever peers holds.
                        if (message != null) {
                            composer.W(420499311);
                            ShareSheetComposables.SectionTitle(message, colors, composer, 0);
                            composer.q(false);
                        } else {
                            composer.W(420714823);
                            // Count the peers that are available
                            int availableCount;
                            // Trace: three peers whose isConnected values are true, false and true
                            // leave availableCount at 2. The pre-increment in the condition runs
                            // only for connected peers, and a count that wraps below zero throws
                            // ArithmeticException.
                            if (peers != null && peers.isEmpty()) {
                                availableCount = 0;
                            } else {
                                Iterator iterator = peers.iterator();
                                availableCount = 0;
                                while (iterator.hasNext()) {
                                    if (((NativePeer) iterator.next()).isConnected && ++availableCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            // The summary takes the total and the available count. For example, 2
                            // available out of 5 peers passes (5, 2).
                            ShareSheetComposables.TrustedDevicesHeader(peers.size(), availableCount, colors, composer, 0);
                            // Rows are spaced by 12 inside their own column, apart from the 14
                            // used between the sheet's sections.
                            c0.s_2 listPolicy = c0.q_2.a(c0.h_2.g(12), startAlignment, composer, 6);
                            int listKeyHash = Long.hashCode(composer.R);
                            h0_2 listLocals = composer.l();
                            B0.o listModifier = T3.t_2.b(composer, columnModifiers);
                            Y0.f_2.V.getClass();
                            Y0.y_2 listNodeFactory = Y0.e_2.b;
                            composer.Y();
                            if (composer.Q) {
                                composer.k(listNodeFactory);
                            } else {
                                composer.i0();
                            }
                            n0.h_2.v(Y0.e_2.e, listPolicy, composer);
                            n0.h_2.v(Y0.e_2.d, listLocals, composer);
                            n0.h_2.o(composer, listKeyHash, Y0.e_2.f);
                            n0.h_2.s(composer, Y0.e_2.g);
                            n0.h_2.v(Y0.e_2.c, listModifier, composer);
                            // The loop runs inside a group opened here and closed by the q(false)
                            // right after it. The following q(true) ends the list column, and the
                            // last q(false) ends the group opened for this branch.
                            composer.W(917695527);
                            for (NativePeer peer : (List<NativePeer>) peers) {
                                // A row is enabled only for a connected peer while nothing is
                                // sending: a connected peer with isSending true is disabled, as is
                                // every disconnected peer.
                                boolean enabled = peer.isConnected && !sending;
                                // The bitwise | makes both composer.f calls run on every pass. A
                                // new A0.e_2 wrapping onPeerClick and this peer is built and
                                // stored only when either call returns true or the slot holds
                                // n0.j_2.a; otherwise the stored handler is reused.
                                boolean changedClick = composer.f(onPeerClick) | composer.f(peer);
                                Object onClick = composer.L();
                                if (changedClick || onClick == empty) {
                                    onClick = new A0.e_2(onPeerClick, 8, peer);
                                    composer.f0(onClick);
                                }
                                ShareSheetComposables.PeerRow(peer, enabled, colors, (Function0) onClick, composer, 0);
                            }
                            composer.q(false);
                            composer.q(true);
                            composer.q(false);
                        }
                        String actionLabel = state.actionLabel;
                        // Without actionLabel no button is built, and onActionClick is never
                        // passed on.
                        if (actionLabel == null) {
                            composer.W(421557557);
                            composer.q(false);
                        } else {
                            composer.W(421557558);
                            B0.o buttonModifier = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.b_2.a,
                                    54);
                            f0.d_2 buttonShape = f0.e_2.a(999);
                            O_2 contentPadding = k0.d_2.a;
                            // The container colour comes from accentNight and the content colour
                            // from surface; both are checked against 16 below before use.
                            long containerColor = colors.accentNight;
                            long contentColor = colors.surface;
                            long unspecified = I0.p_2.g;
                            k0.k_2 colorScheme = (k0.k_2) composer.j(k0.m_2.a);
                            // Theme defaults are built from the colour scheme's m0.g tokens only
                            // when colorScheme.W is null, then cached there, so later passes with
                            // the same scheme reuse them.
                            k0.c_2 defaults = colorScheme.W;
                            if (defaults == null) {
                                defaults = new k0.c_2(k0.m_2.b(colorScheme, m0.g.a), k0.m_2.b(colorScheme, m0.g.j),
                                        I0.p_2.b(k0.m_2.b(colorScheme, m0.g.c), m0.g.e),
                                        I0.p_2.b(k0.m_2.b(colorScheme, m0.g.f), m0.g.g));
                                colorScheme.W = defaults;
                            }
                            // Unspecified colours (16) fall back to the theme's default button colours
                            long container = containerColor == 16L ? defaults.a : containerColor;
                            long content = contentColor == 16L ? defaults.b : contentColor;
                            // The disabled pair comes from unspecified (I0.p_2.g) unless that
                            // value is 16, in which case defaults.c and defaults.d are used; the
                            // two lines test the same condition written both ways.
                            long disabledContainer = unspecified != 16L ? unspecified : defaults.c;
                            long disabledContent = unspecified == 16L ? defaults.d : unspecified;
                            // actionLabel reaches the button only through the Y.I_2 lambda wrapped
                            // by v0.i_2.c, and the third argument is the literal true.
                            w0_2.a(onActionClick, buttonModifier, true, buttonShape, new k0.c_2(container, content, disabledContainer, disabledContent), null, null,
                                    v0.i_2.c(-1488890212, new Y.I_2(1, actionLabel), composer), composer, 805306416);
                            composer.q(false);
                        }
                        // Closes the padded outer column opened before HeroCard.
                        composer.q(true);
                    } else {
                        composer.R();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets kind 1. onPeerClick is later wrapped per row in A0.e_2 together with that row's
     * NativePeer, while onActionClick is handed to the button as given.
     */
    public ShareSheetContent(ShareTargetSheetUiState shareTargetSheetUiState, ShareSheetColors colors, Function1 onPeerClick, Function0 onActionClick) {
        this.kind = 1;
        this.chunkSize30 = shareTargetSheetUiState;
        this.colors = colors;
        this.connectionState = onPeerClick;
        this.peerId = onActionClick;
    }
}
