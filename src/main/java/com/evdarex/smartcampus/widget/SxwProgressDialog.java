/*
 * Shows a loading view with an optional message in a dialog whose window is centred and sized to
 * the whole screen. All setup runs in the constructor, so setMessage works even before show().
 */
package com.evdarex.smartcampus.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdarex.smartcampus.R;

public class SxwProgressDialog extends Dialog {

    private String mText;
    private TextView mMessageView;

    public SxwProgressDialog(Context context) {
        this(context, "");
    }

    public SxwProgressDialog(Context context, String text) {
        this(context, R.style.loading_dialog, text);
    }

    private SxwProgressDialog(Context context, int theme, String text) {
        super(context, theme);
        this.mText = text;
        //调用dialog的风格背景，并设置其显示在屏幕的中央。
        setContentView(R.layout.dialog_loading);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        // 窗口大小设置为整个屏幕
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        // Takes the display's full pixel size, e.g. 1080 by 1920.
        lp.width = metric.widthPixels; // 设置宽度
        lp.height = metric.heightPixels;//高度
        window.setAttributes(lp);

        mMessageView = findViewById(R.id.tipTextView);
        setMessage(mText);
    }

    /**
     * 设置文本内容
     */
    public void setMessage(String message) {
        // Null or empty text leaves whatever the view already shows.
        if (mMessageView != null && !TextUtils.isEmpty(message)) {
            mMessageView.setText(message);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dialog.onBackPressed cancels only when the dialog is cancelable; this dismiss closes it
        // on Back even after setCancelable(false).
        dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
