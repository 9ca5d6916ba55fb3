// Stand-in for Compose Material3's Typography, renamed k0.f1_2 by the shrinker.
package k0;

import i1.K_2;

public final class f1_2 {
    public final K_2 e; // headlineMedium
    public final K_2 g; // titleLarge
    public final K_2 h; // titleMedium
    public final K_2 k; // bodyMedium
    public final K_2 l; // bodySmall
    public final K_2 m; // labelLarge
    public final K_2 o; // labelSmall

    // The seven styles the defaults mask leaves given (9007 defaults the other eight).
    public f1_2(K_2 headlineMedium, K_2 titleLarge, K_2 titleMedium, K_2 bodyMedium, K_2 bodySmall,
            K_2 labelLarge, K_2 labelSmall, int defaults) {
        this.e = headlineMedium;
        this.g = titleLarge;
        this.h = titleMedium;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.o = labelSmall;
    }
}
