/*
 * One class is both a parsed freight option and a Room row: the server's keys map straight onto
 * the field names, and isMarked alone is tied to its field through SerializedName. valor_frete is
 * a boxed Float, so a missing price stays null rather than 0, and any sum over it must check for
 * null. Rows for one brand's cart are told apart by schemeUrl, and the chosen option by marked.
 */
package com.telravia.vesti.rest.models.api;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A freight option (getFreight): description, price and delivery time; and the options kept for
 * a brand's cart (table cartDataFreight, isMarked on the chosen one). id is the cart row's own key
 * (0 until inserted), not sent by the server.
 */
@Entity(tableName = "cartDataFreight")
public class Freight {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;
    @ColumnInfo(name = "descricao")
    private String descricao;
    @ColumnInfo(name = "valor_frete")
    private Float valor_frete;
    @ColumnInfo(name = "prazo")
    private String prazo;
    @SerializedName("isMarked")
    @ColumnInfo(name = "isMarked")
    private boolean marked;
    @ColumnInfo(name = "schemeUrl")
    private String schemeUrl;

    public long getId() {
        return id;
    }

    /**
     * Room writes the generated key back through this setter; keep it 0 for a new row so
     * autoGenerate assigns one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Float getValor_frete() {
        return valor_frete;
    }

    public void setValor_frete(Float valor_frete) {
        this.valor_frete = valor_frete;
    }

    public String getPrazo() {
        return prazo;
    }

    public void setPrazo(String prazo) {
        this.prazo = prazo;
    }

    public boolean isMarked() {
        return marked;
    }

    /**
     * Nothing here unmarks the other options of the same cart when one is marked.
     */
    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
