// Stand-in for Bmob's BmobUser (cn.bmob.v3, not served): accounts are rows of the "_User" table in the app's own
// storage; the signed-in user's objectId is kept with them, so the sign-in lasts across starts.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class BmobUser extends BmobObject {
    private static final String TABLE = "_User";

    public BmobUser() {
        super(TABLE);
    }

    public void setUsername(String username) {
        setValue("username", username);
    }

    public void setPassword(String password) {
        setValue("password", password);
    }

    public String getUsername() {
        return data.optString("username", null);
    }

    /** Adds the account and signs it in; a taken username is refused with code 202. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(SaveListener<T> listener) {
        if (row("username", getUsername()) != null) {
            Bmob.post(() -> listener.done(null, new BmobException(202, "账号已存在")));
            return;
        }
        signIn(insert());
        Bmob.post(() -> listener.done((T) this, null));
    }

    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        // Only the username column is matched here; the real loginByAccount also accepts the
        // account's email or phone number.
        JSONObject row = row("username", account);
        if (row == null || !row.optString("password").equals(password)) {
            Bmob.post(() -> listener.done(null, new BmobException(101, "账号或密码错误")));
            return;
        }
        signIn(row.optString("objectId"));
        Bmob.post(() -> listener.done((T) getCurrentUser(BmobUser.class), null));
    }

    /** Changes the signed-in user's password when oldPassword is the stored one. */
    public static void updateCurrentUserPassword(String oldPassword, String newPassword, UpdateListener listener) {
        JSONArray rows = Bmob.rows(TABLE);
        JSONObject row = current(rows);
        BmobException e = row == null ? new BmobException(206, "请先登录")
                : !row.optString("password").equals(oldPassword) ? new BmobException(210, "旧密码错误") : null;
        if (e == null) {
            BmobUser user = new BmobUser();
            user.data = row;
            user.setPassword(newPassword);
            user.setValue("updatedAt", now());
            Bmob.write(TABLE, rows);
        }
        Bmob.post(() -> listener.done(e));
    }

    /** The signed-in user, or null. */
    public static <T extends BmobUser> T getCurrentUser(Class<T> type) {
        JSONObject row = current(Bmob.rows(TABLE));
        if (row == null) {
            return null;
        }
        try {
            T user = type.newInstance();
            user.data = row;
            return user;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A column of the signed-in user's row, or null. */
    public static Object getObjectByKey(String key) {
        JSONObject row = current(Bmob.rows(TABLE));
        return row == null ? null : row.opt(key);
    }

    public static boolean isLogin() {
        return current(Bmob.rows(TABLE)) != null;
    }

    public static void logOut() {
        Bmob.store().edit().remove(Bmob.CURRENT_USER).apply();
    }

    private static void signIn(String objectId) {
        Bmob.store().edit().putString(Bmob.CURRENT_USER, objectId).apply();
    }

    private static JSONObject current(JSONArray rows) {
        return find(rows, "objectId", Bmob.store().getString(Bmob.CURRENT_USER, null));
    }

    private static JSONObject row(String key, String value) {
        return find(Bmob.rows(TABLE), key, value);
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (int i = 0; value != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (value.equals(row.optString(key))) {
                return row;
            }
        }
        return null;
    }
}
