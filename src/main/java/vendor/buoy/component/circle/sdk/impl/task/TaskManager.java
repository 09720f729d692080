/*
 * One process-wide instance holds the current package name, which is never null: setting null
 * stores the empty string.
 */
package vendor.buoy.component.circle.sdk.impl.task;

/** The package of the game whose buoy is showing. */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    /**
     * volatile makes a package set on one thread visible to reads on any other thread without
     * locking.
     */
    private volatile String currentPackage = "";

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    public void setCurrentPackage(String packageName) {
        currentPackage = packageName != null ? packageName : "";
    }
}
