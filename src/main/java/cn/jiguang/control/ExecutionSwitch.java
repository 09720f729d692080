/*
 * A single volatile static flag, so a value set on one thread is seen by readers on other threads.
 */
package cn.jiguang.control;

/** JCore's switch that stops background work once the core is shut down. */
public class ExecutionSwitch {

    private static volatile boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }
}
