/*
 * Runnable base that carries a public, mutable task name.
 */
package cn.jiguang.o;

/** A named JCore background task. */
public abstract class BaseTask implements Runnable {

    public String taskName;
}
