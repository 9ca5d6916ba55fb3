// Stand-in for kotlin.coroutines.EmptyCoroutineContext as a P5.i_2 (delegates to the stdlib's one).
package P5;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements i_2 {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private static final CoroutineContext EMPTY = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return EMPTY.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return EMPTY.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return EMPTY.plus(context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return EMPTY.minusKey(key);
    }
}
