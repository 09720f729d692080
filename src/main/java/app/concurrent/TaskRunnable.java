package app.concurrent;

/**
 * A unit of background work run by {@link app.storage.TaskDispatcher}.
 */
public interface TaskRunnable extends Runnable {
}
