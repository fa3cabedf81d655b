// Stand-in for Bmob's BmobObject (cn.bmob.v3, not served): a row of a table, saved into the app's own storage.
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BmobObject {
    private final String tableName;
    JSONObject data = new JSONObject();

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public void setValue(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Adds the row with a new objectId and createdAt/updatedAt; the listener gets the objectId. */
    public void save(SaveListener<String> listener) {
        String id = insert();
        Bmob.post(() -> listener.done(id, null));
    }

    String insert() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        String now = now();
        setValue("objectId", id);
        setValue("createdAt", now);
        setValue("updatedAt", now);
        JSONArray rows = Bmob.rows(tableName);
        rows.put(data);
        Bmob.write(tableName, rows);
        return id;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
