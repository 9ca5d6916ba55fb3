// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (i = invokeSuspend), renamed R5.c_2 by the shrinker.
package R5;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements P5.d_2 {
    public c_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
