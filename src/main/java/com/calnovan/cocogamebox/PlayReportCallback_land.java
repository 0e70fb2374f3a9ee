/*
 * Retrofit callback for a MainActivity_land request: the reply body is read fully into a string
 * and dropped. Failures are ignored, and an I/O error while reading only prints its stack trace.
 */
package com.calnovan.cocogamebox;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayReportCallback_land implements Callback<ResponseBody>
{
    public void onFailure(Call<ResponseBody> call, Throwable t)
    {
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        try
        {
            // string() consumes the whole body and closes it.
            if (response.body() != null) response.body().string();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

	public final MainActivity_land activity;

    public PlayReportCallback_land(MainActivity_land activity)
    {
        this.activity = activity;
    }
}
