/*
 * Copies text to the system clipboard and shows a toast through the ToastUtils instance held since
 * construction.
 */
package com.evdarex.smartcampus.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class CopyUtil {

  private Context context;
  private ToastUtils toastUtils;

  public CopyUtil(Context context) {
    this.context = context;
    toastUtils = new ToastUtils(context);
  }

  public void copyText(String str) {
    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // Shows the failure toast when there is no clipboard service or the text is null or empty;
    // nothing is copied in either case.
    if (cm != null) {
      if (!TextUtils.isEmpty(str)) {
        cm.setText(str);
        toastUtils.showToast("复制成功");
      } else {
        toastUtils.showToast("复制失败");
      }
    } else {
      toastUtils.showToast("复制失败");
    }
  }
}
