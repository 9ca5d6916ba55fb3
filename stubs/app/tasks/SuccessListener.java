// Stand-in for Play services' OnSuccessListener (renamed app.tasks.SuccessListener by the shrinker).
package app.tasks;

public interface SuccessListener {
    void deliver(Object value);
}
