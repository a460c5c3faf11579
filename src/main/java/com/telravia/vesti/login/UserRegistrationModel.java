/*
 * Holds the six registration form values, filled once through the constructor and read through
 * getters. There are no setters, so a changed value needs a new instance.
 */
package com.telravia.vesti.login;

/**
 * What the registration form collects; ApiUtil.registerUser sends it.
 */
public class UserRegistrationModel {
    private String cnpj;
    private String email;
    private String password;
    private String name;
    private String phoneNumber;
    private String schemeUrl;

    /**
     * Parameters come in the same order as the fields. Nothing is checked here, so empty or null
     * values are kept unchanged.
     */
    public UserRegistrationModel(String cnpj, String email, String password, String name, String phoneNumber, String schemeUrl) {
        this.cnpj = cnpj;
        this.email = email;
        this.password = password;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.schemeUrl = schemeUrl;
    }

    public String getCnpj() {
        return cnpj;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }
}
