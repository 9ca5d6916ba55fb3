// Stand-in for Compose's FontListFontFamily (ui-text font), renamed l1.l_2 by the shrinker.
package l1;

import java.util.List;

public final class l_2 extends i {
    public final List fonts;

    public l_2(List fonts) {
        this.fonts = fonts;
    }
}
