/*
 * Adapts one incoming value to the form the delegate expects, with the conversion chosen by the
 * kind fixed at construction. Kind 0 wraps a k_2's x in a ResultHolder. Kind 2 passes an Integer
 * unchanged, kind 3 reads a double from a NumberSource, and kind 4 maps a list of Item through
 * ItemMapper. Kind 1 passes a Long and returns whatever the delegate returns. Any other kind
 * passes a j_2 and expects an f_2 back, whose g() it folds into the shared m_2.d while holding
 * m_2.c.
 */
package app.callback;

import K5.k_2;
import items.Item;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import mapper.ItemMapper;
import numbers.NumberSource;
import z0.f_2;
import z0.j_2;
import z0.m_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Converts an incoming value and passes it on to the delegate. */
public final class ValueAdapter implements Function1 {
    public final int kind;
    public final Function1 delegate;

    public ValueAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.delegate = callback;
    }

    /**
     * The kind picks the conversion. Only kind 1 and the default branch return the delegate's
     * result; the others return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function1 callback = this.delegate;
        switch (kind) {
            default: {
                // The delegate must return an f_2, or the cast throws before the shared state is
                // touched.
                f_2 result = (f_2)callback.invoke((j_2)obj);
                // Record the new entry's id in the shared set under the lock.
                synchronized (m_2.c) {
                    // m_2.d is replaced by the value g returns rather than changed in place. The
                    // update is only atomic with respect to other code that also locks m_2.c.
                    m_2.d = m_2.d.g(result.g());
                }
                return result;
            }
            case 4: {
                Iterable list = (List)obj;
                // collectionSizeOrDefault presizes the new list with the input's size when it is a
                // Collection, and with 10 otherwise.
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                // The input order is kept, so entry i of the output maps entry i of the input. An
                // empty list still reaches the delegate as an empty collection.
                for (Item item : (Iterable<Item>)list) {
                    collection.add(ItemMapper.map(item));
                }
                callback.invoke(collection);
                return Unit.INSTANCE;
            }
            case 3: {
                double d = ((NumberSource)obj).value();
                // The double is boxed to a Double for the delegate.
                callback.invoke(d);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer number = (Integer)obj;
                callback.invoke(number);
                return Unit.INSTANCE;
            }
            case 0: {
                k_2 resultBox = (k_2)obj;
                // ResultHolder receives the raw x, so the delegate can read the value, the failed
                // flag and the error from one object.
                ResultHolder resultHolder = new ResultHolder(resultBox.x);
                callback.invoke(resultHolder);
                return Unit.INSTANCE;
            }
            case 1: {
                Long l = (Long)obj;
                return callback.invoke(l);
            }
        }
    }
}
