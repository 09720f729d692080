/*
 * Holds plain public settings with fixed defaults (four attempts, three threads, batches of five,
 * empty strings and an empty tag array rather than null), and each field has a matching getter.
 * Callers may assign the fields directly, so a getter returns whatever was last written, and
 * nothing here checks ranges or values.
 */
package app.settings;

/** Options of the SDK's background tasks (attempts, threads, batching, paths). */
public class TaskOptions {
    public int maxAttempts = 4;
    public int threads = 3;
    public int batchSize = 5;
    public String label = "";
    public String title = "";
    public String[] tags = new String[0];
    /**
     * priority, verbose, dryRun and silent take Java's defaults, 0 and false, because they have no
     * initializer.
     */
    public int priority;
    public boolean verbose;
    public boolean dryRun;
    public boolean silent;
    public String outputPath = "";
    public String logPath = "";
    public String tempPath = "";

    public int getMaxAttempts() { return maxAttempts; }
    public int getThreads() { return threads; }
    public int getBatchSize() { return batchSize; }
    public String getLabel() { return label; }
    public String getTitle() { return title; }
    public String[] getTags() { return tags; }
    public int getPriority() { return priority; }
    public boolean getVerbose() { return verbose; }
    public boolean getDryRun() { return dryRun; }
    public boolean getSilent() { return silent; }
    public String getOutputPath() { return outputPath; }
    public String getLogPath() { return logPath; }
    public String getTempPath() { return tempPath; }
}
