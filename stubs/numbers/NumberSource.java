// Stand-in for a library number holder that ValueAdapter kind 3 unboxes to a double.
package numbers;

public interface NumberSource {
    double value();
}
