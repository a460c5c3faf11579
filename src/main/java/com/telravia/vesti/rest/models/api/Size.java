/*
 * Keeps value and max as text and converts them only on read: getInt and getMaxInt both go through
 * toInt, which Packs and BrandSalesItem rely on so that bad data counts as 0 instead of throwing.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * One size cell of a pack item. In an open pack the value is the quantity ordered of that size; in
 * a closed pack it is the number of pieces of that size in one pack. maxValue is the stock of the
 * size (null: no limit). Values travel as numeric strings.
 */
public class Size {
    private String key;
    private String value;
    @SerializedName("max_value")
    private String maxValue;
    private boolean sell;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value as a number; 0 when it is missing or not a number.
     */
    public int getInt() {
        return toInt(value);
    }

    /**
     * Stores the number back as text, so a later getInt returns the same value.
     */
    public void setValue(int value) {
        this.value = String.valueOf(value);
    }

    public String getMaxValue() {
        return maxValue;
    }

    /**
     * Whether this size can be ordered.
     */
    public boolean getSell() {
        return sell;
    }

    /**
     * The max as a number, or null when the size has no max.
     */
    Integer getMaxInt() {
        // Package-private; a max that is present but not a number becomes 0, not null, so it
        // limits the size to nothing.
        return maxValue == null ? null : toInt(maxValue);
    }

    private static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Integer parsing comes first; a decimal such as "3.0" or "2.7" falls back to double
            // and is truncated toward zero, giving 3 and 2. Text beyond the int range also takes
            // the double path, and the cast clamps it to Integer.MAX_VALUE.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
