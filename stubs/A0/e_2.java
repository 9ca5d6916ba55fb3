// Stand-in for the shrinker-merged lambda class A0.e_2 (kind 8: calls a callback with a bound argument, e.g. onPeerClick(peer)).
package A0;

public final class e_2 implements Z5.a_2 {
    public final Z5.c_2 callback;
    public final int kind;
    public final Object argument;

    public e_2(Z5.c_2 callback, int kind, Object argument) {
        this.callback = callback;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        callback.invoke(argument);
        return K5.p_2.a;
    }
}
