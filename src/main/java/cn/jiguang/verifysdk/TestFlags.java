/*
 * Holds a single process-wide mutable switch, false by default, that any code can read or flip.
 */
package cn.jiguang.verifysdk;

public class TestFlags {

    public static boolean sandbox = false;
}
