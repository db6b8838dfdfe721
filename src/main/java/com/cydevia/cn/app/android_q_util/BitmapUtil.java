package com.cydevia.cn.app.android_q_util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cydevia.cn.app.app_manage.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG copy of a picture for upload.
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /** Returns the path of a compressed copy in the cache dir, or srcPath if it can't be decoded. */
    public static String compressImage(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) return srcPath;
        try {
            File out = File.createTempFile("small_", ".jpg", MyApplication.getInstance().getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        }
    }
}
