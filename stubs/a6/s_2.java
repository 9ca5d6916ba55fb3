// Stand-in for kotlin.jvm.internal.Ref.IntRef (final in the stdlib), renamed a6.s_2 by the shrinker.
package a6;

public final class s_2 implements java.io.Serializable {
    public int x;
}
