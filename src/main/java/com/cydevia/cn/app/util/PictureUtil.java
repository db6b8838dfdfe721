package com.cydevia.cn.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class PictureUtil {
    /** The picture a gallery pick returned. */
    public static Uri getImageUri(Context context, Intent data) {
        return data.getData();
    }

    /** The app's picture folder on external storage, made if missing. */
    public static File getAppRootDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "cydevia");
        dir.mkdirs();
        return dir;
    }
}
