/*
 * Keeps the running application in a static field and builds one HTTP client for the whole app.
 * That client has a 15-second connect timeout and 30-second read and write timeouts, and it is
 * wrapped in MyOkHttp. Screens reach the wrapper through getInstance().getMyOkHttp().
 */
package com.cydevia.cn.app.app_manage;

import android.app.Application;

import com.cydevia.cn.app.myokhttputils.MyOkHttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: holds itself for getInstance() and the one OkHttp wrapper every request uses.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private MyOkHttp myOkHttp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getInstance returns null.
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        myOkHttp = new MyOkHttp(client);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public MyOkHttp getMyOkHttp() {
        return myOkHttp;
    }
}
