/*
 * Immutable value type for one incoming share entry: a URI or a text string, plus a preview map
 * that ShareImportTask reads for name, size, kind and MIME type.
 */
package app.bridge;

import android.net.Uri;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SharedItem {
    public final Uri uri;
    public final String text;
    public final Object preview;

    /**
     * Mask bit 1 discards uri and bit 2 discards text. preview is always kept and must be
     * non-null, since equals and hashCode call it directly.
     */
    public SharedItem(Uri uri, String text, Map preview, int mask) {
        uri = (mask & 1) != 0 ? null : uri;
        text = (mask & 2) != 0 ? null : text;
        this.uri = uri;
        this.text = text;
        this.preview = preview;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedItem)) {
            return false;
        }
        SharedItem sharedItem = (SharedItem) obj;
        if (!Intrinsics.areEqual(this.uri, sharedItem.uri) || !Intrinsics.areEqual(this.text, sharedItem.text) || !this.preview.equals(sharedItem.preview)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Uri uri = this.uri;
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String str = this.text;
        return this.preview.hashCode() + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "SharedItem(uri=" + this.uri + ", text=" + this.text + ", preview=" + this.preview + ")";
    }
}
