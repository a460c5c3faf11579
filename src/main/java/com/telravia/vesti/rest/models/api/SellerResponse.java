/*
 * Paging works as in BudgetResponse and CatalogResponse; data holds the sellers as UserResponse,
 * the same type ResponseUsers returns for a single seller.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of sellers.
 */
public class SellerResponse {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<UserResponse> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<UserResponse> getData() {
        return data;
    }
}
