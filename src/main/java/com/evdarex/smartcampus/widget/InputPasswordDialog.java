/*
 * Shows a dialog with a title, an amount prefixed by ¥, a password field and a confirm button. The
 * layout is inflated in onCreate, which runs on the first show(), so setTitle, setMessage and
 * setConfirmText need the dialog to have been shown; before that their view fields are null.
 * Tapping confirm calls the registered ConfirmListener, which can read the entry through
 * getPassword, and then dismisses the dialog.
 */
package com.evdarex.smartcampus.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarex.smartcampus.R;

public class InputPasswordDialog extends Dialog {

    private Context context;
    private TextView tvTitle, tvConfirm;
    private String title;

    private ConfirmListener confirmListener;
    private EditText inputPasswordEdittext;
    private TextView moneyTextView;

    private String money, confirmText;

    public InputPasswordDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setTitle(String Title) {
        this.title = Title;
        tvTitle.setText(title);
    }

    public void setMessage(String msg) {
        this.money = msg;
        // Keeps the raw text in money and displays it with a ¥ prefix, so "12.50" shows as ¥12.50;
        // nothing is formatted or checked.
        moneyTextView.setText("¥" + msg);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        tvConfirm.setText(confirmText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        View view_dialog = LayoutInflater.from(context).inflate(R.layout.dialog_input_order_password, null);
        setContentView(view_dialog);
        tvTitle = view_dialog.findViewById(R.id.title);
        moneyTextView = view_dialog.findViewById(R.id.moneyTextView);
        inputPasswordEdittext = view_dialog.findViewById(R.id.paswordEdt);
        tvConfirm = view_dialog.findViewById(R.id.confirm);
        tvConfirm.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 90% of the screen, truncated to whole pixels: a 1080 px screen gives 972.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
    }

    public void setConfirmClickListener(ConfirmListener confirmClickListener) {
        this.confirmListener = confirmClickListener;
    }

    /**
     * Trimmed, so leading and trailing spaces never reach the caller.
     */
    public String getPassword() {
        return inputPasswordEdittext.getText().toString().trim();
    }

    public interface ConfirmListener {
        void doConfirm();
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.confirm:
                    // A listener must be set before the button is tapped; the dismiss comes after
                    // the callback, so the callback runs while the dialog is still open.
                    confirmListener.doConfirm();
                    dismiss();
                    break;
            }
        }
    }
}
