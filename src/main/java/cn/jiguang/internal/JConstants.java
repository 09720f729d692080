/*
 * Compile-time SDK constants; as static final primitives and strings they are inlined into
 * callers.
 */
package cn.jiguang.internal;

/** JCore's build constants. */
public class JConstants {

    public static final String SDK_VERSION = "2.1.0";
    public static final int SDK_VERSION_INT = 210;
    public static final String SDK_NAME = "";
    public static final boolean INTERNAL_USE = false;
}
