/*
 * Converts a JSON reply, as a Retrofit response or a raw string, into ResponseData with Gson. Both
 * overloads return null when parsing fails.
 */
package com.garnorio.club.client;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetrofitResponse {
    public static ResponseData getResponse(Response<ResponseBody> response) {
        ResponseData message = null;
        try {
            Gson gson = new Gson();
            // A null body throws inside the try and is caught, so the result is then null; the
            // body stream can be read only once.
            message = gson.fromJson(response.body().string(), ResponseData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    public static ResponseData getResponse(String  response) {
        ResponseData message = null;
        try {
            Gson gson = new Gson();
            // A null or empty string makes Gson return null, with no exception.
            message = gson.fromJson(response, ResponseData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
