// Stand-in for Jetpack Compose's text input service host (ui platform): view is the view that takes input.
package input;

import android.view.View;

public final class InputHost {
    public final View view;

    public InputHost(View view) {
        this.view = view;
    }
}
