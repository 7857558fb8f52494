package com.galtevel.softcashminur.retrofit;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's calls: each posts a JSON body and answers a JSON string.
 */
public interface ApiService {
    @POST("creditHistory")
    Call<String> getCreaditeHistory(@Body RequestBody body);

    @POST("friendList")
    Call<String> getFriendList(@Body RequestBody body);

    @POST("dailyCheckIn")
    Call<String> dailyCheckIn(@Body RequestBody body);

    @POST("friendCode")
    Call<String> friendCode(@Body RequestBody body);
}
