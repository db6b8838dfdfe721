/*
 * Builds a multipart form body: each addFile or addParam appends a part in call order, and a null
 * param value goes out as an empty field. body() builds it when enqueue sends. OkHttp refuses a
 * multipart body with no parts, so at least one add must come before enqueue.
 */
package com.cydevia.cn.app.myokhttputils.builder;

import com.cydevia.cn.app.myokhttputils.MyOkHttp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * multipart/form-data POST of files and form fields.
 */
public class UploadBuilder extends OkHttpRequestBuilder<UploadBuilder> {
    private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public UploadBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    public UploadBuilder addFile(String key, File file) {
        parts.addFormDataPart(key, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public UploadBuilder addParam(String key, String value) {
        parts.addFormDataPart(key, value == null ? "" : value);
        return this;
    }

    @Override
    protected RequestBody body() {
        return parts.build();
    }
}
