/*
 * Read-only color entry; callers choose between drawing code and loading stamp or stampSmall by
 * calling isStamp first.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * A product color: a plain color code ("#RRGGBB") or a stamp (print) image with its thumbnail.
 */
public class Color {
    private String name;
    private String code;
    private String stamp;
    @SerializedName("stamp_small")
    private String stampSmall;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getStamp() {
        return stamp;
    }

    public String getStampSmall() {
        return stampSmall;
    }

    /**
     * A color is a stamp when it has a stamp image.
     */
    public boolean isStamp() {
        // An empty stamp string counts as no stamp, the same as null. code is not checked, so a
        // color may have neither a code nor a stamp.
        return stamp != null && !stamp.isEmpty();
    }
}
