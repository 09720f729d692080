/*
 * Immutable record of one file's two hash strings and its size. All three are kept exactly as
 * passed in, with no parsing, null checks or format checks.
 */
package app.sdk.core.report.upload.model;

/**
 * One file of a log report: its two hashes and its size.
 */
public class FileEntry {
    private final String firstHash;
    private final String size;
    private final String secondHash;

    public FileEntry(String firstHash, String size, String secondHash) {
        this.firstHash = firstHash;
        this.size = size;
        this.secondHash = secondHash;
    }

    public String getFirstHash() {
        return firstHash;
    }

    public String getSize() {
        return size;
    }

    public String getSecondHash() {
        return secondHash;
    }
}
