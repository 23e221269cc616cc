/*
 * Sends a form over one shared OkHttp client and parses the JSON reply with Gson into a
 * BaseResponseBean of the caller's type. A transport error, a non-2xx status, an empty body or a
 * parse error all reach the caller as an IOException, so callers need to catch only that one type.
 */
package com.evdarex.smartcampus.util.threed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking form POST for the worker threads of this package; the reply is the usual envelope.
 */
class FormPost {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    static <T> BaseResponseBean<T> post(String url, Map<String, String> form, TypeToken<BaseResponseBean<T>> type)
            throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            // A null value is sent as an empty field, so a missing token still produces a valid
            // form.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            BaseResponseBean<T> reply = GSON.fromJson(response.body().charStream(), type.getType());
            // Gson returns null when the body holds no JSON at all.
            if (reply == null) {
                throw new IOException("empty reply");
            }
            return reply;
        } catch (RuntimeException parse) {
            throw new IOException(parse);
        }
    }
}
