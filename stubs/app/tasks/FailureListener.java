// Stand-in for Play services' OnFailureListener (renamed app.tasks.FailureListener by the shrinker).
package app.tasks;

public interface FailureListener {
    void onError(Exception e);
}
