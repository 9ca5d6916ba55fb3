// Stand-in for Compose's Snapshot (runtime snapshots), renamed z0.f_2 by the shrinker.
package z0;

public abstract class f_2 {
    public final int id;

    public f_2(int id) {
        this.id = id;
    }

    public int g() {
        return id;
    }
}
