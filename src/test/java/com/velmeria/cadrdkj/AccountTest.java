/*
 * Robolectric tests that drive the register, login and password pages by typing into their fields
 * and pressing their buttons. Each test reads back the tip dialog shown afterwards and checks
 * BmobUser's sign-in state and whether the page finished. Accounts are created beforehand with
 * CircleTest.signUp, which leaves the new user signed in, so tests that need a signed-out start
 * call BmobUser.logOut.
 */
package com.velmeria.cadrdkj;

import static com.velmeria.cadrdkj.CircleTest.signUp;
import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.velmeria.cadrdkj.activty.user.ForgetPasswordActivity;
import com.velmeria.cadrdkj.activty.user.LoginActivity;
import com.velmeria.cadrdkj.activty.user.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Register, sign in and change the password, against the Bmob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Fills the fields in order, presses the button and returns the tip then shown. */
    private static String submit(Activity page, int button, int[] fields, String... values) {
        // fields and values are paired by index, so at least as many values as fields must be
        // passed.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) page.findViewById(fields[i])).setText(values[i]);
        }
        page.findViewById(button).performClick();
        // Lets the request's callback and the tip it posts run before the latest dialog is read.
        idle(100);
        // The tip is the most recent dialog, so each submit sees only the tip from its own click.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String text(View v) {
        // Depth-first walk joining the text of every TextView, so the result also includes any
        // other labels in the dialog.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String text = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            text += text(((ViewGroup) v).getChildAt(i));
        }
        return text;
    }

    /** The drawable of the first icon under v. */
    private static int icon(View v) {
        // Returns the first ImageView's resource id even if it is 0; the walk moves on to later
        // siblings only when a subtree returns 0.
        if (v instanceof ImageView) return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            int id = icon(((ViewGroup) v).getChildAt(i));
            if (id != 0) return id;
        }
        return 0;
    }

    /** The latest tip shows the failure icon. */
    private static void assertFailTip() {
        // The icon resource id is used because the error tip and the success tip differ in their
        // drawable, not only in their text.
        assertEquals(com.qmuiteam.qmui.R.drawable.qmui_icon_notify_error, icon(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /**
     * Order matches the values passed to submit: account, password, then password again.
     */
    private static final int[] REGISTER = {R.id.et_account, R.id.et_pass, R.id.et_pass1};
    private static final int[] LOGIN = {R.id.et_account, R.id.et_pass};

    @Test
    public void registerCreatesAccountAndSignsOut() throws Exception {
        Activity page = open(new Intent(app, RegisterActivity.class));
        // The page finishes and the user ends up signed out, yet logging in with the same details
        // succeeds, which shows the account was stored.
        assertEquals("注册成功", submit(page, R.id.register, REGISTER, "amy123", "secret1", "secret1"));
        assertTrue(page.isFinishing());
        assertFalse(BmobUser.isLogin());
        assertEquals("登录成功", submit(open(new Intent(app, LoginActivity.class)), R.id.login, LOGIN, "amy123", "secret1"));
    }

    @Test
    public void registerRefusals() throws Exception {
        signUp("amy123", "secret1");
        BmobUser.logOut();
        Activity page = open(new Intent(app, RegisterActivity.class));
        // Each line breaks one rule: a 5-character account, then a 5-character password, then
        // mismatched passwords, then a name already taken. The page stays open throughout.
        assertEquals("账号的长度不能少于6个字符", submit(page, R.id.register, REGISTER, "bob12", "secret1", "secret1"));
        assertEquals("密码的长度不能少于6个字符", submit(page, R.id.register, REGISTER, "bob123", "secre", "secre"));
        assertEquals("密码不一致", submit(page, R.id.register, REGISTER, "bob123", "secret1", "secret2"));
        assertEquals("账号已存在", submit(page, R.id.register, REGISTER, "amy123", "secret1", "secret1"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void loginSignsInWithTheRightPasswordOnly() throws Exception {
        signUp("amy123", "secret1");
        BmobUser.logOut();
        Activity page = open(new Intent(app, LoginActivity.class));
        // Empty account is checked before the password, so an empty form reports the account
        // first.
        assertEquals("请输入账号", submit(page, R.id.login, LOGIN, "", ""));
        assertEquals("请输入密码", submit(page, R.id.login, LOGIN, "amy123", ""));
        // A wrong password must show the error icon and leave no one signed in.
        assertEquals("账号或密码错误", submit(page, R.id.login, LOGIN, "amy123", "secret2"));
        assertFailTip();
        assertFalse(BmobUser.isLogin());
        assertEquals("登录成功", submit(page, R.id.login, LOGIN, "amy123", "secret1"));
        assertTrue(BmobUser.isLogin());
        assertTrue(page.isFinishing());
    }

    @Test
    public void forgetPasswordChangesItFromTheOldOne() throws Exception {
        // signUp leaves amy123 signed in, which the password page needs in order to check the old
        // password.
        signUp("amy123", "secret1");
        Activity page = open(new Intent(app, ForgetPasswordActivity.class));
        int[] fields = {R.id.et_pass, R.id.et_pass1};
        // A wrong old password is refused with the error icon; the right one is accepted, and
        // after logging out only the new password logs in.
        assertEquals("旧密码错误", submit(page, R.id.edit, fields, "secret9", "secret2"));
        assertFailTip();
        assertEquals("密码修改成功", submit(page, R.id.edit, fields, "secret1", "secret2"));
        BmobUser.logOut();
        assertEquals("登录成功", submit(open(new Intent(app, LoginActivity.class)), R.id.login, LOGIN, "amy123", "secret2"));
    }
}
