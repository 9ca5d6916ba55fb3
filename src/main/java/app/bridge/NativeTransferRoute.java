/*
 * Immutable value type describing one file to send: its local path, name, byte size, destination
 * device id, optional MIME type and checksum, and a token. The static copy helper builds a new
 * route that changes only the path and size. Equality, hashing and text form cover all seven
 * fields.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class NativeTransferRoute {
    public final String sourcePath;
    public final String fileName;
    public final long fileSizeBytes;
    public final String targetDeviceId;
    /**
     * May be null; hashCode maps a null MIME type to 0.
     */
    public final String mimeType;
    /**
     * May be null as well, and hashCode handles it the same way.
     */
    public final String checksumSha256;
    public final String token;

    public NativeTransferRoute(String sourcePath, String fileName, long fileSizeBytes, String targetDeviceId, String mimeType, String checksumSha256, String token) {
        this.sourcePath = sourcePath;
        this.fileName = fileName;
        this.fileSizeBytes = fileSizeBytes;
        this.targetDeviceId = targetDeviceId;
        this.mimeType = mimeType;
        this.checksumSha256 = checksumSha256;
        this.token = token;
    }

    /**
     * Bit 1 of mask keeps the original route's sourcePath and ignores the argument; with the bit
     * clear, the argument is used. fileSizeBytes always comes from the argument, and the other
     * five fields are copied as they are. Example: copy(route, "/a", 500, 1) keeps
     * route.sourcePath and sets the size to 500, while mask 0 gives path "/a" and size 500.
     */
    public static NativeTransferRoute copy(NativeTransferRoute route, String sourcePath, long fileSizeBytes, int mask) {
        if ((mask & 1) != 0) {
            sourcePath = route.sourcePath;
        }
        String fileName = route.fileName;
        String targetDeviceId = route.targetDeviceId;
        String mimeType = route.mimeType;
        String checksumSha256 = route.checksumSha256;
        String token = route.token;
        return new NativeTransferRoute(sourcePath, fileName, fileSizeBytes, targetDeviceId, mimeType, checksumSha256, token);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeTransferRoute)) {
            return false;
        }
        NativeTransferRoute nativeTransferRoute = (NativeTransferRoute) obj;
        if (!Intrinsics.areEqual(this.sourcePath, nativeTransferRoute.sourcePath) || !Intrinsics.areEqual(this.fileName, nativeTransferRoute.fileName) || this.fileSizeBytes != nativeTransferRoute.fileSizeBytes || !Intrinsics.areEqual(this.targetDeviceId, nativeTransferRoute.targetDeviceId) || !Intrinsics.areEqual(this.mimeType, nativeTransferRoute.mimeType) || !Intrinsics.areEqual(this.checksumSha256, nativeTransferRoute.checksumSha256) || !Intrinsics.areEqual(this.token, nativeTransferRoute.token)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // sourcePath, fileName, targetDeviceId and token are dereferenced without null checks, so
        // they must be non-null for hashing; mimeType and checksumSha256 contribute 0 when null.
        int hashCode = this.sourcePath.hashCode() * 31;
        int hashCode2 = (this.fileName.hashCode() + hashCode) * 31;
        int hashCode3 = (hashCode2 + Long.hashCode(this.fileSizeBytes)) * 31;
        int hashCode4 = (this.targetDeviceId.hashCode() + hashCode3) * 31;
        String str = this.mimeType;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.checksumSha256;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.token.hashCode() + hashCode6;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeTransferRoute(sourcePath=");
        sb.append(this.sourcePath);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileSizeBytes=");
        sb.append(this.fileSizeBytes);
        sb.append(", targetDeviceId=");
        sb.append(this.targetDeviceId);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", checksumSha256=");
        sb.append(this.checksumSha256);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(")");
        return sb.toString();
    }
}
