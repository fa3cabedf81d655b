/*
 * Gates first use behind a consent dialog. showIfNeeded checks a boolean in the "start"
 * preferences and, if it is unset, shows a dialog that cannot be cancelled, whose message has two
 * clickable spans opening PrivacyActivity. Only the agree button records consent; the caller
 * decides through Callback what happens on either choice and uses the boolean return value to know
 * whether it must wait.
 */
package com.velmeria.cadrdkj.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velmeria.cadrdkj.activty.PrivacyActivity;

/**
 * The first-start consent to the user agreement and the privacy policy.
 */
public class StartDialog {
    private static final String PREFS = "start";
    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Shows the consent dialog and returns true until the user has agreed; afterwards returns false.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once consent is stored, later starts show nothing and return at once.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请阅读并同意");
        // Type 1 opens the user agreement and type 0 the privacy policy; BaseTest shows type 1
        // giving the "用户协议" page.
        appendLink(text, activity, "《用户协议》", 1);
        text.append("和");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("后开始使用。");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // Consent is written only on agreeing; declining leaves the flag unset, so the
                    // dialog returns on the next start.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onConfirm();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onCancel())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, Context context, String name, int type) {
        // The offset is taken before appending so the span covers exactly the bracketed name and
        // not the surrounding text.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.launch(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
