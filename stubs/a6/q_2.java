// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (final in the stdlib), renamed a6.q_2 by the shrinker.
package a6;

public final class q_2 implements java.io.Serializable {
    public boolean x;
}
