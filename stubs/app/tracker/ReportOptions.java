// Stand-in for the analytics SDK core's global report options (its core is not in this source).
package app.tracker;

/** Options applied to every level; the callers read none of them. */
public class ReportOptions {
}
