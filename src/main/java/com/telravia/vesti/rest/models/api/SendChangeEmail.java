/*
 * Immutable body set in the constructor; the cnpj field goes out under tax_document, so the JSON
 * key and the Java name differ.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Body of sendChangeEmail: asks the brand to change the e-mail registered for a company.
 */
public class SendChangeEmail {
    @SerializedName("tax_document")
    private String cnpj;
    private String email;
    @SerializedName("scheme_url")
    private String schemeUrl;

    public SendChangeEmail(String cnpj, String email, String schemeUrl) {
        this.cnpj = cnpj;
        this.email = email;
        this.schemeUrl = schemeUrl;
    }
}
