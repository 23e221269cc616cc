/*
 * Wraps Android activity navigation: plain starts with optional extras or flags, starts for a
 * result, handing a result back and finishing, and clear-top starts. It also routes an
 * advertisement entry to a web page, a store detail screen or a notice detail screen, and opens
 * the dialer. The overloads without extras pass null to the fuller ones, which skip putExtras on
 * null.
 */
package com.evdarex.smartcampus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.ui.activity.WebActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesDetailActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;

public final class IntentUtils {

    /**
     * 打开一个新activity(一个参数)
     */
    public static void startActivity(Context context, Class activity) {
        startActivity(context, activity, null);
    }

    /**
     * 打开一个新activity(两个参数)
     */
    public static void startActivity(Context context, Class activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Flags are added to a fresh intent. From a non-Activity context Android requires
     * FLAG_ACTIVITY_NEW_TASK, which callers can pass here.
     */
    public static void startActivity(Context context, Class activityt, int flags) {
        Intent intent = new Intent(context, activityt);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * 打开一个新activity并有回传返回结果
     */
    public static void startActivityForResult(Activity activity, Class cls, Bundle extras,
                                              int requestCode) {
        Intent intent = new Intent(activity, cls);

        if (extras != null) {
            intent.putExtras(extras);
        }

        // requestCode comes back in the calling activity's onActivityResult, where it tells
        // results apart.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开一个新activity并有回传返回结果
     */
    public static void startActivityForResult(Activity activity, Class cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    /**
     * 设置返回结果
     */
    public static void setResult(Activity activity, int resultCode) {
        setResult(activity, null, resultCode);
    }

    /**
     * 设置返回结果
     */
    public static void setResult(Activity activity, Bundle extras, int resultCode) {

        // An intent is always set, so the receiver gets non-null data even without extras.
        Intent intent = new Intent();

        if (extras != null) {
            intent.putExtras(extras);
        }

        activity.setResult(resultCode, intent);
        // Finishing right after setResult closes this screen at once, so callers must not expect
        // the activity to stay open.
        activity.finish();
    }

    /**
     * 以 CLEAR_TOP | SINGLE_TOP 方式打开activity
     */
    public static void toActClearTop(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // CLEAR_TOP removes activities above an existing instance of cls. Combined with
        // SINGLE_TOP, that instance receives the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    /**
     * 广告跳转
     */
    public static void advertisingJump(Context mContext, AdvPositionListBean xinde, int position) {
        Bundle mBundle = new Bundle();
        // position must be a valid index into the list; only emptiness is checked.
        if (!JListKit.isEmpty(xinde.getAdvPositionList())) {
            // Link type 0 opens the outside address in WebActivity with the ad name as title, and
            // does nothing when the address is empty. Any other type routes by module class name.
            if (xinde.getAdvPositionList().get(position).getAdvertising().getLinkType() == 0) {
                if (!TextUtils.isEmpty(xinde.getAdvPositionList().get(position).getAdvertising().getOutSideLinkAdr())) {
                    mBundle.putString("url", xinde.getAdvPositionList().get(position).getAdvertising().getOutSideLinkAdr());
                    mBundle.putString("title",xinde.getAdvPositionList().get(position).getAdvertising().getAdName());
                    IntentUtils.startActivity(mContext, WebActivity.class, mBundle);
                }
            } else {
                if (xinde.getAdvPositionList().get(position).getAdvertising().getInnerModuleType()!=null&&!TextUtils.isEmpty(xinde.getAdvPositionList().get(position).getAdvertising()
                        .getInnerModuleType().getModuleClassName())) {
                    // Only the two names matched here are handled and other names do nothing.
                    // moduleParam becomes the store id, with storeType 0, or the notice id.
                    if (xinde.getAdvPositionList().get(position).getAdvertising().getInnerModuleType().getModuleClassName().equals("StoreDetailActivity")) {
                        mBundle.putString("storeId", xinde.getAdvPositionList().get(position).getAdvertising().getModuleParam());
                        mBundle.putInt("storeType", 0);
                        IntentUtils.startActivity(mContext, StoreDetailActivity.class, mBundle);
                    } else if (xinde.getAdvPositionList().get(position).getAdvertising().getInnerModuleType().getModuleClassName().equals("NoticesDetailActivity")) {
                        mBundle.putString("noticeId", xinde.getAdvPositionList().get(position).getAdvertising().getModuleParam());
                        IntentUtils.startActivity(mContext, NoticesDetailActivity.class, mBundle);
                    }
                }
            }
        }
    }
    /**
     * 拨打电话
     */
    public static void phoneCall(Context mContext, String telephone) {
        // ACTION_DIAL only fills in the number in the dialer, so the user still places the call
        // and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telephone);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
