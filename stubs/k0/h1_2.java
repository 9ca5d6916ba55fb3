// Stand-in for Compose Material3's LocalTypography, renamed k0.h1_2 by the shrinker.
package k0;

import i1.K_2;

public final class h1_2 {
    public static final n0.P0_2 a = new n0.P0_2(
            () -> new f1_2(K_2.DEFAULT, K_2.DEFAULT, K_2.DEFAULT, K_2.DEFAULT, K_2.DEFAULT, K_2.DEFAULT, K_2.DEFAULT, 0));
}
