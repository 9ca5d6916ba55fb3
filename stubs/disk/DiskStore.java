// Stand-in for a size-bounded disk cache (DiskLruCache): its executor and its trim-to-size cleanup.
package disk;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Executor;

public class DiskStore {
    public final File directory;
    public final long maxSize;
    public final Executor executor;

    public DiskStore(File directory, long maxSize, Executor executor) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }

    /**
     * Deletes whole files, oldest lastModified first, unlike DiskLruCache, which evicts its least
     * recently used entries.
     */
    public void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
