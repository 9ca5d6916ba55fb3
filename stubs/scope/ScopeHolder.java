// Stand-in for a library holder of a CoroutineScope (read by TaskDispatcher kind 1).
package scope;

public class ScopeHolder extends actions.ValueHolder {
}
