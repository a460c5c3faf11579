/*
 * Write-only request body: setters fill it and there are no getters. obs, address_id and datafrete
 * go out under their field names, and scheme_url and quotes_details through SerializedName.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of postQuote: one brand's cart with its observation, address and chosen freight.
 */
public class QuoteSendModel {
    @SerializedName("scheme_url")
    private String schemeUrl;
    private String obs;
    private String address_id;
    private Freight datafrete;
    @SerializedName("quotes_details")
    private List<QuotesDetail> quotesDetails;

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    /**
     * The whole Freight object is serialized, so its id, isMarked and schemeUrl travel along with
     * the description, price and delivery time.
     */
    public void setDatafrete(Freight datafrete) {
        this.datafrete = datafrete;
    }

    public void setQuotesDetails(List<QuotesDetail> quotesDetails) {
        this.quotesDetails = quotesDetails;
    }
}
