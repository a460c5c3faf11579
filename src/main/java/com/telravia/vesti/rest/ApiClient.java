/*
 * Lazily creates and caches one Retrofit instance with a Gson converter, so every API call shares
 * its base URL and JSON handling.
 */
package com.telravia.vesti.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's single Retrofit instance. The base URL is read once, at first use, from the
 * system property vesti.api.url (it must end with "/"); without it the API is expected on this
 * machine.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "vesti.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;

    /**
     * synchronized so that two threads making the first call at once cannot build two instances. A
     * property set after the first call is never picked up.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // Retrofit's builder throws IllegalArgumentException for a base URL whose path does
            // not end in "/".
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
