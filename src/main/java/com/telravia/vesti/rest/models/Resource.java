/*
 * Immutable wrapper that screens observe and branch on. As MainActivity and BudgetDetailFragment
 * show, data is read on SUCCESS and message on ERROR.
 */
package com.telravia.vesti.rest.models;

/**
 * A value with its loading state: loading while the request runs, then success with the data or
 * error with a message (and, for some calls, the data that came with the error).
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING}

    public final Status status;
    public final T data;
    public final String message;

    /**
     * Private, so every instance comes from one of the three factories; only error sets a message,
     * and success and loading always leave it null.
     */
    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
