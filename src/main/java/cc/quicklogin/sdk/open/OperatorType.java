/*
 * Lower-casing with Locale.ROOT keeps the result independent of the device locale; for example, CT
 * gives "ct".
 */
package cc.quicklogin.sdk.open;

/**
 * The mobile operators the quick-login page knows; {@link #getName()} is the lower-case code that the
 * operator intent extra carries.
 */
public enum OperatorType {
    CM,
    CU,
    CT;

    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
