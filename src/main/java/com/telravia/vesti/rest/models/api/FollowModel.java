/*
 * The outcome is read from response, not result, so use getResponse here where other answers use
 * getResult. getCustomer is null when the key is absent, and following, a primitive, reads false
 * when it has no value.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of follow. Unlike the other answers, its outcome block is "response"; "customer" tells
 * whether the customer now follows the store.
 */
public class FollowModel {
    private Result response;
    private Customer customer;

    public Result getResponse() {
        return response;
    }

    public Customer getCustomer() {
        return customer;
    }

    public static class Customer {
        private boolean following;

        public boolean getFollowing() {
            return following;
        }
    }
}
