// Stand-in for kotlin.random.AbstractPlatformRandom (getRandom = impl), renamed rng.PlatformRandom by the shrinker.
package rng;

import java.util.Random;

public abstract class PlatformRandom extends kotlin.random.AbstractPlatformRandom {
    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
