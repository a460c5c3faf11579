/*
 * Holds just the tag's name; there is no setter, so it is read-only.
 */
package com.telravia.vesti.rest.models.api;

/**
 * A tag of a store (see Utils.tagToStringArrayList).
 */
public class BrandTag {
    private String name;

    public String getName() {
        return name;
    }
}
