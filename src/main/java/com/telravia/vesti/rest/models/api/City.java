/*
 * Read-only id and name pair; both are text, and nothing here checks that they are present.
 */
package com.telravia.vesti.rest.models.api;

/**
 * The city of an address (stored as JSON in cartDataAddress.city).
 */
public class City {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
