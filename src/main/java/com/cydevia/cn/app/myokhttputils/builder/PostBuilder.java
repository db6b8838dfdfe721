package com.cydevia.cn.app.myokhttputils.builder;

import com.cydevia.cn.app.myokhttputils.MyOkHttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * POST with a form body: form() takes the encoded parameters (what ParamUtil.getMapParam returns),
 * so that a password stays out of the URL; without it the body is empty and the caller puts its
 * parameters in the URL query.
 */
public class PostBuilder extends OkHttpRequestBuilder<PostBuilder> {
    private String form = "";

    public PostBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    public PostBuilder form(String params) {
        this.form = params;
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form);
    }
}
