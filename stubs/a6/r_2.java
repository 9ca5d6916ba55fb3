// Stand-in for kotlin.jvm.internal.Ref.FloatRef (final in the stdlib), renamed a6.r_2 by the shrinker.
package a6;

public final class r_2 implements java.io.Serializable {
    public float x;
}
