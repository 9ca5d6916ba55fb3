// Stand-in for Jetpack Compose's managed retained-values store (released/entered flags and install).
package values;

public class ValuesStore {
    public boolean released;
    public boolean entered;
    public boolean installed;

    public void install() {
        installed = true;
    }
}
