package app.core.api;

/**
 * 构建信息类，用于存储应用构建过程中的相关信息。
 *
 * <p>提供了应用的构建类型、版本号、版本名称等信息，
 * 可在应用运行时获取构建时的相关信息，例如在应用中显示构建版本号。
 */
public final class BuildInfo {
    /**
     * 调试模式标志。
     * <p>如果为 true，表示应用程序是以调试模式构建的，否则为 false。
     */
    public static final boolean DEBUG = false;

    /**
     * 应用程序标识符。
     * <p>表示应用程序的唯一标识符。
     */
    public static final String APPLICATION_ID = "com.dorrovio.user";

    /**
     * 构建类型。
     * <p>表示应用程序构建时的类型，例如 debug 或 release。
     */
    public static final String BUILD_TYPE = "release";

    /** {@link #BUILD_TYPE}, as the device-info code asks for it. */
    public static String getBuildType() {
        return BUILD_TYPE;
    }

    /**
     * 应用程序版本代码。
     * <p>用于标识应用程序的版本号，通常用于应用商店中的版本标识。
     */
    public static final int VERSION_CODE = 85;

    /**
     * 应用程序版本名称。
     * <p>表示应用程序的版本名称，通常用于向用户显示应用程序的版本信息。
     */
    public static final String VERSION_NAME = "4.5.1";

    /**
     * 构建风味。
     * <p>表示应用程序的构建风味，例如不同的产品风味或渠道。
     */
    public static final String FLAVOR = "";

    /**
     * 应用程序标识符（已过时）。
     *
     * @deprecated 不推荐使用。
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.dorrovio.user";
}
