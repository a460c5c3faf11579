/*
 * Pairs the outcome Result with a list of Filter entries, each an id and a name. Unlike the other
 * answers, the list has a setter, so callers can replace it after parsing.
 */
package com.telravia.vesti.rest.models.api;

import java.util.List;

/**
 * Answer of getCatalogFilter: the brand's product lists (filters) under a filter id.
 */
public class CatalogFilterModel {
    private Result result;
    private List<Filter> response;

    public Result getResult() {
        return result;
    }

    public List<Filter> getResponse() {
        return response;
    }

    public void setResponse(List<Filter> response) {
        this.response = response;
    }

    /**
     * Static nested class, so it can be built without an outer CatalogFilterModel instance.
     */
    public static class Filter {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
