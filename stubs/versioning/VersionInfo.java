// Stand-in for androidx.window's Version (major.minor.patch), renamed versioning.VersionInfo by the shrinker.
package versioning;

public final class VersionInfo {
    public final int major;
    public final int minor;
    public final int patch;

    public VersionInfo(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
