/*
 * Mutable description of one log report upload: the file, its FileEntry list, its sizes, a random
 * value and the slice it belongs to. Every field starts null and changes only through its setter.
 * Sizes and the slice index and count are held as strings, so nothing here checks that the index
 * is below the count or that the sizes agree.
 */
package app.sdk.core.report.upload.model;

import java.util.List;

/**
 * Description of a log report upload (file, its entries, sizes and slice).
 */
public class ReportInfo {
    private String type;
    private String fileName;
    /**
     * Stored by reference, so later changes the caller makes to the list show through
     * getFileEntries.
     */
    private List<FileEntry> fileEntries;
    private String fileSize;
    private String random;
    private String totalSize;
    private String sliceIndex;
    private String sliceCount;
    private String source;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public List<FileEntry> getFileEntries() { return fileEntries; }
    public void setFileEntries(List<FileEntry> fileEntries) { this.fileEntries = fileEntries; }
    public String getFileSize() { return fileSize; }
    public void setFileSize(String fileSize) { this.fileSize = fileSize; }
    public String getRandom() { return random; }
    public void setRandom(String random) { this.random = random; }
    public String getTotalSize() { return totalSize; }
    public void setTotalSize(String totalSize) { this.totalSize = totalSize; }
    public String getSliceIndex() { return sliceIndex; }
    public void setSliceIndex(String sliceIndex) { this.sliceIndex = sliceIndex; }
    public String getSliceCount() { return sliceCount; }
    public void setSliceCount(String sliceCount) { this.sliceCount = sliceCount; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
