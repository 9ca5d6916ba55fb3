// Stand-in for appcompat's SearchView, with the shrinker's field names: q0 the query text view, y0 the drop-down
// anchor, s0 the search plate, N0 whether the query-hint icon is shown.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public AutoCompleteTextView q0;
    public View y0;
    public View s0;
    public boolean N0;

    public SearchView(Context context) {
        super(context);
        q0 = new AutoCompleteTextView(context);
        y0 = new View(context);
        s0 = new LinearLayout(context);
    }
}
