/*
 * Entity used two ways: Gson maps it to and from the address endpoints, and Room persists it in
 * the cart table. Column names match the JSON keys, with @SerializedName where the Java name
 * differs; addressNumber, for example, is address_number in both. Because schemeUrl is the primary
 * key, a second address saved for the same brand has the same key as the first row.
 */
package com.telravia.vesti.rest.models.api;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery address of the company (address calls), and the one chosen for a brand's cart
 * (table cartDataAddress, one row per brand: scheme_url is the key). isMarked and scheme_url are
 * the cart's own; state and city are stored as JSON through DataTypeConverter.
 */
@Entity(tableName = "cartDataAddress")
public class Address {
    /**
     * Server-side id, not the Room key, so a stored row may hold null here.
     */
    @ColumnInfo(name = "id")
    private String id;
    @ColumnInfo(name = "address")
    private String address;
    @ColumnInfo(name = "complement")
    private String complement;
    @ColumnInfo(name = "neighborhood")
    private String neighborhood;
    @SerializedName("address_number")
    @ColumnInfo(name = "address_number")
    private String addressNumber;
    @ColumnInfo(name = "reference")
    private String reference;
    @ColumnInfo(name = "cep")
    private String cep;
    /**
     * Boxed Boolean, so a value absent from the JSON stays null rather than false.
     */
    @ColumnInfo(name = "billing")
    private Boolean billing;
    @ColumnInfo(name = "recipient")
    private String recipient;
    @ColumnInfo(name = "state")
    private State state;
    @ColumnInfo(name = "city")
    private City city;
    @ColumnInfo(name = "company_id")
    private String company_id;
    /**
     * Gson uses the field name as the JSON key, so the key is tittle.
     */
    @ColumnInfo(name = "tittle")
    private String tittle;
    /**
     * Primitive, so it is false when absent from the JSON and never null in the table. The
     * accessors isMarked and setMarked match the field marked under Room's getter rules.
     */
    @SerializedName("isMarked")
    @ColumnInfo(name = "isMarked")
    private boolean marked;
    @PrimaryKey
    @NonNull
    @SerializedName("scheme_url")
    @ColumnInfo(name = "scheme_url")
    private String schemeUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public Boolean getBilling() {
        return billing;
    }

    public void setBilling(Boolean billing) {
        this.billing = billing;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    /**
     * Changing it on a stored object makes a later save target another brand's row.
     */
    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
