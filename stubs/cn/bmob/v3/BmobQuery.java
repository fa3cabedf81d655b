// Stand-in for Bmob's BmobQuery (cn.bmob.v3, not served): reads a table from the app's own storage.
package cn.bmob.v3;

import cn.bmob.v3.listener.QueryListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BmobQuery {
    private final String table;
    private String order;

    public BmobQuery(String table) {
        this.table = table;
    }

    /** A column to sort by, descending when it starts with "-"; values compare as text (as the times do). */
    public BmobQuery order(String order) {
        this.order = order;
        return this;
    }

    public void findObjectsByTable(QueryListener<JSONArray> listener) {
        JSONArray stored = Bmob.rows(table);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = stored.length() - 1; i >= 0; i--) {
            rows.add(stored.optJSONObject(i));
        }
        if (order != null) {
            boolean desc = order.startsWith("-");
            String key = desc ? order.substring(1) : order;
            Collections.sort(rows, (a, b) -> (desc ? -1 : 1) * a.optString(key).compareTo(b.optString(key)));
        }
        Bmob.post(() -> listener.done(new JSONArray(rows), null));
    }
}
