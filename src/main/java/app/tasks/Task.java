/*
 * A caller passes a callback to execute and learns the result only through that callback.
 */
package app.tasks;

/**
 * A queued job of {@link TaskQueue}: runs and reports its outcome to the callback.
 */
public interface Task {
    void execute(TaskCallback callback);
}
