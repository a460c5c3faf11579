/*
 * A page of stores as Gson reads it, with setters so the page can be changed after parsing.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of stores. lastOrderBy is not sent by the server: ApiUtil.getStores records the sort
 * order the page was fetched with, to match it against its cache.
 */
public class StoresResponse {
    /**
     * current_page runs up to last_page; both stay 0 if their keys are missing from the JSON.
     */
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<Store> data;
    /**
     * transient keeps Gson from reading or writing it, so it is null on every freshly parsed page
     * until set.
     */
    private transient String lastOrderBy;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<Store> getData() {
        return data;
    }

    public void setData(List<Store> data) {
        this.data = data;
    }

    public String getLastOrderBy() {
        return lastOrderBy;
    }

    public void setLastOrderBy(String lastOrderBy) {
        this.lastOrderBy = lastOrderBy;
    }
}
