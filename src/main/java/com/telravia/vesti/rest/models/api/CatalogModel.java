/*
 * Pairs the outcome Result with one CatalogResponse page, whose data list holds the BrandSalesItem
 * products.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getCatalog: one page of the brand's products.
 */
public class CatalogModel {
    private Result result;
    private CatalogResponse response;

    public Result getResult() {
        return result;
    }

    public CatalogResponse getResponse() {
        return response;
    }
}
