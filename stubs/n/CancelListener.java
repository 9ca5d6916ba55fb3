// Stand-in for a library cancel listener (cancel() is called when the work it listens to is cancelled).
package n;

public interface CancelListener {
    void cancel();
}
