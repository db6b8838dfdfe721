/*
 * Collects the url and headers, asks the subclass for a body at send time and posts the request
 * asynchronously on the shared client. OkHttp's callback thread hands the result to
 * JsonResponseHandler, which moves it to the main thread; an IO failure is reported with status 0.
 */
package com.cydevia.cn.app.myokhttputils.builder;

import com.cydevia.cn.app.myokhttputils.MyOkHttp;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Common part of the builders: url, headers, and sending a POST whose answer goes to a
 * JsonResponseHandler. T is the concrete builder, so chained calls keep their type.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected final MyOkHttp myOkHttp;
    protected String url;
    protected final Headers.Builder headers = new Headers.Builder();

    OkHttpRequestBuilder(MyOkHttp myOkHttp) {
        this.myOkHttp = myOkHttp;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.add(key, value);
        return (T) this;
    }

    protected abstract RequestBody body();

    /**
     * url() must be called first. body() is built here, so every form field or part added before
     * enqueue is sent. addHeader appends, so a repeated key sends the header twice.
     */
    public void enqueue(final JsonResponseHandler handler) {
        Request request = new Request.Builder().url(url).headers(headers.build()).post(body()).build();
        myOkHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.postFailure(0, "fail status=0 " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                handler.postResponse(response);
            }
        });
    }
}
