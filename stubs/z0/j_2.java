// Stand-in for Compose's SnapshotIdSet (runtime snapshots), renamed z0.j_2 by the shrinker.
package z0;

import java.util.BitSet;

public final class j_2 {
    public final BitSet ids;

    public j_2(BitSet ids) {
        this.ids = ids;
    }

    // set(id): a new set that also holds id; this one is left as it was.
    public j_2 g(int id) {
        BitSet copy = (BitSet) ids.clone();
        copy.set(id);
        return new j_2(copy);
    }
}
