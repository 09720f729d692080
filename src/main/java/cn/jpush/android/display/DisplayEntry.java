/*
 * Immutable value set once in the constructor; nothing here checks the numbers.
 */
package cn.jpush.android.display;

/** An in-app message's window for one orientation: size and gravity. */
public class DisplayEntry {

    public final int width;
    public final int height;
    public final int gravity;

    public DisplayEntry(int width, int height, int gravity) {
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }
}
