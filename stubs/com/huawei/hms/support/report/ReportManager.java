// Stand-in for the HMS core SDK's report manager (its report server cannot be had): reports are
// kept in memory, newest last; reporting can be switched off.
package com.huawei.hms.support.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private final List<String[]> reports = new ArrayList<>();
    private boolean disabled;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public synchronized void report(Context context, String extras, String reportInfo) {
        reports.add(new String[]{extras, reportInfo});
    }

    public synchronized List<String[]> getReports() {
        return new ArrayList<>(reports);
    }
}
