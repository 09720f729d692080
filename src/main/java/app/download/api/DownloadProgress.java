package app.download.api;

/**
 * The state of a download handed from one run to the next; the callers read no member of it.
 */
public interface DownloadProgress {
}
