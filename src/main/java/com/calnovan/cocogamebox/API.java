/*
 * Declares the Retrofit endpoints: a form-encoded POST that records a game name with a device id,
 * and a GET that fetches the game list as a JSON array.
 */
package com.calnovan.cocogamebox;

import com.google.gson.JsonArray;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("chat.php?action=insert_game")
    public Call<ResponseBody> insert(@Field("name") String name,@Field("android") String android);

    @GET("game.json")
    Call<JsonArray> games();
}
