package com.cydevia.cn.app.android_q_util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MiPictureHelper {
    /**
     * Reads the DATA column of the first row for the given content URI. It returns that value as a
     * path after converting it to a file URI and back, or null when the query gives no cursor, no
     * rows or no value.
     */
    public static String getAbPath(Context context, String uriPath){
        Uri uri = Uri.parse(uriPath) ;
        String img_path = getDataColumn(context, uri, null, null);
        if (img_path == null) {
            return null;
        }
        File file = new File(img_path);

        Uri fileUri = Uri.fromFile(file);
        return  fileUri.getPath();
    }

    /**
     * Returns the DATA column of the first matching row. Returns null when the query gives no
     * cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
