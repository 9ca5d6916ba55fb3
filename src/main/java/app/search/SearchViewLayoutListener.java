/*
 * Layout-change listener that, for kind values other than 0, re-aligns a SearchView's suggestion
 * drop-down with a view held by the SearchView whenever a layout pass runs.
 */
package app.search;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import support.ViewLayoutUtils;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object searchView;

    public SearchViewLayoutListener(int kind, Object target) {
        this.kind=kind;
        this.searchView = target;
    }

    @Override
    public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                SearchView searchView = (SearchView) this.searchView;
                AutoCompleteTextView autoCompleteTextView = searchView.q0;
                View view = searchView.y0;
                // A width of 0 or 1 counts as not yet laid out and leaves the drop-down unchanged.
                if (view.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.s0.getPaddingLeft();
                    int dimensionPixelSize = 0;
                    Rect rect = new Rect();
                    boolean isRtl = ViewLayoutUtils.isLayoutRtl(searchView);
                    // When N0 is set, two dimension resources are summed into an extra inset that
                    // both the offset and the width use.
                    if (searchView.N0) {
                        dimensionPixelSize = resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(2131165226);
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In RTL the offset only cancels the background's left padding. In LTR it is
                    // the left padding minus that padding and the inset; for example, padding 16,
                    // background left 4 and inset 0 give 12 in LTR and -4 in RTL.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                    // The width widens the view by the background's side paddings and the inset,
                    // minus the left padding; for example, width 200, sides 4 and 4, inset 0 and
                    // padding 16 give 192.
                    autoCompleteTextView.setDropDownWidth(((view.getWidth() + rect.left) + rect.right) + dimensionPixelSize - paddingLeft);
                }
        }
    }
}
