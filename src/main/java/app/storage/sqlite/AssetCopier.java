package app.storage.sqlite;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 资产拷贝工具类，用于从 assets 目录中拷贝资源到指定目录中，以便应用程序可以访问这些资源。
 */
public class AssetCopier {

    /**
     * 从 assets 目录复制文件到指定目录中。
     * 如果目标文件已存在，则不进行复制操作
     *
     * @param context 应用程序的上下文
     */
    @SuppressLint("SdCardPath")
    public static void copyDatabaseFromAssets(Context context) {
        String dbDir = StringDecoder.decode("");
        String dbName = StringDecoder.decode("");
        File file = new File(dbDir + dbName);
        if (!file.exists()) {
            File dir = new File(dbDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
            try {
                // 获得 assets 中该文件的 InputStream 对象
                InputStream is = context.getAssets().open(dbName);
                OutputStream os = new FileOutputStream(dbDir + dbName);
                byte[] buffer = new byte[1024];
                int length;
                // 通过流操作将文件内容写至目标路径
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                // 将流缓冲区中的数据全部写出
                os.flush();
                os.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
            }
        }
    }

}
