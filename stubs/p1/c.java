// Stand-in for Compose's AndroidParagraphIntrinsics (ui-text platform: font resolver and typeface tracker), renamed p1.c by the shrinker.
package p1;

public final class c {
    public final l1.j Z;
    public k.H0 h0;

    public c(l1.j fontFamilyResolver) {
        this.Z = fontFamilyResolver;
    }
}
