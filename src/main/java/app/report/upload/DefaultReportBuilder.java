package app.report.upload;

import android.text.TextUtils;

import app.log.Logger;
import app.sdk.core.report.upload.model.FileEntry;
import app.sdk.core.report.upload.model.ReportInfo;
import app.sdk.core.report.upload.model.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static app.core.StringDecoder.decode;
import static app.util2.NetworkUtils.closeQuietly;

public class DefaultReportBuilder implements ReportBuilder {

    @Override
    public ReportInfo buildInfo(String category, String random) {
        ReportInfo info = new ReportInfo();

        File[] files = new File(category).listFiles();
        if (files == null || files.length < 1) {
            Logger.d(TAG, decode(""));
            return null;
        }

        File fileWillUpload = files[0];
        // ----忽略超过 5M 的日志文件------------------
        if (fileWillUpload.length() > 5242880L) {
            Logger.d(TAG, decode(""));
            return null;
        }


        String firstHash = hashFile(fileWillUpload, decode(""));
        String secondHash = hashFile(fileWillUpload, decode(""));
        String fileSize = String.valueOf(fileWillUpload.length());

        FileEntry logFile = new FileEntry(firstHash, fileSize, secondHash);

        List<FileEntry> entries = new ArrayList<>();
        entries.add(logFile);

        info.setType(decode(""));
        info.setFileName(fileWillUpload.getName());
        info.setFileEntries(entries);
        info.setFileSize(fileSize);
        info.setRandom(random);
        info.setTotalSize(fileSize);
        info.setSliceIndex(decode(""));
        info.setSliceCount(decode(""));
        info.setSource(decode(""));

        return info;
    }

    public String hashFile(File fileWillUpload, String algorithm) {

        FileInputStream in = null;

        try {
            in = new FileInputStream(fileWillUpload);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, fileWillUpload.length());
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md.digest());
            return bi.toString(16);
        } catch (IOException e) {
            Logger.d(TAG, decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger.d(TAG, decode(""));
        } finally {
            closeQuietly(1, in);
        }
        return "";
    }


    @Override
    public String toJson(String host, ReportInfo info) throws JSONException {

        if (info == null || TextUtils.isEmpty(host)) {
            Logger.d(TAG, decode(""));
            return "";
        }

        List<FileEntry> entries = info.getFileEntries();
        JSONArray fileJsonArray = new JSONArray();

        for (FileEntry fileEntry : entries) {
            JSONObject fileJson = new JSONObject();
            fileJson.put(decode(""), fileEntry.getSecondHash());
            fileJson.put(decode(""), fileEntry.getSize());
            fileJson.put(decode(""), fileEntry.getFirstHash());

            fileJsonArray.put(fileJson);
        }

        Locale locale = Locale.getDefault();
        String format = decode("");
        String hostEntry = host + decode("") + decode("");
        Object[] params = new Object[]{

                hostEntry, info.getType(),

                decode(""), info.getFileName(),

                decode(""), fileJsonArray,


                decode(""), info.getFileSize(),

                decode(""), info.getRandom(),

                decode(""), info.getTotalSize(),

                decode(""), info.getSliceIndex(),

                decode(""), info.getSliceCount(),

                decode(""), info.getSource()
        };

        return String.format(locale, format, params);
    }

    @Override
    public List<UploadTask> parseItems(JSONArray items, String category) throws JSONException {

        List<UploadTask> tasks = new ArrayList<>();

        for (int i = 0; i < items.length(); i++) {

            JSONObject item = items.getJSONObject(i);
            String contentTypeKey = decode("");
            String contentType = item.optString(contentTypeKey);
            String hostKey = decode("");
            String host = item.optString(hostKey);
            String headerKey = decode("");
            JSONObject header = item.optJSONObject(headerKey);
            UploadTask task = new UploadTask(host, contentType, category);

            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));
            task.addHeader(decode(""), header.optString(decode("")));

            tasks.add(task);
        }
        return tasks;
    }

    private static final String TAG = decode("");
}
