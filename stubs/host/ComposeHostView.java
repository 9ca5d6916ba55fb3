// Stand-in for Jetpack Compose's ComposeView (ui): composes its content on the main thread, draws nothing, records the texts and click targets shown.
package host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.Dispatchers;

public class ComposeHostView extends FrameLayout {
    static ComposeHostView composing;
    static final ArrayList<ComposeHostView> live = new ArrayList<>();

    public final node.Node rootNode = new node.Node();
    final n0.o composer;
    kotlin.jvm.functions.Function2 content;
    final ArrayList<String> texts = new ArrayList<>();
    final ArrayList<ClickTarget> targets = new ArrayList<>();
    final ArrayList<ClickTarget> open = new ArrayList<>();
    final Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
    boolean pending;
    boolean disposed;

    static final class ClickTarget {
        final Object onClick;
        final boolean enabled;
        final ArrayList<String> texts = new ArrayList<>();

        ClickTarget(Object onClick, boolean enabled) {
            this.onClick = onClick;
            this.enabled = enabled;
        }
    }

    public ComposeHostView(Context context) {
        super(context);
        composer = new n0.o(this, Dispatchers.getUnconfined());
    }

    public static ComposeHostView current() {
        return composing;
    }

    static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void setContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
        synchronized (live) {
            if (!live.contains(this)) {
                live.add(this);
            }
        }
        // Composes at once, even when detached, unlike ComposeView, which defers composition until
        // the view is attached to a window.
        compose();
    }

    void compose() {
        pending = false;
        if (content == null) {
            return;
        }
        ComposeHostView previous = composing;
        composing = this;
        texts.clear();
        targets.clear();
        open.clear();
        reads.clear();
        try {
            composer.composeRoot(content);
        } finally {
            composing = previous;
            open.clear();
        }
        composer.dispatchRememberObservers();
    }

    void invalidateComposition() {
        if (!pending) {
            pending = true;
            // Recomposition is posted to the main looper here, unlike Compose, which recomposes in
            // step with Choreographer frames.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pending) {
                    compose();
                }
            });
        }
    }

    public static void stateRead(Object state) {
        ComposeHostView host = composing;
        if (host != null && onMainThread()) {
            host.reads.add(state);
        }
    }

    public static void stateChanged(Object state) {
        Runnable check = () -> {
            ArrayList<ComposeHostView> hosts;
            synchronized (live) {
                hosts = new ArrayList<>(live);
            }
            for (ComposeHostView host : hosts) {
                if (host.reads.contains(state)) {
                    host.invalidateComposition();
                }
            }
        };
        if (onMainThread()) {
            check.run();
        } else {
            new Handler(Looper.getMainLooper()).post(check);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (disposed) {
            disposed = false;
            setContent(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (live) {
            live.remove(this);
        }
        pending = false;
        disposed = true;
        composer.dispose();
    }

    public void recordText(String text) {
        texts.add(text);
        for (ClickTarget target : open) {
            target.texts.add(text);
        }
    }

    // A semantics description: labels the open click targets without being shown.
    public void recordDescription(String label) {
        for (ClickTarget target : open) {
            target.texts.add(label);
        }
    }

    public void pushClickTarget(Object onClick, boolean enabled) {
        ClickTarget target = new ClickTarget(onClick, enabled);
        targets.add(target);
        open.add(target);
    }

    public void popClickTarget() {
        if (!open.isEmpty()) {
            open.remove(open.size() - 1);
        }
    }

    // Opens a click target for every clickable element in the modifier chain; returns how many.
    public int pushClickTargets(B0.o modifier) {
        if (modifier instanceof B0.CombinedModifier) {
            B0.CombinedModifier combined = (B0.CombinedModifier) modifier;
            return pushClickTargets(combined.outer) + pushClickTargets(combined.inner);
        }
        if (modifier instanceof modifiers.ClickableElement) {
            modifiers.ClickableElement element = (modifiers.ClickableElement) modifier;
            pushClickTarget(element.getOnClick(), element.isClickEnabled());
            return 1;
        }
        return 0;
    }

    public List<String> getShownTexts() {
        if (pending && onMainThread()) {
            compose();
        }
        return new ArrayList<>(texts);
    }

    public boolean clickText(String text) {
        if (pending && onMainThread()) {
            compose();
        }
        ClickTarget found = null;
        for (ClickTarget target : targets) {
            if (target.texts.contains(text) && (found == null || target.texts.size() < found.texts.size())) {
                found = target;
            }
        }
        if (found == null || !found.enabled || found.onClick == null) {
            return false;
        }
        if (found.onClick instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) found.onClick).invoke();
        } else {
            ((Runnable) found.onClick).run();
        }
        return true;
    }
}
