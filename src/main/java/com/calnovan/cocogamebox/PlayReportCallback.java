/*
 * Retrofit callback for a MainActivity request: the reply body is read fully into a string and
 * dropped. Failures are ignored, and an I/O error while reading only prints its stack trace.
 */
package com.calnovan.cocogamebox;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayReportCallback implements Callback<ResponseBody> {
    public final MainActivity activity;

    public PlayReportCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // string() consumes the whole body and closes it.
            if (response.body() != null) response.body().string();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
