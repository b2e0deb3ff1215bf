/*
 * Declares a GET to pan.php that sends time, date and zone as query parameters.
 */
package com.tormenia.saha.model.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceInterface {
    @GET("pan.php")
    Call<String> getPanchangaDetails(@Query("time") String time, @Query("date") String date, @Query("zone") String zone);


}
