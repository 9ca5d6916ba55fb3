/*
 * Immutable value type describing one device: its id, display name, platform string and connection
 * flag, with field-by-field equality, hashing and text form.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class NativePeer {
    public final String deviceId;
    public final String displayName;
    public final String platform;
    public final boolean isConnected;

    public NativePeer(String deviceId, String displayName, String platform, boolean isConnected) {
        this.deviceId = deviceId;
        this.displayName = displayName;
        this.platform = platform;
        this.isConnected = isConnected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativePeer)) {
            return false;
        }
        NativePeer nativePeer = (NativePeer) obj;
        // String fields are compared with a null-tolerant equality helper, so two null ids count
        // as equal here.
        if (!Intrinsics.areEqual(this.deviceId, nativePeer.deviceId) || !Intrinsics.areEqual(this.displayName, nativePeer.displayName) || !Intrinsics.areEqual(this.platform, nativePeer.platform) || this.isConnected != nativePeer.isConnected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Unlike equals, hashing calls hashCode directly on deviceId, displayName and platform, so
        // all three must be non-null or this throws NullPointerException. The result is the usual
        // 31-multiplier fold in field order.
        int hashCode = this.deviceId.hashCode() * 31;
        int hashCode2 = (this.displayName.hashCode() + hashCode) * 31;
        int hashCode3 = (this.platform.hashCode() + hashCode2) * 31;
        return Boolean.hashCode(this.isConnected) + hashCode3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NativePeer(deviceId=");
        sb.append(this.deviceId);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", isConnected=");
        sb.append(this.isConnected);
        sb.append(")");
        return sb.toString();
    }
}
