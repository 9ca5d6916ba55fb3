// Stand-in for Compose's composition stack-trace frame (runtime diagnostics), renamed A0.c_2 by the shrinker.
package A0;

public final class c_2 {
    public final int a;
    public final Object sourceInformation;
    public final Integer b;

    public c_2(int groupKey, Object sourceInformation, Integer groupOffset) {
        this.a = groupKey;
        this.sourceInformation = sourceInformation;
        this.b = groupOffset;
    }
}
