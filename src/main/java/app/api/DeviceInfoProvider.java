package app.api;

/** Supplies device information to the buoy manager. */
public interface DeviceInfoProvider {
}
