// Stand-in for a view-hierarchy filter of Sentry's Android SDK (renamed app.views.ViewPredicate by the shrinker).
package app.views;

import android.view.View;

public interface ViewPredicate {
    boolean matchesAnyClass(View view);
}
