/*
 * Value object with final fields describing one state of the share-target sheet: badge, title,
 * subtitle, peer list, optional empty message and action label, optional status texts, an optional
 * progress fraction and a sending flag. The full constructor rejects null for the first four
 * fields only. The masked constructor fills defaults and always leaves the status fields null and
 * isSending false. equals, hashCode and toString cover all eleven fields, so two states with equal
 * values compare equal.
 */
package app.bridge;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareTargetSheetUiState {
    public final String heroBadge;
    public final String title;
    public final String subtitle;
    /**
     * Raw List; equality and hashing go through the list's own equals and hashCode, so they
     * compare contents.
     */
    public final List peers;
    public final String emptyMessage;
    public final String actionLabel;
    public final String statusTitle;
    public final String statusMessage;
    public final String progressLabel;
    public final Float progressFraction;
    public final boolean isSending;

    public ShareTargetSheetUiState(String heroBadge, String title, String subtitle, List peers, String emptyMessage,
            String actionLabel, String statusTitle, String statusMessage, String progressLabel, Float progressFraction,
            boolean isSending) {
        Intrinsics.checkNotNullParameter(heroBadge, "heroBadge");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(peers, "peers");
        this.heroBadge = heroBadge;
        this.title = title;
        this.subtitle = subtitle;
        this.peers = peers;
        this.emptyMessage = emptyMessage;
        this.actionLabel = actionLabel;
        this.statusTitle = statusTitle;
        this.statusMessage = statusMessage;
        this.progressLabel = progressLabel;
        this.progressFraction = progressFraction;
        this.isSending = isSending;
    }

    /**
     * Each mask bit swaps one argument for a default: 1 gives "FILE", 2 and 4 give empty title and
     * subtitle, 8 gives an empty list, and 0x10 gives a null emptyMessage. Bit 0x20 is inverted:
     * clear gives "Open Copynsync" and set gives null, and no label is ever taken from the caller.
     * For example, mask 0 keeps the first five arguments and sets the label, while mask 0x3f
     * yields "FILE", "", "", no peers and two nulls.
     */
    public ShareTargetSheetUiState(String heroBadge, String title, String subtitle, List peers, String emptyMessage,
            int mask) {
        this((mask & 1) != 0 ? "FILE" : heroBadge, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : subtitle,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : peers, (mask & 0x10) != 0 ? null : emptyMessage,
                (mask & 0x20) == 0 ? "Open Copynsync" : null, null, null, null, null, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareTargetSheetUiState)) {
            return false;
        }
        ShareTargetSheetUiState state = (ShareTargetSheetUiState) other;
        if (!Intrinsics.areEqual(this.heroBadge, state.heroBadge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, state.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peers, state.peers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emptyMessage, state.emptyMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionLabel, state.actionLabel)) {
            return false;
        }
        // The four optional status fields are compared in one condition; Intrinsics.areEqual
        // counts two nulls as equal.
        if (!Intrinsics.areEqual(this.statusTitle, state.statusTitle) || !Intrinsics.areEqual(this.statusMessage, state.statusMessage)
                || !Intrinsics.areEqual(this.progressLabel, state.progressLabel)
                || !Intrinsics.areEqual(this.progressFraction, state.progressFraction)) {
            return false;
        }
        return this.isSending == state.isSending;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the fields in declaration order. The four non-null fields are
        // dereferenced directly, each nullable field adds 0 when null, and isSending is added last
        // without a further multiply.
        int hash = ((((((this.heroBadge.hashCode() * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.peers.hashCode()) * 31;
        String emptyMessage = this.emptyMessage;
        int hash2 = (hash + (emptyMessage == null ? 0 : emptyMessage.hashCode())) * 31;
        String actionLabel = this.actionLabel;
        int hash3 = (hash2 + (actionLabel == null ? 0 : actionLabel.hashCode())) * 31;
        String statusTitle = this.statusTitle;
        int hash4 = (hash3 + (statusTitle == null ? 0 : statusTitle.hashCode())) * 31;
        String statusMessage = this.statusMessage;
        int hash5 = (hash4 + (statusMessage == null ? 0 : statusMessage.hashCode())) * 31;
        String progressLabel = this.progressLabel;
        int hash6 = (hash5 + (progressLabel == null ? 0 : progressLabel.hashCode())) * 31;
        Float progressFraction = this.progressFraction;
        return Boolean.hashCode(this.isSending) + ((hash6 + (progressFraction != null ? progressFraction.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ShareTargetSheetUiState(heroBadge=" + this.heroBadge + ", title=" + this.title + ", subtitle=" + this.subtitle + ", peers=" + this.peers + ", emptyMessage=" + this.emptyMessage + ", actionLabel=" + this.actionLabel + ", statusTitle=" + this.statusTitle + ", statusMessage=" + this.statusMessage + ", progressLabel=" + this.progressLabel + ", progressFraction=" + this.progressFraction + ", isSending=" + this.isSending + ")";
    }
}
