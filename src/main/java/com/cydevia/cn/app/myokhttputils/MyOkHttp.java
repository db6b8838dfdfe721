/*
 * Holds one OkHttpClient that every builder sends through. post() and upload() create a new
 * builder on each call, so builders share the client but never their url, headers or body.
 */
package com.cydevia.cn.app.myokhttputils;

import com.cydevia.cn.app.myokhttputils.builder.PostBuilder;
import com.cydevia.cn.app.myokhttputils.builder.UploadBuilder;

import okhttp3.OkHttpClient;

/**
 * Wraps one OkHttpClient and hands out request builders.
 */
public class MyOkHttp {
    private final OkHttpClient client;

    public MyOkHttp(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }

    public UploadBuilder upload() {
        return new UploadBuilder(this);
    }
}
