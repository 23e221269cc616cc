/*
 * Gathers app-wide constants, shared static state and two helpers: image display options for a
 * default avatar and a login URL builder. The non-final static fields are shared across the
 * process, so any class that writes them changes what every reader sees.
 */
package com.evdarex.smartcampus.mvp.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evdarex.smartcampus.R;

public class Constant {
	/**
	 * 通知栏通道ID
	 */
	public static final String NOTIFICATION_CHANEL = "topic_mc_notice";

	public static final String JSON_EXCEPTION = "Json Exception";

	public static final String UNKNOWN_NERROR = "An unknown error occurred";

	public static final String ROOT_PATH = "/images/";

	// Cache设置图片参数
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_defalut_avatar)
			.showImageForEmptyUri(R.drawable.icon_defalut_avatar).cacheInMemory(true)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	public static final String GRAB_A_SINGLE = "com.evdarex.smartcampus.RETURE_BILL_INFO";
	public static int ShoppingCart_No = 0;
	public static int isGrabasingle = 0;

	public static final int EDIT_USER_INFO = 1001;
	public static final int ADD_USER_INFO = 1002;
	public static final int ACTIVITY_DEFAULT_REQUEST = 1000;

	public static final String ORDER_PAY = "is_order_pay";
	/**
	 * Starts as null, so readers must expect null until some code assigns a Context.
	 */
	public static Context ORDER_CONTENT = null;
	public static final int INTEGRAL_NO = 0;
	public static final int INTEGRAL_ID = 1;
	public static final int INTEGRAL_YES = 1;

	/**
	 * Builds a login query URL from two credentials; both go through Uri.encode so characters such
	 * as & or = cannot break the query string, e.g. a password of a&b is appended as a%26b.
	 */
	public static String getWebLodUrl(String school_user_id,
			String one_card_pass) {
		StringBuilder builder = new StringBuilder();
		builder.append("http://203.0.113.10/member.php?mod=logging&action=login&loginsubmit=yes&infloat=yes&lssubmit=yes&inajax=0&fastloginfield=username&username=");
		builder.append(Uri.encode(school_user_id));
		builder.append("&password=");
		builder.append(Uri.encode(one_card_pass));
		builder.append("&quickforward=no&handlekey=Is");
		return builder.toString();
	}

}
