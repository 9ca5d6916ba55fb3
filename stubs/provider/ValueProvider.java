// Stand-in for a library value provider (TaskDispatcher kind 2 asks it for its value).
package provider;

public interface ValueProvider {
    Object provide();
}
