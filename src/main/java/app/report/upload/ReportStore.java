package app.report.upload;

import android.content.Context;

import java.security.Key;

public interface ReportStore {

    boolean restore(String categoryKey, String logPath, Context context);

    boolean save(String categoryKey, String logPath, String pathData);

    void saveEncrypted(String categoryKey, String pathDate, Key signatureKey);

    void delete(String categoryKey, String pathDate);

}
