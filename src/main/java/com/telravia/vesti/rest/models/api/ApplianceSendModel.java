/*
 * Public fields go out under snake_case keys through SerializedName; both are sent as strings,
 * even the user id.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Body of appliance: registers this device for the user.
 */
public class ApplianceSendModel {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("device_key")
    public String deviceKey;
}
