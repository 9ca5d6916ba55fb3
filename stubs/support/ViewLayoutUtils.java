// Stand-in for appcompat's ViewUtils.isLayoutRtl (renamed support.ViewLayoutUtils by the shrinker).
package support;

import android.view.View;

public final class ViewLayoutUtils {
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
