/*
 * Paging works as in BudgetResponse and SellerResponse: current_page and last_page are ints, and
 * data holds this page's BrandSalesItem products, the same type the cart stores.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a brand's products.
 */
public class CatalogResponse {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<BrandSalesItem> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<BrandSalesItem> getData() {
        return data;
    }
}
