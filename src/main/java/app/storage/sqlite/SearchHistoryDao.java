package app.storage.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录数据访问对象
 */
public class SearchHistoryDao {
    public DatabaseHelper helper;
    public SQLiteDatabase database = null;

    /**
     * 构造函数，初始化数据库助手。
     *
     * @param context 应用程序上下文
     */
    public SearchHistoryDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * 根据关键字查询搜索历史记录。
     *
     * @param keyword 查询的关键字
     * @return 搜索历史记录列表
     */
    public List<String> queryByKeyword(String keyword) {
        List<String> searchList = new ArrayList<>();
        try {
            database = helper.getReadableDatabase();

            String sql = StringDecoder.decode("");
            Cursor cursor = database.rawQuery(sql,
                    new String[]{StringDecoder.decode("") + keyword + StringDecoder.decode("")});
            if (cursor != null) {
                //遍历查找到的所有数据
                while (cursor.moveToNext()) {
                    String json = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    searchList.add(json);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return searchList;
    }
}
