package com.calnovan.cocogamebox;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity$3 implements Callback<ResponseBody> {
    public final MainActivity this$0;

    public MainActivity$3(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) response.body().string();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
