package com.solnevik.common.data.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.solnevik.common.ContextWrapper;

/**
 * Config values (JSON text) kept in SharedPreferences named after their group. The main process
 * uses the direct* methods; other processes reach the main one through this provider, at
 * content://&lt;package&gt;.config/&lt;group&gt;/&lt;key&gt;.
 */
public class AppContentProvider extends ContentProvider {

    private static SharedPreferences prefs(String group) {
        return ContextWrapper.getContext().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    private static Uri uri(String group, String key) {
        return Uri.parse("content://" + ContextWrapper.getContext().getPackageName() + ".config/" + group + "/" + key);
    }

    public static String directValue(String group, String key) {
        return prefs(group).getString(key, null);
    }

    public static void directUpdateValue(String group, String key, String jsonValue) {
        prefs(group).edit().putString(key, jsonValue).apply();
    }

    public static void directRemoveValue(String group, String key) {
        prefs(group).edit().remove(key).apply();
    }

    public static String queryValue(String group, String key) {
        try (Cursor cursor = ContextWrapper.getContentResolver().query(uri(group, key), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static void updateValue(String group, String key, String jsonValue) {
        ContentValues values = new ContentValues();
        values.put("value", jsonValue);
        ContextWrapper.getContentResolver().update(uri(group, key), values, null, null);
    }

    public static void removeValue(String group, String key) {
        ContextWrapper.getContentResolver().delete(uri(group, key), null, null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        cursor.addRow(new Object[]{directValue(uri.getPathSegments().get(0), uri.getPathSegments().get(1))});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        directUpdateValue(uri.getPathSegments().get(0), uri.getPathSegments().get(1), values.getAsString("value"));
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        directRemoveValue(uri.getPathSegments().get(0), uri.getPathSegments().get(1));
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
