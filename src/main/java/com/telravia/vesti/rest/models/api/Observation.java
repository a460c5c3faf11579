/*
 * Room entity holding one note per row: id is the generated key, schemeUrl links the note to a
 * brand's cart, and observation is the free text. Nothing here limits a brand to one note, since
 * the key is only the id.
 */
package com.telravia.vesti.rest.models.api;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The note a buyer writes for a brand's quote (table cartDataObservation, id 0 until inserted).
 */
@Entity(tableName = "cartDataObservation")
public class Observation {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;
    @ColumnInfo(name = "scheme_url")
    private String schemeUrl;
    @ColumnInfo(name = "observation")
    private String observation;

    public long getId() {
        return id;
    }

    /**
     * Room writes the generated key back here after insert; keep it 0 for a new row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }
}
