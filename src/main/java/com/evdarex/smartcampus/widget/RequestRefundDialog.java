/*
 * Collects a refund request: full or partial, an amount capped at maxRefundAmount, and a reason.
 * Views are bound in onCreate, which runs on the first show(), so the setters and getters need the
 * dialog to have been shown. It opens as a full refund with the amount fixed at the maximum;
 * picking another radio button clears and unlocks the field. Confirm only calls the listener,
 * cancel dismisses, and the caller reads the result through the three getters.
 */
package com.evdarex.smartcampus.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.util.EditTextUtils;
import com.evdarex.smartcampus.util.EmojiFilter;

public class RequestRefundDialog extends Dialog {

    private TextView titleTv;
    private Button yesBtn;
    private Button noBtn;

    private RadioGroup refundRadioGroup;
    private RadioButton fullRefundRadioButton;
    private RadioButton partRefundRadioButton;
    private String refundType = "1";                        // 1:全额退款；0：部分退款
    private EditText inputRefundAmountEditText;
    private EditText inputRefundCauseEditText;

    //输入文字点击"确定"按钮
    private onYesOnclickListener yesOnclickListener;

    private Context context;
    /**
     * Whole-number limit, shown as decimal text in the amount field and enforced by the text
     * watcher.
     */
    private int maxRefundAmount;        // 最大可退金额

    public void setYesOnclickListener(onYesOnclickListener listener) {
        this.yesOnclickListener = listener;
    }

    public RequestRefundDialog(Context context, int maxRefundAmount) {
        super(context);
        this.context = context;
        this.maxRefundAmount = maxRefundAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_request_refund);
        // Outside touches don't close the dialog; initEvent runs after initView because it uses
        // the buttons bound there.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        //监听确认按钮
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // The dialog stays open after confirm unless the callback dismisses it.
                    yesOnclickListener.onYesClick();
                }
            }
        });

        //监听取消按钮
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        yesBtn = (Button) findViewById(R.id.yesBtn);
        noBtn = (Button) findViewById(R.id.noBtn);
        refundRadioGroup = (RadioGroup) findViewById(R.id.refundRadioGroup);
        // The listener reads inputRefundAmountEditText only when a check changes, after the field
        // has been bound below.
        refundRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Full refund refills the maximum and locks the field; any other checked id
                    // counts as partial ("0") and clears and unlocks it.
                    case R.id.fullRefundRadioButton:
                        refundType = "1";
                        inputRefundAmountEditText.setText(maxRefundAmount + "");
                        EditTextUtils.setSelectToEnd(inputRefundAmountEditText);
                        inputRefundAmountEditText.setEnabled(false);
                        break;
                    default:
                        refundType = "0";
                        inputRefundAmountEditText.setText("");
                        inputRefundAmountEditText.setEnabled(true);
                        break;
                }
            }
        });
        fullRefundRadioButton = (RadioButton) findViewById(R.id.fullRefundRadioButton);
        partRefundRadioButton = (RadioButton) findViewById(R.id.partRefundRadioButton);
        inputRefundAmountEditText = (EditText) findViewById(R.id.inputRefundAmountEditText);
        inputRefundAmountEditText.addTextChangedListener(new MyTextWatcher(inputRefundAmountEditText));
        // This setText passes through the watcher added above; the maximum is not greater than
        // itself, so it stays.
        inputRefundAmountEditText.setText(maxRefundAmount + "");
        EditTextUtils.setSelectToEnd(inputRefundAmountEditText);
        inputRefundAmountEditText.setEnabled(false);
        inputRefundCauseEditText = (EditText) findViewById(R.id.inputRefundCauseEditText);
        // 设置不允许输入表情
        InputFilter[] filters = {new EmojiFilter(context)};
        // One filter array is shared by both fields, and setFilters replaces any filters they had.
        inputRefundAmountEditText.setFilters(filters);
        inputRefundCauseEditText.setFilters(filters);
        // 设置宽度为屏幕宽度的90%
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 90% of the screen width, e.g. 972 px on a 1080 px screen.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Hiding the radio group leaves refundType at its current value.
     */
    public void setRadioGroupVisibility(int visibility) {
        refundRadioGroup.setVisibility(visibility);
    }

    public void setRefundAmountEditTextVisibility(int visibility) {
        inputRefundAmountEditText.setVisibility(visibility);
    }

    public void setRefundCauseEditHint(String hint) {
        inputRefundCauseEditText.setHint(hint);
    }

    public String getRefundType() {
        return refundType;
    }

    public String getRefundAmount() {
        return inputRefundAmountEditText.getText().toString().trim();
    }

    public String getRefundCause() {
        return inputRefundCauseEditText.getText().toString().trim();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * Clamps typed amounts to maxRefundAmount; it is attached only to the amount field, and the id
     * check leaves other views alone.
     */
    private class MyTextWatcher implements TextWatcher {
        View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.inputRefundAmountEditText:
                    // With a maximum of 300, typing 350 resets the text to 300 with the cursor at
                    // the end; that setText re-enters here, but 300 is not above 300, so it stops.
                    // Text that is not a decimal int makes parseInt throw NumberFormatException.
                    if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > maxRefundAmount) {
                        inputRefundAmountEditText.setText(maxRefundAmount + "");
                        EditTextUtils.setSelectToEnd(inputRefundAmountEditText);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
