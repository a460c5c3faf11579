/*
 * Gson holder for the logged-in buyer's profile; every field is read-only and stays null when
 * missing from the JSON.
 */
package com.telravia.vesti.rest.models.api;

/**
 * The logged-in user (a buyer) and the company he buys for.
 */
public class User {
    private String id;
    private String name;
    private String email;
    private String phone;
    private String document;
    private Company company;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The company's CNPJ (tax document).
     */
    public String getDocument() {
        return document;
    }

    public Company getCompany() {
        return company;
    }

    /**
     * Holds only the id of the company object nested in the user's JSON.
     */
    public static class Company {
        private String id;

        public String getId() {
            return id;
        }
    }
}
