/*
 * Shared Android helpers: login and input-format checks, empty-text placeholders, and prebuilt
 * dialogs and popup windows. There are also a dial-intent launcher, package version lookups, a
 * debug-flag check and a dp-to-px conversion. The dialog builders show the dialog immediately,
 * install a custom layout and report button taps through one DialogInterface listener. The popup
 * builders only create and wire the PopupWindow, so the caller must show it. In the version popup,
 * a mandatory update cannot be closed by the back key, the cancel button or a tap outside, only by
 * the ok button.
 */
package com.evdarex.smartcampus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdarex.smartcampus.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComUtils {

  /**
   * 判断是否登录
   */
  public static Boolean isLogin(Context context) {

    // True only when user info exists and carries a non-empty token; getUserInfo is called twice,
    // once for the null check and once for the token.
    if (null != BaseConfig.getUserInfo(context) && !TextUtils
        .isEmpty(BaseConfig.getUserInfo(context).getToken())) {
      return true;
    }
    return false;
  }

  /**
   * 密码校验(6到16位字母、数字或下划线) *
   */
  public static boolean isPsword(String psword) {

    // matches() already requires the whole string to fit, so this accepts 6 to 16 letters, digits
    // or underscores and nothing else.
    String REGEX_PASSWORD = "\\w{6,16}$";
    Pattern pattern = Pattern.compile(REGEX_PASSWORD);
    Matcher matcher = pattern.matcher(psword);
    return matcher.matches();
  }

  /**
   * 验证手机账号*
   */
  public static boolean isMobileNO(String phone) {

    // Accepts exactly 11 digits, starting with 1, whose second digit is 3 to 9.
    return phone.matches("[1][3456789]\\d{9}");
  }

  /**
   * 文字是否为空---暂无---
   */
  public static String textIsEmpty(String text) {

    // Both null and the empty string are replaced by the placeholder 暂无.
    return TextUtils.isEmpty(text) ? "暂无" : text;
  }

  public static String numberIsEmpty(String text) {

    return TextUtils.isEmpty(text) ? "0" : text;
  }

  /**
   * 普通dialog
   *
   */
  public static AlertDialog showSimpleDialog(Context context, String title, String content,
      String okText,
      String cancelText, final DialogInterface.OnClickListener listener) {

    View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_simple, null);
    // show() runs before setContentView, so the custom layout is installed into the
    // already-created dialog window rather than replaced by the builder's own layout. Being
    // cancelable, the dialog can be closed with the back key without calling the listener.
    final AlertDialog simpleDialog = new AlertDialog.Builder(context).setCancelable(true)
        .show();
    simpleDialog.getWindow().setContentView(view);
    TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
    TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
    Button noBtn = (Button) view.findViewById(R.id.noBtn);
    Button okBtn = (Button) view.findViewById(R.id.yesBtn);

    // Each text is applied only when non-empty; otherwise the layout's own text stays.
    if (!TextUtils.isEmpty(title)) {
      titleTv.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      contentTv.setText(content);
    }
    if (!TextUtils.isEmpty(okText)) {
      okBtn.setText(okText);
    }
    if (!TextUtils.isEmpty(cancelText)) {
      noBtn.setText(cancelText);
    }

    okBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (listener != null) {
          // The listener runs before the dismiss, while the dialog is still showing.
          listener.onClick(simpleDialog, DialogInterface.BUTTON_POSITIVE);
        }
        simpleDialog.dismiss();
      }
    });

    noBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (listener != null) {
          // The cancel button reports BUTTON_NEUTRAL, not BUTTON_NEGATIVE, so callers telling the
          // buttons apart must check for NEUTRAL.
          listener.onClick(simpleDialog, DialogInterface.BUTTON_NEUTRAL);
        }
        simpleDialog.dismiss();
      }
    });

    return simpleDialog;
  }

  /**
   * 普通dialog 按钮红色
   *
   */
  public static AlertDialog showSimpleDialogRed(Context context, String title, String content,
      String okText,
      String cancelText, final DialogInterface.OnClickListener listener) {

    View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_simple, null);
    final AlertDialog simpleDialog = new AlertDialog.Builder(context).setCancelable(true)
        .show();
    simpleDialog.getWindow().setContentView(view);
    TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
    TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
    Button noBtn = (Button) view.findViewById(R.id.noBtn);
    Button okBtn = (Button) view.findViewById(R.id.yesBtn);
    // This is the only difference from showSimpleDialog: the cancel button text is drawn in the
    // red colour resource.
    noBtn.setTextColor(context.getResources().getColor(R.color.color_e74c3c));
    if (!TextUtils.isEmpty(title)) {
      titleTv.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      contentTv.setText(content);
    }
    if (!TextUtils.isEmpty(okText)) {
      okBtn.setText(okText);
    }
    if (!TextUtils.isEmpty(cancelText)) {
      noBtn.setText(cancelText);
    }

    okBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (listener != null) {
          listener.onClick(simpleDialog, DialogInterface.BUTTON_POSITIVE);
        }
        simpleDialog.dismiss();
      }
    });

    noBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (listener != null) {
          listener.onClick(simpleDialog, DialogInterface.BUTTON_NEUTRAL);
        }
        simpleDialog.dismiss();
      }
    });

    return simpleDialog;
  }

  /**
   * 单个按钮的dialog
   */
  public static AlertDialog showSimpleDialogOneBtn(Context context, String title, String content,
      String okText,
      final DialogInterface.OnClickListener listener) {

    // Same flow as showSimpleDialog with a one-button layout, so only BUTTON_POSITIVE is ever
    // reported.
    View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_simple_onebtn, null);
    final AlertDialog simpleDialog = new AlertDialog.Builder(context).setCancelable(true)
        .show();
    simpleDialog.getWindow().setContentView(view);
    TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
    TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
    Button okBtn = (Button) view.findViewById(R.id.yesBtn);

    if (!TextUtils.isEmpty(title)) {
      titleTv.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      contentTv.setText(content);
    }
    if (!TextUtils.isEmpty(okText)) {
      okBtn.setText(okText);
    }

    okBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (listener != null) {
          listener.onClick(simpleDialog, DialogInterface.BUTTON_POSITIVE);
        }
        simpleDialog.dismiss();
      }
    });

    return simpleDialog;
  }

  /**
   * 简单popupwindow
   *
   * @param title：标题
   * @param content：内容
   */
  public static PopupWindow getSimplePopupWindow(Context context, String title,
      String content, String okText, String cancelText, final View.OnClickListener listener) {

    View popuView = LayoutInflater.from(context).inflate(R.layout.view_pop_simple, null);
    // The popup fills the screen and is focusable; the translucent background covers the area
    // outside the card. It is returned unshown, so the caller must display it.
    final PopupWindow poWindow = new PopupWindow(popuView, LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT, true);
    poWindow.setFocusable(true);
    poWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    poWindow.setAnimationStyle(R.style.action_bar_animation_style);

    // emptyView is the area around the content; tapping it dismisses the popup, just like the
    // cancel button.
    View emptyView = popuView.findViewById(R.id.emptyView);
    TextView titleTv = (TextView) popuView.findViewById(R.id.titleTv);
    TextView contentTv = (TextView) popuView.findViewById(R.id.contentTv);
    Button okBtn = (Button) popuView.findViewById(R.id.okBtn);
    Button cancelBtn = (Button) popuView.findViewById(R.id.cancelBtn);

    if (!TextUtils.isEmpty(title)) {
      // The title view is made visible only when a title is supplied.
      titleTv.setVisibility(View.VISIBLE);
      titleTv.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      contentTv.setText(content);
    }
    if (!TextUtils.isEmpty(okText)) {
      okBtn.setText(okText);
    }
    if (!TextUtils.isEmpty(cancelText)) {
      cancelBtn.setText(cancelText);
    }

    cancelBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (poWindow.isShowing()) {
          poWindow.dismiss();
        }
      }
    });

    emptyView.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (poWindow.isShowing()) {
          poWindow.dismiss();
        }
      }
    });

    okBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (listener != null) {
          // The listener receives the ok button view and runs before the popup is dismissed.
          listener.onClick(v);
        }

        if (poWindow.isShowing()) {
          poWindow.dismiss();
        }

      }
    });

    return poWindow;
  }

  /**
   * 版本更新popupwindow
   *
   * @param title：标题
   * @param content：内容
   */
  public static PopupWindow getVersionPopupWindow(Context context, String title,
      String content, String okText, String cancelText, final View.OnClickListener listener,
      final boolean isMUSTVersion) {

    View popuView = LayoutInflater.from(context).inflate(R.layout.view_pop_version, null);
    // A one-element array serves as a mutable flag that the anonymous classes can capture and
    // change. The ok button sets it so that the overridden dismiss knows the close is allowed.
    final boolean[] okClosing = {false};
    final PopupWindow poWindow = new PopupWindow(popuView, LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT, true) {
      @Override
      public void dismiss() {
        // A required update is closed only by ok, so the back key does not close it.
        if (!isMUSTVersion || okClosing[0]) {
          super.dismiss();
          okClosing[0] = false;
        }
      }
    };
    poWindow.setFocusable(true);
    poWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    poWindow.setAnimationStyle(R.style.action_bar_animation_style);

    View emptyView = popuView.findViewById(R.id.emptyView);
    TextView titleTv = (TextView) popuView.findViewById(R.id.titleTv);
    TextView contentTv = (TextView) popuView.findViewById(R.id.contentTv);
    // Lets long release notes scroll inside the text view.
    contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    Button okBtn = (Button) popuView.findViewById(R.id.okBtn);
    Button cancelBtn = (Button) popuView.findViewById(R.id.cancelBtn);
    // Mandatory updates hide the cancel button, so ok is the only way out.
    if (isMUSTVersion) {
      cancelBtn.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(title)) {
      titleTv.setVisibility(View.VISIBLE);
      titleTv.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      contentTv.setText(content);
    }
    if (!TextUtils.isEmpty(okText)) {
      okBtn.setText(okText);
    }
    if (!TextUtils.isEmpty(cancelText)) {
      cancelBtn.setText(cancelText);
    }

    cancelBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (poWindow.isShowing()) {
          poWindow.dismiss();
        }
      }
    });

    emptyView.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        if (!isMUSTVersion) {
          if (poWindow.isShowing()) {
            poWindow.dismiss();
          }
        }
      }
    });

    okBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {

        // The flag is set before the listener and dismiss run, so the overridden dismiss lets this
        // close through even for a mandatory update.
        okClosing[0] = true;
        if (listener != null) {
          listener.onClick(v);
        }

        if (poWindow.isShowing()) {
          poWindow.dismiss();
        }

      }
    });

    return poWindow;
  }


  /**
   * 拨打电话
   *
   * @param phone： 拨打电话的号码
   */
  public static void telephone(Context context, String phone) {

    if (!TextUtils.isEmpty(phone)) {
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call; an
      // empty number shows a toast instead.
      Intent intent = new Intent(Intent.ACTION_DIAL);
      Uri data = Uri.parse("tel:" + phone);
      intent.setData(data);
      context.startActivity(intent);
    } else {
      ToastUtils.showToast(context, "无效号码");
    }
  }

  /*
   * 获取版本名字
   */
  public static String getVersion(Context mContext) {

    // Falls back to 1.0 when the package lookup fails.
    String version = "1.0";
    try {
      PackageManager manager = mContext.getPackageManager();
      PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
      version = info.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return version;

  }

  public static final int getVersionCode(Context mContext) {

    // Falls back to 0 when the package lookup fails or returns no info.
    int version = 0;
    try {
      PackageManager packageManager = mContext.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
      if (packageInfo != null) {
        version = packageInfo.versionCode;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return version;
  }

  /*
   * 返回debug模式 true debug模式 false release模式
   */
  public static boolean isApkInDebug(Context context) {

    try {
      ApplicationInfo info = context.getApplicationInfo();
      // FLAG_DEBUGGABLE is set for debuggable builds, so release builds return false, as does any
      // lookup failure.
      return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    } catch (Exception e) {
      return false;
    }
  }

  /*
   * dp转px
   */
  public static int dp2px(Context context, float dpValue) {

    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds half up for positive values. For example, at density
    // 1.5, 3 dp is 4.5, plus 0.5 is 5.0, giving 5 px.
    return (int) (dpValue * scale + 0.5f);
  }


}
