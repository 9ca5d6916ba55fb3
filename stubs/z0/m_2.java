// Stand-in for Compose's global snapshot bookkeeping (runtime SnapshotKt: lock and open snapshots), renamed z0.m_2 by the shrinker.
package z0;

public final class m_2 {
    public static final Object c = new Object();
    public static j_2 d = new j_2(new java.util.BitSet());
}
