package comparison;

import app.bridge.NativePeer;

import java.util.Comparator;
import java.util.Locale;

/** Kind 1: the wrapped order, then peers by display name, ignoring case. */
public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final Comparator first;

    public ComparatorWrapper(int kind, Comparator first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final int compare(Object a, Object b) {
        int order = this.first.compare(a, b);
        if (order != 0) {
            return order;
        }
        return ((NativePeer) a).displayName.toLowerCase(Locale.ROOT).compareTo(((NativePeer) b).displayName.toLowerCase(Locale.ROOT));
    }
}
