// Stand-in for androidx.core's ContextCompat.checkSelfPermission (renamed app.support.PermissionGrants by the shrinker).
package app.support;

import android.content.Context;

public final class PermissionGrants {
    public static int check(Context context, String permission) {
        return compat.PermissionUtils.checkSelfPermission(context, permission);
    }
}
