// Stand-in for Play Services' Task as handed to an OnCompleteListener, renamed app.tasks.TaskHandle by the shrinker.
package app.tasks;

public class TaskHandle {
}
