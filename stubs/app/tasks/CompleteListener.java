// Stand-in for Play Services' OnCompleteListener, renamed app.tasks.CompleteListener by the shrinker.
package app.tasks;

public interface CompleteListener {
    void closeSession(TaskHandle task);
}
