// Stand-in for Compose Material3's ButtonColors, renamed k0.c_2 by the shrinker.
package k0;

public final class c_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public c_2(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.a = containerColor;
        this.b = contentColor;
        this.c = disabledContainerColor;
        this.d = disabledContentColor;
    }
}
