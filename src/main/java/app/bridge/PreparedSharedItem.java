/*
 * Immutable value type for one share entry that is ready to send: either a trimmed text payload,
 * or a file with its path, name, size, kind, MIME type and relative path. The constructor takes a
 * bit mask that resets chosen arguments to null or zero. Equality, hashing and text form cover all
 * seven fields.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedSharedItem {
    public final String text;
    public final String sourcePath;
    public final String fileName;
    public final long fileSizeBytes;
    public final String contentKind;
    public final String mimeType;
    public final String relativePath;

    /**
     * Each mask bit discards its argument: 1 text, 2 sourcePath, 4 fileName, 8 fileSizeBytes (set
     * to 0), 16 contentKind, 32 mimeType, 64 relativePath. Example: 126 sets bits 2 through 64 and
     * keeps only text, which is what ShareImportTask passes for text items; 1 discards only text,
     * which is what it passes for files.
     */
    public PreparedSharedItem(String text, String sourcePath, String fileName, long fileSizeBytes, String contentKind, String mimeType, String relativePath, int mask) {
        text = (mask & 1) != 0 ? null : text;
        sourcePath = (mask & 2) != 0 ? null : sourcePath;
        fileName = (mask & 4) != 0 ? null : fileName;
        fileSizeBytes = (mask & 8) != 0 ? 0L : fileSizeBytes;
        contentKind = (mask & 16) != 0 ? null : contentKind;
        mimeType = (mask & 32) != 0 ? null : mimeType;
        relativePath = (mask & 64) != 0 ? null : relativePath;
        this.text = text;
        this.sourcePath = sourcePath;
        this.fileName = fileName;
        this.fileSizeBytes = fileSizeBytes;
        this.contentKind = contentKind;
        this.mimeType = mimeType;
        this.relativePath = relativePath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedSharedItem)) {
            return false;
        }
        PreparedSharedItem preparedSharedItem = (PreparedSharedItem) obj;
        // Strings use null-tolerant comparison because any of them can be null, depending on the
        // mask; the size is compared as a primitive.
        if (!Intrinsics.areEqual(this.text, preparedSharedItem.text) || !Intrinsics.areEqual(this.sourcePath, preparedSharedItem.sourcePath) || !Intrinsics.areEqual(this.fileName, preparedSharedItem.fileName) || this.fileSizeBytes != preparedSharedItem.fileSizeBytes || !Intrinsics.areEqual(this.contentKind, preparedSharedItem.contentKind) || !Intrinsics.areEqual(this.mimeType, preparedSharedItem.mimeType) || !Intrinsics.areEqual(this.relativePath, preparedSharedItem.relativePath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.text;
        // Every string field may be null here and contributes 0 when it is; the size is mixed in
        // after fileName, in field order.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.sourcePath;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.fileName;
        int hashCode3 = ((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31 + Long.hashCode(this.fileSizeBytes)) * 31;
        String str4 = this.contentKind;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.mimeType;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.relativePath;
        return hashCode5 + (str6 != null ? str6.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PreparedSharedItem(text=");
        sb.append(this.text);
        sb.append(", sourcePath=");
        sb.append(this.sourcePath);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileSizeBytes=");
        sb.append(this.fileSizeBytes);
        sb.append(", contentKind=");
        sb.append(this.contentKind);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", relativePath=");
        sb.append(this.relativePath);
        sb.append(")");
        return sb.toString();
    }
}
