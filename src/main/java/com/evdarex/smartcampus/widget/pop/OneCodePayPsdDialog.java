/*
 * Shows a password prompt for a payment, with the merchant name and amount filled in by setText.
 * The static show method builds the dialog at a fixed size and makes its text field focusable. The
 * confirm button trims the input and rejects an empty value with a toast; otherwise it passes the
 * value to the listener and closes. The underlined forgot-password text opens
 * RegisterSetPasswordActivity with a retrieve status and the stored phone number. A listener must
 * be set before confirm is pressed, as it is called without a null check.
 */
package com.evdarex.smartcampus.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.util.BaseConfig;

/**
 * Description : 一码通付款输入密码界面
 *
 */

public class OneCodePayPsdDialog extends Dialog implements View.OnClickListener{

    private EditText payPsdEt;

    private String passWord = "";

    private OnPayPsdDialogListener mListener;

    private Button surePayBtn;

    private TextView storeNameTv,payMoneyTv,fogetPassWordTv;

    private Context mContext;

    public OneCodePayPsdDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected OneCodePayPsdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * Uses the DialogStyle theme; the delegated constructor has already set mContext and built the
     * views.
     */
    public OneCodePayPsdDialog(Context context) {
        this(context, R.style.DialogStyle);
        mContext = context;
    }

    /**
     * findViewById on the dialog only finds views after setContentView, so the order here matters.
     */
    private void initView() {
        View createView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_password, null);
        setContentView(createView);
        storeNameTv = (TextView)findViewById(R.id.storeNameTv);
        payMoneyTv = (TextView)findViewById(R.id.payMoneyTv);
        fogetPassWordTv = (TextView)findViewById(R.id.fogetPassWordTv);
        // setFlags replaces all paint flags, which is why anti-aliasing is switched back on in the
        // next line.
        fogetPassWordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        fogetPassWordTv.getPaint().setAntiAlias(true);//抗锯齿
        payPsdEt = (EditText)findViewById(R.id.payPsdEt);
        surePayBtn = (Button) findViewById(R.id.surePayBtn);
        surePayBtn.setOnClickListener(this);
        fogetPassWordTv.setOnClickListener(this);
    }

    /**
     * 显示输入密码窗口界面
     */
    public static OneCodePayPsdDialog show(Context context) {
        OneCodePayPsdDialog dialog = new OneCodePayPsdDialog(context);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) context.getResources().getDimension(R.dimen.dimen_330);
        lp.height = (int) context.getResources().getDimension(R.dimen.dimen_300);
        dialog.getWindow().setAttributes(lp);
        // Clearing these flags lets the password field take focus and interact with the input
        // method.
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
            case R.id.fogetPassWordTv:
                // The status extra is the enum ordinal, so reordering RegisterTypeEnum changes the
                // value the activity receives.
                getContext().startActivity(new Intent(getContext(),RegisterSetPasswordActivity.class)
                        .putExtra("status", RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD.ordinal())
                        .putExtra("phoneStr", BaseConfig.getSingleInfo(getContext(), BaseConfig.PRE_PHONE)));
                break;
            case R.id.surePayBtn:
                // The input is trimmed before the check, so input of only spaces counts as empty
                // and gets the toast.
                passWord = payPsdEt.getText().toString().trim();
                if(TextUtils.isEmpty(passWord)){
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mListener.onPayPsdDialogListener(passWord);
                dismiss();
                break;
        }
    }

    public void setPayPsdDialogListener(OnPayPsdDialogListener listener){
        this.mListener = listener;
    }

    /**
     * Both values are appended as given, with no number formatting. The views exist from
     * construction, so this may be called before show.
     */
    public void setText(String storeName,String money){
        storeNameTv.setText(new StringBuilder().append("向商户“").append(storeName).append("”进行付款").toString());
        payMoneyTv.setText(new StringBuilder().append("¥").append(money).toString());
    }

    public interface OnPayPsdDialogListener{
        void onPayPsdDialogListener(String password);
    }

}
