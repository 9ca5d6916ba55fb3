// Stand-in for the Flutter camera plugin's SurfaceRequest result listener (kind 3 releases the surface), renamed app.consumers.IndexedConsumer by the shrinker.
package app.consumers;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public IndexedConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        ((Surface) target).release();
    }
}
