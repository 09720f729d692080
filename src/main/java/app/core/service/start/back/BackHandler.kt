/*
 * Holds one pending back action that any page can set; the home screen checks for it and runs it
 * in place of its own back.
 */
package app.core.service.start.back

/**
 * What the home screen's back press goes to before it sends the task to the background: the
 * pending back action, if a page has set one.
 */
object BackHandler {

    /** Set by a page that wants the next back press; null when there is nothing to handle. */
    @JvmStatic
    @Volatile
    var action: (() -> Unit)? = null

    @JvmStatic
    fun canHandleBack(): Boolean = action != null

    /** Runs the pending action once. */
    @JvmStatic
    fun handleBack() {
        // The action is cleared before it runs, so it runs only once, and a new action that it
        // sets is not wiped out.
        val pending = action ?: return
        action = null
        pending()
    }
}
