/*
 * Stores and reads strings and Gson-serialised objects in one private SharedPreferences file.
 * Object keys are the type's name plus a caller suffix. The JSON goes through putString and
 * getString. Reads return null when nothing is stored or parsing fails.
 */
package com.evdarex.smartcampus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 保存/读取SharedPreferences存储(使用默认存储)
 */
public class SpUtils {
    private static final String DEFAULT_SP_NAME = "default_sp";

    /**
     * The key is the binary class name plus suffixKey, e.g. com.example.User with suffix "_1"
     * gives "com.example.User_1". A null suffix becomes the text "null" through string
     * concatenation.
     */
    public static <T> T getObject(Context ctx, Class<T> clazz, String suffixKey) {
        String json = getString(ctx, getKey(clazz) + suffixKey, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Type keys come from Type.toString(), which for a plain class puts "class " before the name.
     * So this overload and the Class overload do not find each other's entries for the same class.
     */
    public static <T> T getObject(Context ctx, Type type, String suffixKey) {
        String json = getString(ctx, getKey(type) + suffixKey, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The key uses the runtime class of obj, so a subclass instance is stored under the subclass
     * name. obj must not be null.
     */
    public static void putObject(Context ctx, Object obj, String suffixKey) {
        String json = new Gson().toJson(obj);
        putString(ctx, getKey(obj.getClass()) + suffixKey, json);
    }

    public static void putObject(Context ctx, Object obj, Type type, String suffixKey) {
        String json = new Gson().toJson(obj);
        putString(ctx, getKey(type) + suffixKey, json);
    }

    /**
     * Removes only the entry saved with an empty suffix; entries saved with any other suffix
     * remain.
     */
    public static void removeObject(Context ctx, Class<?> clazz) {
        String key = getKey(clazz);
        remove(ctx, key);
    }

    public static void removeObject(Context ctx, Type type) {
        String key = getKey(type);
        remove(ctx, key);
    }

    public static String getKey(Class<?> clazz) {
        return clazz.getName();
    }

    public static String getKey(Type type) {
        return type.toString();
    }

    public static void remove(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.remove(key);
        // commit() writes synchronously on the calling thread and returns only after the write.
        et.commit();
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(key, value);
        et.commit();
    }

    public static String getString(Context ctx, String key, String defValue) {
        SharedPreferences sp = ctx.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }
}
