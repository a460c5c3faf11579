/*
 * Pairs the outcome Result with one BrandSalesItem, the same type the cart table stores.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getProduct: the product with its packs, colors and images.
 */
public class ProductModel {
    private Result result;
    private BrandSalesItem response;

    public Result getResult() {
        return result;
    }

    public BrandSalesItem getResponse() {
        return response;
    }
}
