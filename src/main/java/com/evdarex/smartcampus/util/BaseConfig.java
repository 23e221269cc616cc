/*
 * Collects app-wide constants and static helpers that keep the login session and small flags in
 * one private SharedPreferences file named by PRE_LOGIN_TAB. saveLoginInfo and getUserInfo write
 * and read the user profile field by field, deleteLoginInfo removes those entries, and the
 * single-value getters and setters reach any other key in the same file. Every write goes through
 * commit, so it is written synchronously before the method returns. The class also empties the
 * app's cache directory and stores today's date string under a given key for later reading.
 */
package com.evdarex.smartcampus.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdarex.smartcampus.MyApplication;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseConfig {

    public static final String PAY_SUCCESS = "pay_status_succes_after";

    public static final int PAGE_SIZE = 20;
    /**
     * Record types; DINING_ROOM is also the list fragment's fallback when no type argument is
     * given.
     */
    public static final int DINING_ROOM  = 0;
    public static final int SHOP = 1 ;
    public static final int ADD_TYPE = 0;

    //pref

    public static String PRE_SCHOOL_NAME = "user_school_name";
    public static String PRE_CITY_NAME = "user_city_name";
    public static String PRE_LOGIN_TAB = "com.evdarex.smartCampus.loginInfo";
    public static String PRE_PHONE = "user_phone";
    public static String PRE_PASWORD = "user_pasword";
    public static String PASSWORD_ERROR_COUNT = "password_error_count";
    public static String PASSWORD_ERROR_TIME = "password_error_time";
    public static String PRE_NAME = "user_name";
    public static String PRE_ICON_URL = "user_icon_url";
    public static String PRE_TOKEN = "user_token";
    public static String IS_FIRST = "is_first";
    public static String PRE_USER_ID = "pre_user_id";
    public static String PRE_WALLET_STATUS = "user_wallet_status";
    public static String PRE_ACCOUNT_TYPE = "user_accountType";
    public static String PRE_BELONG_SCHOOL ="user_belongSchool";
    public static String PRE_DORMITORY = "user_dormitory";
    public static String PRE_BBSNAME = "user_bbsname";
    public static String PRE_IDCARD = "user_IDcard";
    public static String PRE_ONECARD_PASWORD = "user_onecart_pasword";
    public static String PRE_REAL_NAME = "user_real_name";
    /**
     * Held only in memory, not in preferences; deleteLoginInfo puts it back to -1, the same as its
     * starting value.
     */
    public static int cardStatus = -1;

    public static String VERSIONCODE = "versionCode";
    public static String WECHAT_APP_ID;

    /**
     * Key for the saved date string, written by saveCurrentDateString and blanked to "" on logout.
     */
    private static final String PRE_SAVED_DATE = "saved_date";

    /**
     * These can be passed as adsName to the ads date helpers, which store a yyyy-MM-dd string
     * under them.
     */
    public static final String PRE_ADS_WALLET = "ads_wallet";
    public static final String PRE_ADS_MAIN_BANNER = "ads_main_banner";
    public static final String PRE_ADS_PAY_RESULT = "ads_pay_result";
    public static final String PRE_ADS_START = "ads_start";
    public static final String PRE_ADS_MAIN_DIALOG = "ads_main_dialog";

    /**
     * Returns null when no token is stored, so null means no saved session; with a token, the
     * other fields are copied and any missing one stays null.
     */
    public static UserInfoBean getUserInfo(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString(BaseConfig.PRE_TOKEN, null);
        UserInfoBean userInfo = null;
        if (token != null) {
            userInfo = new UserInfoBean();
            userInfo.setToken(token);
            userInfo.setUserId(sharedPreferences.getString(BaseConfig.PRE_USER_ID,null));
            userInfo.setIconUrl(sharedPreferences.getString(BaseConfig.PRE_ICON_URL, null));
            userInfo.setName(sharedPreferences.getString(BaseConfig.PRE_NAME, null));
            userInfo.setPhone(sharedPreferences.getString(BaseConfig.PRE_PHONE, null));
            userInfo.setDormitory(sharedPreferences.getString(BaseConfig.PRE_DORMITORY, null));
            userInfo.setAccountType(sharedPreferences.getString(BaseConfig.PRE_ACCOUNT_TYPE, null));
            userInfo.setBelongSchool(sharedPreferences.getString(BaseConfig.PRE_BELONG_SCHOOL, null));
            userInfo.setWalletStatus(sharedPreferences.getString(BaseConfig.PRE_WALLET_STATUS, null));
            userInfo.setSchoolName(sharedPreferences.getString(BaseConfig.PRE_SCHOOL_NAME, null));
            userInfo.setCityName(sharedPreferences.getString(BaseConfig.PRE_CITY_NAME, null));
            userInfo.setIDCard(sharedPreferences.getString(BaseConfig.PRE_IDCARD, null));
            userInfo.setRealName(sharedPreferences.getString(BaseConfig.PRE_REAL_NAME, null));
        }

        return userInfo;

    }

    /**
     * Missing and empty values both come back as "", never null, so callers cannot tell the two
     * apart.
     */
    public static String getSingleInfo(Context context, String name) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE);
        String res = sharedPreferences.getString(name, null);
        if (TextUtils.isEmpty(res)) return "";
        return res;

    }


    /**
     * Writes every profile field, nulls included; putString with null removes that key, so a null
     * getter leaves the field absent rather than stored.
     */
    public static void saveLoginInfo(Context context, UserInfoBean userInfo) {

        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putString(BaseConfig.PRE_USER_ID,userInfo.getUserId());
        editor.putString(BaseConfig.PRE_TOKEN, userInfo.getToken());
        editor.putString(BaseConfig.PRE_ICON_URL, userInfo.getIconUrl());
        editor.putString(BaseConfig.PRE_NAME, userInfo.getName());
        editor.putString(BaseConfig.PRE_PHONE, userInfo.getPhone());
        editor.putString(BaseConfig.PRE_DORMITORY, userInfo.getDormitory());
        editor.putString(BaseConfig.PRE_ACCOUNT_TYPE, userInfo.getAccountType());
        editor.putString(BaseConfig.PRE_BELONG_SCHOOL,userInfo.getBelongSchool());
        editor.putString(BaseConfig.PRE_WALLET_STATUS,userInfo.getWalletStatus());
        editor.putString(BaseConfig.PRE_SCHOOL_NAME,userInfo.getSchoolName());
        editor.putString(BaseConfig.PRE_CITY_NAME,userInfo.getCityName());
        editor.putString(BaseConfig.PRE_IDCARD,userInfo.getIDCard());
        editor.putString(BaseConfig.PRE_REAL_NAME,userInfo.getRealName());
        editor.commit();

    }

    public static void putSingleInfo(Context context, String name, String data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putString(name, data);
        editor.commit();

    }

    public static void putSingleIntInfo(Context context, String name, int data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putInt(name, data);
        editor.commit();

    }

    public static void putSingleLongInfo(Context context, String name, long data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putLong(name, data);
        editor.commit();

    }

    /**
     * Returns 0 when the key is missing, so PASSWORD_ERROR_COUNT reads 0 both before the first
     * error and after resetPasswordError.
     */
    public static int getSingleIntInfo(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE);
        int res = sharedPreferences.getInt(name, 0);
        return  res;
    }

    public static long getSingleLongInfo(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE);
        long res = sharedPreferences.getLong(name, 0l);
        return  res;
    }

    /**
     * Zeroes both counters in one commit, so reading them back gives the same 0 as a never-set
     * key.
     */
    public static void resetPasswordError(Context context) {

        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putInt(PASSWORD_ERROR_COUNT, 0);
        editor.putLong(PASSWORD_ERROR_TIME, 0);
        editor.commit();

    }

    /**
     * Resets the in-memory cardStatus and removes the token and profile strings below, since
     * putString with null removes a key; afterwards getUserInfo returns null because the token is
     * gone. The saved date is set to "" instead, which getSavedDateString also returns when the
     * key is absent.
     */
    public static void deleteLoginInfo(Context context) {

        cardStatus = -1;
        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putString(BaseConfig.PRE_TOKEN, null);
        editor.putString(BaseConfig.PRE_ICON_URL, null);
        editor.putString(BaseConfig.PRE_NAME, null);
        editor.putString(BaseConfig.PRE_PHONE, null);
        editor.putString(BaseConfig.PRE_DORMITORY, null);
        editor.putString(PRE_SAVED_DATE, "");
        editor.putString(BaseConfig.PRE_BELONG_SCHOOL,null);
        editor.putString(BaseConfig.PRE_ACCOUNT_TYPE,null);
        editor.putString(BaseConfig.PRE_WALLET_STATUS,null);
        editor.putString(BaseConfig.PRE_CITY_NAME,null);
        editor.putString(BaseConfig.PRE_SCHOOL_NAME,null);
        editor.putString(BaseConfig.PRE_IDCARD,null);
        editor.putString(BaseConfig.PRE_REAL_NAME,null);
        editor.commit();

    }

    /**
     * 清除缓存
     *
     * @param activity
     */
    public static void clearCache(Activity activity) {
        // The cache root comes from the application's "projectPath" parameter; only its contents
        // are deleted, and the directory itself is kept.
        MyApplication app = (MyApplication) activity.getApplication();
        File path = new File(app.getStringAppParam("projectPath"));
        if (path.exists() && path.isDirectory()) {
            for (File f : path.listFiles()) {
                deleteRecursively(f);
            }
            Toast.makeText(activity, "清除缓存成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "没有可清除的缓存", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Deletes depth first: children go before their parent because File.delete fails on a
     * non-empty directory. A null from listFiles, as on an I/O error, just skips the children.
     */
    private static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    deleteRecursively(c);
                }
            }
        }
        f.delete();
    }

    public static String getCurrentDateString(){
        // Gives a four-digit year, two-digit month and two-digit day joined by dashes, in the
        // device's default time zone; strings in this form sort in the same order as the dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateStr = sdf.format(currentTime);
        return dateStr;
    }

    public static String getSavedDateString(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE);
        // Returns "" when nothing is saved, the same value deleteLoginInfo writes.
        String res = sharedPreferences.getString(PRE_SAVED_DATE, "");
        return res;
    }

    public static void saveCurrentDateString(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putString(PRE_SAVED_DATE, getCurrentDateString());
        editor.commit();
    }

    /**
     * Any key can be passed; returns "" if that key has never been written.
     */
    public static String getSavedAdsDateString(Context context,String adsName){
        SharedPreferences sharedPreferences = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE);
        String res = sharedPreferences.getString(adsName, "");
        return res;
    }

    /**
     * Overwrites the key with the string from getCurrentDateString, so repeated calls on one day
     * store the same value.
     */
    public static void saveCurrentAdsDateString(Context context,String adsName){
        SharedPreferences.Editor editor = context.getSharedPreferences(BaseConfig.PRE_LOGIN_TAB, Context.MODE_PRIVATE).edit();
        editor.putString(adsName, getCurrentDateString());
        editor.commit();
    }
    
}
