/*
 * Immutable request body: all three values are set once in the constructor and have no getters.
 * totalPrice and totalQuantity go out under snake_case keys, cep under its own name.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getFreight: the destination zip code and the cart's totals (Utils.getTotalPrice /
 * getTotalCount).
 */
public class FreightSendModel {
    private String cep;
    @SerializedName("total_price")
    private float totalPrice;
    @SerializedName("total_quantity")
    private int totalQuantity;

    public FreightSendModel(String cep, float totalPrice, int totalQuantity) {
        this.cep = cep;
        this.totalPrice = totalPrice;
        this.totalQuantity = totalQuantity;
    }
}
