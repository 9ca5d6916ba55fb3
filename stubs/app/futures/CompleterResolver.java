// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver, renamed app.futures.CompleterResolver by the shrinker.
package app.futures;

public interface CompleterResolver {
    Object completeFuture(FutureCompleter completer);
}
