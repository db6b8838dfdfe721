package com.cydevia.cn.app.myokhttputils.response;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;

/**
 * Answer of a request, delivered on the main thread: a 2xx answer whose body is a JSON object goes
 * to onSuccess, anything else (other status, other body, IO failure with status 0) to onFailure.
 */
public abstract class JsonResponseHandler {
    public void onSuccess(int statusCode, JSONObject response) {
    }

    public abstract void onFailure(int statusCode, String error_msg);

    public final void postResponse(Response response) {
        final int code = response.code();
        String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            postFailure(code, "fail read response body " + e);
            return;
        } finally {
            response.close();
        }
        if (!response.isSuccessful()) {
            postFailure(code, "fail status=" + code + " " + body);
            return;
        }
        try {
            final JSONObject json = new JSONObject(body);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(code, json);
                }
            });
        } catch (JSONException e) {
            postFailure(code, "fail parse jsonobject, body=" + body);
        }
    }

    public final void postFailure(final int statusCode, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(statusCode, msg);
            }
        });
    }
}
