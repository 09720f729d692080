/*
 * Has one method per outcome, and both receive the same pair of a code and a text.
 */
package app.tasks;

/**
 * Outcome of a {@link Task}: a code and a message.
 */
public interface TaskCallback {
    void onSuccess(int code, String text);

    void onFailure(int code, String text);
}
