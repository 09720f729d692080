/*
 * run just calls execute, so subclasses put their work there. The name is only kept for callers to
 * read.
 */
package cn.jpush.android.utils;

/** A named piece of work for a handler or executor. */
public abstract class NamedTask implements Runnable {

    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
