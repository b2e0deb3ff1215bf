/*
 * Passes time, date and zone straight to the service interface's Panchanga request.
 */
package com.tormenia.saha.model.services;

import retrofit2.Call;

public class BaseService extends ServiceBase{

    Call<String> getPanchangaDetails(String time, String date, String zone){
        return getServiceInterface().getPanchangaDetails(time, date, zone);
    }
}
