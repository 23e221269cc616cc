/*
 * Shows short toasts through one Toast held in a static field shared by the instance and static
 * methods. A later message replaces the text of the existing toast instead of creating another.
 */
package com.evdarex.smartcampus.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast mToast;

    private Context mContext;

    public ToastUtils(Context context) {
        this.mContext = context;
    }

    public void showToast(String info) {
        if (mToast == null) {
            // The application context keeps the long-lived static Toast from holding on to an
            // Activity.
            mToast = Toast.makeText(mContext.getApplicationContext(), info, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(info);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    /**
     * @param context
     * @param info 提示信息
     */
    public static void showToast(Context context, String info) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(info);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }

        mToast.show();
    }
}
