/*
 * Dialog that offers to take a photo with the camera or to pick one from the album, and hands
 * either choice to PhotoUtils with the stored Activity. The static show builds the dialog, sizes
 * its window from dimension resources, makes it focusable with the soft keyboard hidden, and shows
 * it. A click on any of the three options closes the dialog afterwards.
 */
package com.evdarex.smartcampus.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.util.PhotoUtils;

public class CameraInActDialogMenu extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * This Activity is handed to PhotoUtils for both actions and is kept apart from the Context
     * used to build the dialog.
     */
    private Activity mActivity;

    public CameraInActDialogMenu(Context context,Activity activity) {
        // Delegates to the themed constructor with R.style.DialogStyle, which already inflates the
        // layout and sets both fields.
        this(context, R.style.DialogStyle,activity);
        this.mContext = context;
        this.mActivity = activity;
    }

    public CameraInActDialogMenu(Context context, int themeResId,Activity activity) {
        super(context, themeResId);
        this.mContext = context;
        this.mActivity = activity;
        initView();
    }

    protected CameraInActDialogMenu(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,Activity activity) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so the layout params on its root are not
        // applied. show() sets the window size instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_camera, null);
        setContentView(view);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    public static CameraInActDialogMenu show(Context context,Activity activity) {
        CameraInActDialogMenu dialog = new CameraInActDialogMenu(context,activity);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) context.getResources().getDimension(R.dimen.dimen_330);
        lp.height = (int) context.getResources().getDimension(R.dimen.dimen_300);
        dialog.getWindow().setAttributes(lp);
        // Clearing these flags lets the dialog window take focus and work with the input method,
        // while the soft input mode keeps the keyboard hidden.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // tv_cancel has no case of its own and falls to default, so every branch reaches
        // dismiss().
        switch (v.getId()) {
            case R.id.tv_camera:
                PhotoUtils.takePicture(mActivity);
                break;
            case R.id.tv_photo_album:
                PhotoUtils.takeAblum(mActivity);
                break;
            default:
                break;
        }
        dismiss();
    }
}
