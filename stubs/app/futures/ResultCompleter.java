// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (CameraX side), renamed app.futures.ResultCompleter by the shrinker.
package app.futures;

public class ResultCompleter extends FutureCompleter {
}
