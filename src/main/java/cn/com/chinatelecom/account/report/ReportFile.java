/*
 * Keeps one text blob in a single file under the app's private files directory, at a folder suffix
 * and file name taken from StringDecoder. getExistingFile only looks the file up and gives null
 * when the folder or file is absent, while getOrCreateFile builds the folder and recreates the
 * file empty. write prefers the existing file and falls back to a new one, then replaces the whole
 * content. read joins the lines back without separators. ReportQueue uses it to hold reports that
 * were not uploaded.
 */
package cn.com.chinatelecom.account.report;

import android.content.Context;
import android.text.TextUtils;

import app.core.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class ReportFile {

    /**
     * Returns "" for a null context, a missing file or a failure before the first line; a failure
     * midway returns what was read so far.
     */
    public static String read(Context context) {
        File f = getExistingFile(context);
        StringBuilder readedContent = new StringBuilder();
        if (f != null && f.exists()) {
            FileInputStream is = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            String line;
            try {
                is = new FileInputStream(f);
                isr = new InputStreamReader(is);
                br = new BufferedReader(isr);
                while ((line = br.readLine()) != null) {
                    // Line breaks are dropped, so stored "a\nb" reads back as "ab".
                    readedContent.append(line);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Each close has its own try, so one failing close does not skip the others.
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (isr != null) {
                        isr.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return readedContent.toString();
    }

    public static void write(Context context, String content) {
        File file = getExistingFile(context);
        if (file != null && file.exists()) {
            // If getOrCreateFile returns null, writeFile does nothing and the content is not
            // stored.
            writeFile(file, content);
        } else {
            writeFile(getOrCreateFile(context), content);
        }
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public static void writeFile(File file, String content) {
        // Never creates the file; a null or missing file makes this a no-op.
        if (file != null && file.exists()) {
            FileWriter fr = null;
            BufferedWriter bw = null;
            try {
                // append is false, so the file is truncated and each write replaces the old
                // content; null or empty content leaves it empty.
                fr = new FileWriter(file, false);
                bw = new BufferedWriter(fr);
                bw.write(TextUtils.isEmpty(content) ? "" : content);
                bw.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (bw != null) {
                        bw.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    if (fr != null) {
                        fr.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static File getOrCreateFile(Context context) {
        if (context != null) {
            try {
                // The folder path is the files directory's path with the decoded text appended
                // directly, not joined as a child.
                File cacheFolder = new File(context.getFilesDir() + StringDecoder.decode(""));
                if (!cacheFolder.exists()) {
                    cacheFolder.mkdirs();
                }
                File file = new File(cacheFolder, StringDecoder.decode(""));
                // Any existing file is deleted, so its content is discarded; write reaches this
                // only when getExistingFile found no file.
                if (file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
                // The result of createNewFile is not checked, so the returned File may point at a
                // path that was not created.
                file.createNewFile();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static File getExistingFile(Context context) {
        if (context != null) {
            try {
                File file;
                // Must build the same path as getOrCreateFile so read and write reach one file.
                File cacheFolder = new File(context.getFilesDir() + StringDecoder.decode(""));
                if (!cacheFolder.exists()) {
                    return null;
                }
                file = new File(cacheFolder, StringDecoder.decode(""));
                if (!file.exists()) {
                    return null;
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
