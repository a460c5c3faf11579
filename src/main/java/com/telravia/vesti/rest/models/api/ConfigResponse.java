/*
 * Three boolean settings read from snake_case keys; as primitives, each stays false when its key
 * is missing, so an empty config turns every option off. The getters use a get prefix rather than
 * is.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of getConfigs: the app's settings for a brand (stored in Preferences).
 */
public class ConfigResponse {
    @SerializedName("has_stock_control")
    private boolean hasStockControl;
    @SerializedName("freight_auction")
    private boolean freightAuction;
    @SerializedName("show_brand_name")
    private boolean showBrandName;

    public boolean getHasStockControl() {
        return hasStockControl;
    }

    public boolean getFreightAuction() {
        return freightAuction;
    }

    public boolean getShowBrandName() {
        return showBrandName;
    }
}
