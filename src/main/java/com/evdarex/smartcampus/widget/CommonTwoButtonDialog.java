/*
 * A dialog with a title, a message, a yes button and a cancel button. The setters store their
 * values in fields and also update the views when they exist; onCreate inflates the layout and
 * applies whatever was stored. The yes button runs the listener and then dismisses only if the
 * dialog is still cancelable, while the cancel button always dismisses.
 */
package com.evdarex.smartcampus.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evdarex.smartcampus.R;

/**
 * Title, message, a yes button and a cancel button. The setters may run before show(); their
 * values are applied in onCreate. Cancel dismisses; yes runs the listener and dismisses unless the
 * dialog was made non-cancelable (forced update).
 */
public class CommonTwoButtonDialog extends Dialog {

    /**
     * These stay null until onCreate, which is why every setter checks them before use.
     */
    private TextView titleTv, messageTv;
    private Button yesBtn, noBtn;
    private String titleStr, messageStr, yesStr;
    private boolean cancelHidden;
    /**
     * Mirrors the flag passed to setCancelable, so the yes button can decide whether to dismiss.
     */
    private boolean cancelable = true;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public CommonTwoButtonDialog(Context context) {
        super(context);
    }

    /**
     * A String argument resolves to this overload instead of Dialog's window title.
     */
    public void setTitle(String title) {
        titleStr = title;
        if (titleTv != null) titleTv.setText(title);
    }

    public void setMessage(String message) {
        messageStr = message;
        if (messageTv != null) messageTv.setText(message);
    }

    public void setYesOnclickListener(String yesText, onYesOnclickListener listener) {
        yesStr = yesText;
        yesOnclickListener = listener;
        // A null yesText keeps the layout's label, but the listener is still replaced.
        if (yesBtn != null && yesText != null) yesBtn.setText(yesText);
    }

    public void hideCancelButton() {
        cancelHidden = true;
        if (noBtn != null) noBtn.setVisibility(View.GONE);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_two_button);
        titleTv = (TextView) findViewById(R.id.titleTv);
        messageTv = (TextView) findViewById(R.id.messageTv);
        yesBtn = (Button) findViewById(R.id.yesBtn);
        noBtn = (Button) findViewById(R.id.noBtn);
        // A title or message never set is applied as null and shows as empty text.
        titleTv.setText(titleStr);
        messageTv.setText(messageStr);
        if (yesStr != null) yesBtn.setText(yesStr);
        if (cancelHidden) noBtn.setVisibility(View.GONE);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismissal, so it can still act on the open dialog.
                if (yesOnclickListener != null) yesOnclickListener.onYesClick();
                if (cancelable) dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses even when the dialog is not cancelable.
                dismiss();
            }
        });
    }
}
