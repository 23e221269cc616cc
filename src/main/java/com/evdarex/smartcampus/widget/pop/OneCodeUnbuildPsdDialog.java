/*
 * Prompts for a password before an unbind. The static show method creates the dialog at a fixed
 * size with a focusable text field. The confirm button trims the input and rejects an empty value
 * with a toast; otherwise it passes the value to OnUnbuildPsdDialogListener and closes. The
 * listener must be set before confirm, since it is called without a null check.
 */
package com.evdarex.smartcampus.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evdarex.smartcampus.R;

/**
 * Description : 解绑输入密码界面
 *
 */

public class OneCodeUnbuildPsdDialog extends Dialog implements View.OnClickListener{

    private EditText payPsdEt;

    private String passWord = "";

    private OnUnbuildPsdDialogListener mListener;

    /**
     * Holds the confirm button, whose layout id is sureUnbuildBtn; onClick matches on that id.
     */
    private Button surePayBtn;

    private Context mContext;

    public OneCodeUnbuildPsdDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected OneCodeUnbuildPsdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * Uses the DialogStyle theme; the views are built by the delegated constructor.
     */
    public OneCodeUnbuildPsdDialog(Context context) {
        this(context, R.style.DialogStyle);
        mContext = context;
    }

    private void initView() {
        View createView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_unbuild_password, null);
        setContentView(createView);
        payPsdEt = (EditText)findViewById(R.id.payPsdEt);
        surePayBtn = (Button) findViewById(R.id.sureUnbuildBtn);
        surePayBtn.setOnClickListener(this);
    }

    /**
     * 显示输入密码窗口界面
     */
    public static OneCodeUnbuildPsdDialog show(Context context) {
        OneCodeUnbuildPsdDialog dialog = new OneCodeUnbuildPsdDialog(context);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) context.getResources().getDimension(R.dimen.dimen_330);
        // Same width resource as the payment prompt but a smaller height resource.
        lp.height = (int) context.getResources().getDimension(R.dimen.dimen_230);
        dialog.getWindow().setAttributes(lp);
        // Clearing these flags lets the password field take focus and receive keyboard input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置键盘的弹出样式
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureUnbuildBtn:
                // Whitespace-only input trims to empty and gets the toast instead of reaching the
                // listener.
                passWord = payPsdEt.getText().toString().trim();
                if(TextUtils.isEmpty(passWord)){
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mListener.onUnbuildPsdDialogListener(passWord);
                dismiss();
                break;
        }
    }

    public void setUnbuildPsdDialogListener(OnUnbuildPsdDialogListener listener){
        this.mListener = listener;
    }

    public interface OnUnbuildPsdDialogListener{
        void onUnbuildPsdDialogListener(String password);
    }

}
