/*
 * Keeps the state of one resumable download (URL, version, checksum and bytes done) in a
 * SharedPreferences file. The file is named by prefsPrefix plus a caller's suffix, so each suffix
 * has its own record. configure starts a new download in memory at zero bytes. saveProgress sets
 * the count and writes all four fields. loadFromPrefs reads them back, and isValid decides whether
 * a loaded record belongs to the download now wanted.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;

public class DownloadInfo {

    public static final String prefsPrefix = StringDecoder.decode("");

    public String url;
    public int version;
    public String checksum;
    public int downloaded;

    /**
     * Mode 0 is MODE_PRIVATE. commit writes synchronously before returning, and its result is
     * ignored. Within this class it is called only from saveProgress, so fields are persisted only
     * together with a progress count.
     */
    private void saveToPrefs(Context context, String prefsSuffix){
        SharedPreferences.Editor editor =
                context.getSharedPreferences(prefsPrefix + prefsSuffix, 0).edit();
        editor.putString(StringDecoder.decode(""), url);
        editor.putInt(StringDecoder.decode(""), version);
        editor.putString(StringDecoder.decode(""), checksum);
        editor.putInt(StringDecoder.decode(""), downloaded);

        editor.commit();
    }

    /**
     * A suffix with nothing saved yet loads empty URL and checksum and zero version and count.
     */
    public void loadFromPrefs(Context context, String prefsSuffix){
        SharedPreferences store =
                context.getSharedPreferences(prefsPrefix + prefsSuffix, 0);
        url = store.getString(StringDecoder.decode(""), "");
        version = store.getInt(StringDecoder.decode(""), 0);
        checksum = store.getString(StringDecoder.decode(""), "");
        downloaded = store.getInt(StringDecoder.decode(""), 0);
    }

    /**
     * Nothing is written here: the new URL, version and checksum reach storage only at the next
     * saveProgress.
     */
    public void configure(String url, int version, String checksum){
        this.url = url;
        this.version = version;
        this.checksum = checksum;
        this.downloaded = 0;
    }

    public int getVersion(){
        return version;
    }

    /**
     * All three must match and the count must not be negative. Example: after configure("u", 3,
     * "c") with downloaded 40960, isValid("u", 3, "c") is true. isValid("u", 4, "c") is false, and
     * a null url or checksum argument gives false.
     */
    public boolean isValid(String url, int version, String checksum){
        return ((url != null)
                && (checksum != null)
                && (this.url != null)
                && (this.url.equals(url))
                && (this.version == version)
                && (this.checksum != null)
                && (this.checksum.equals(checksum))
                && (downloaded >= 0));
    }

    /**
     * Stores the downloaded byte count in shared preferences.
     * @param prefsSuffix used on shared prefs to distinguish separate downloads
     */
    public void saveProgress(Context context, int bytesDownloaded, String prefsSuffix){
        // The field is set before saving, so the stored count is the new one.
        this.downloaded = bytesDownloaded;
        saveToPrefs(context, prefsSuffix);
    }

    public int getDownloaded(){
        return downloaded;
    }
}
