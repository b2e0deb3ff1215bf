/*
 * Runs the Panchanga request asynchronously and reports the outcome through the default EventBus
 * rather than a return value. getPanchangaDetails posts a loading event, then enqueues the call.
 * The callback later posts events to hide loading and to deliver either the detail or a failure.
 * Callers must subscribe to these events to see any result.
 */
package com.tormenia.saha.model.services;

import android.content.Context;
import android.widget.Toast;

import com.tormenia.saha.view.event.HideLoadingEvent;
import com.tormenia.saha.view.event.PanchangaDetailEvent;
import com.tormenia.saha.view.event.ServerFailedEvent;
import com.tormenia.saha.view.event.ShowLoadingEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceManager {

    private BaseService baseService;


    public ServiceManager(BaseService baseService) {
        this.baseService = baseService;
    }

    public void callAPI(Context context) {
        Toast.makeText(context, "Dagger working :) API Called...", Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns at once; results arrive only as events posted from the Retrofit callback.
     */
    public void getPanchangaDetails(String time, String date, String zone) {
        EventBus.getDefault().post(new ShowLoadingEvent());
        baseService.getPanchangaDetails(time, date, zone).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                EventBus.getDefault().post(new HideLoadingEvent());
                // Any HTTP response lands here, including an error status, so the detail event may
                // carry a null body.
                EventBus.getDefault().post(new PanchangaDetailEvent(response.body()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures post no detail event; subscribers see loading end and the failure.
                EventBus.getDefault().post(new HideLoadingEvent());
                EventBus.getDefault().post(new ServerFailedEvent());
            }
        });
    }
}
