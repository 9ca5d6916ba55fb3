// Stand-in for androidx.core's ContextCompat.checkSelfPermission (renamed compat.PermissionUtils by the shrinker).
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
