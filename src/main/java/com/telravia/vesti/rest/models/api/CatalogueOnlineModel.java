/*
 * Pairs the outcome Result with a single Store object; read the Result before using it.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getCatalogueOnline: the brand this app shows.
 */
public class CatalogueOnlineModel {
    private Result result;
    private Store response;

    public Result getResult() {
        return result;
    }

    public Store getResponse() {
        return response;
    }
}
