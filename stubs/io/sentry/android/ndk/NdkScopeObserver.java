// Stand-in for Sentry NDK's NdkScopeObserver; attachments holds what the native scope was given (filename -> bytes).
package io.sentry.android.ndk;

import java.util.LinkedHashMap;
import java.util.Map;

public class NdkScopeObserver {
    public final Map<String, byte[]> attachments = new LinkedHashMap<>();

    public static void h(NdkScopeObserver observer, byte[] bytes, String filename) {
        observer.attachments.put(filename, bytes);
    }
}
