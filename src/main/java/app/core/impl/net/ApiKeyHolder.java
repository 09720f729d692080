/*
 * Gives the shared secret, read from a system property on every call, so a changed property takes
 * effect at once.
 */
package app.core.impl.net;

/**
 * The secret shared with the backend for signing and encryption. The real secret is not in this
 * source; the system property "dorrovio.api.secret" sets it (empty when unset).
 */
public class ApiKeyHolder {
    public static final ApiKeyHolder instance = new ApiKeyHolder();

    public String getSecret() {
        return System.getProperty("dorrovio.api.secret", "");
    }
}
