/*
 * Write-only body part: qtde is sent as text, so callers convert the pack count to a string, and
 * itens reuses the Iten type of the product packs.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One product of a quote: its first pack's items (colors and sizes) and, for closed packs, the
 * number of packs.
 */
public class QuotesDetail {
    @SerializedName("product_id")
    private String productId;
    private String qtde;
    private List<Iten> itens;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQtde(String qtde) {
        this.qtde = qtde;
    }

    public void setItens(List<Iten> itens) {
        this.itens = itens;
    }
}
