/*
 * Retrofit service listing the server's REST endpoints, each relative to the base URL of the
 * Retrofit instance that creates it. Every call returns a raw ResponseBody, which callers parse
 * themselves, for example through RetrofitResponse.
 */
package com.garnorio.club.client;

import com.garnorio.club.models.Birthday;
import com.garnorio.club.models.Event;
import com.garnorio.club.models.Member;
import com.garnorio.club.models.Session;
import com.garnorio.club.models.User;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {
    @POST("rest/Users/userAdd")
    Call<ResponseBody> signUp(@Body User user);

    @POST("rest/Users/authentication")
    Call<ResponseBody> authentication(@Body User user);

    /**
     * The session is passed explicitly as the Cookie header value here, and likewise in member and
     * getProfile.
     */
    @POST("rest/Users/checkSession")
    Call<ResponseBody> checkSession(@Header("Cookie")String cookie);

    @POST("rest/Users/forgetPassword")
    Call<ResponseBody> forgetPassword(@Body Session session);

    @POST("rest/Users/logout")
    Call<ResponseBody> logout(@Body Session session);

    @POST("rest/Member/birthdayList")
    Call<ResponseBody> birthday(@Body Birthday birthday);

    @POST("rest/Event/search")
    Call<ResponseBody> event(@Body Event event);

    @POST("rest/Member/search")
    Call<ResponseBody> member(@Header("Cookie")String cookie,@Body Member member);

    @POST("rest/Users/editMyProfile")
    Call<ResponseBody> getProfile(@Header("Cookie")String session);

    /**
     * id is substituted into the path, e.g. id 7 requests rest/Member/edit/7.
     */
    @GET("rest/Member/edit/{id}")
    Call<ResponseBody> getMember(@Path("id") int id);
}
