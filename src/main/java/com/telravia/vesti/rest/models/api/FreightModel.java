/*
 * Pairs the outcome Result with the Freight options; their ids stay 0, and isMarked stays false
 * unless the answer sets it.
 */
package com.telravia.vesti.rest.models.api;

import java.util.List;

/**
 * Answer of getFreight: the freight options for the cart.
 */
public class FreightModel {
    private Result result;
    private List<Freight> response;

    public Result getResult() {
        return result;
    }

    public List<Freight> getResponse() {
        return response;
    }
}
