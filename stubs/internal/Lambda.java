// Stand-in for kotlin.jvm.internal.Lambda, renamed internal.Lambda by the shrinker.
package internal;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
