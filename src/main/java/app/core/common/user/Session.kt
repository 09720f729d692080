/*
 * Holds one mutable Info per process, which callers read and replace through current. JvmField
 * lets Java code reach the fields directly.
 */
package app.core.common.user

/**
 * The signed-in account's session values that the flash-sale screen reads: the account type
 * (type 3 may scan) and its remaining count. Nothing in the code fills them, so they stay 0 (no
 * scan button) until a caller sets [current].
 */
object Session {
    /** The account type and count of the current session. */
    class Info(@JvmField var type: Int = 0, @JvmField var count: Int = 0)

    @JvmField
    var current: Info = Info()
}
