/*
 * Carries an event type string plus a payload whose meaning depends on the type.
 */
package app.core.error.event

/** An app-wide EventBus message: its [type] and an optional payload. */
class BusEvent(val type: String, val data: Any? = null) {
    companion object {
        /** WeChat answered a login request; [data] is the auth code. */
        const val WX_LOGIN_TYPE = "wx_login"
    }
}
