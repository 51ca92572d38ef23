/*
 * Answers media queries in tests: every query, whatever its URI, projection or selection, returns
 * a one-row cursor whose single DATA column holds the absolute path of picture, and every URI
 * reports image/jpeg. Writes change nothing: insert gives null, delete and update give 0.
 */
package com.velmenia.hemainew;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** The device's gallery ("media"): every picture picked is the file a test put in {@link #picture}. */
public class Gallery extends ContentProvider {
    /**
     * Static and shared by every instance; it must be set before the app queries, since a null
     * picture makes query throw NullPointerException.
     */
    public static File picture;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{picture.getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
