package com.cydevia.cn.app.myokhttputils.builder;

import com.cydevia.cn.app.myokhttputils.MyOkHttp;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * POST with an empty form body: the callers put every parameter in the URL query.
 */
public class PostBuilder extends OkHttpRequestBuilder<PostBuilder> {
    public PostBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    @Override
    protected RequestBody body() {
        return new FormBody.Builder().build();
    }
}
