package app.api;

/** Supplies the buoy's host app keys; registered with the buoy's callback registry. */
public interface KeyProvider {
}
