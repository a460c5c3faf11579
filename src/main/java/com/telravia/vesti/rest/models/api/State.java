/*
 * Plain holder of an address state's id and name, read back from the JSON stored with the address;
 * it has no setters.
 */
package com.telravia.vesti.rest.models.api;

/**
 * The state of an address (stored as JSON in cartDataAddress.state).
 */
public class State {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
