// Stand-in for DataStore's active-files registry (SingleProcessDataStore's activeFiles set and its lock).
package datastore;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActiveFiles {
    public static final Object lock = new Object();
    public static final Set<String> paths = new LinkedHashSet<>();
}
