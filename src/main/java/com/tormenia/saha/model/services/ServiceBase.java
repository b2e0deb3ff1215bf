package com.tormenia.saha.model.services;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client of the panchanga server. Its address is the system property
 * "panchanga.url", by default the stand-in of stubs/ on this machine.
 */
public class ServiceBase {

    public static final String BASE_URL_PROPERTY = "panchanga.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8642/";

    private ServiceInterface serviceInterface;

    protected ServiceInterface getServiceInterface() {
        if (serviceInterface == null) {
            serviceInterface = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ServiceInterface.class);
        }
        return serviceInterface;
    }
}
