/*
 * Wraps one private SharedPreferences file behind a process-wide instance. get picks a typed
 * getter from the runtime type of the default, and set picks a typed putter from the type of the
 * value, so a key must be read with a default of the type it was stored with.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store over one SharedPreferences file. get returns the stored value in the
 * type of its default; set, put and putInt store a value in its own type.
 */
public final class Prefs {
    public static Prefs instance;
    public final Context context;
    public final SharedPreferences preferences;

    public Prefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("PREF_FILE", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent callers get one store; it always keeps the application
     * context, never the caller's own.
     */
    public static synchronized Prefs getInstance(Context context) {
        // A new application context (a new process or test) gets a new store.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Prefs(context.getApplicationContext());
        }
        return instance;
    }

    public Object get(Object defaultValue, String key) {
        // Example: get(0, "dark_mode") returns an Integer. A default that is none of these four
        // types, null included, is read as a String, and a default of any other non-String type
        // fails the cast.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public void set(Object value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after set already sees the new value.
        editor.apply();
    }

    public void put(Object value, String key) {
        set(value, key);
    }

    public void putInt(int value, String key) {
        set(value, key);
    }
}
