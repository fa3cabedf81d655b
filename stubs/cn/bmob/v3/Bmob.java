// Stand-in for the Bmob SDK entry (cn.bmob.v3, not served; its server cannot be had): tables are kept in the app's
// own storage, a SharedPreferences file "bmob" holding one JSON array of rows per table, plus the signed-in user's id.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

public final class Bmob {
    static final String CURRENT_USER = "@currentUser";
    private static SharedPreferences store;

    private Bmob() {
    }

    /**
     * appId is ignored here; the real Bmob.initialize uses it to address the app's data on Bmob's
     * server.
     */
    public static void initialize(Context context, String appId) {
        store = context.getApplicationContext().getSharedPreferences("bmob", Context.MODE_PRIVATE);
    }

    static SharedPreferences store() {
        return store;
    }

    static JSONArray rows(String table) {
        try {
            return new JSONArray(store.getString(table, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(String table, JSONArray rows) {
        store.edit().putString(table, rows.toString()).apply();
    }

    /** Callbacks arrive on the main thread, after the call that asked for them has returned. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
