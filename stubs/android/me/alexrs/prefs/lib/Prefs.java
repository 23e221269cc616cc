// Stand-in for the preferences library (no registry serves it): stores values in SharedPreferences.
package me.alexrs.prefs.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class Prefs {
    private final SharedPreferences mPreferences;

    private Prefs(Context context) {
        mPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public void save(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).apply();
    }
}
