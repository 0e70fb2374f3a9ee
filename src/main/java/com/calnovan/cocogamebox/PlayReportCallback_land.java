package com.calnovan.cocogamebox;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity_land$3 implements Callback<ResponseBody>
{
    public void onFailure(Call<ResponseBody> call, Throwable t)
    {
		;
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        try
        {
            if (response.body() != null) response.body().string();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

	public final MainActivity_land outer;

    public MainActivity_land$3(MainActivity_land activity)
    {
        outer = activity;
        
    }
}
