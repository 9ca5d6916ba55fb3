// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (final in the stdlib), renamed a6.u_2 by the shrinker.
package a6;

public final class u_2 implements java.io.Serializable {
    public Object x;
}
