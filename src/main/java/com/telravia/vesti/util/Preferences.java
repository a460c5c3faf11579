/*
 * Keeps the app's session and settings values in one private SharedPreferences file through static
 * typed getters and setters, each of which hands a key constant to one of six private helpers.
 * setSharePreference must run with a Context before any other call, because every helper
 * dereferences the static sharedPreferences field, which stays null until then. Writes go through
 * Editor.apply, so a read right after a write sees the new value in memory while the disk write
 * finishes in the background. clearAll resets the file but carries the stored login method across
 * the reset.
 */
package com.telravia.vesti.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * Name of the preferences file opened in setSharePreference; values written under another file
     * name are not seen here.
     */
    private static final String SHARED_PREFERENCE_FILE = "app_moda";

    /**
     * Keys inside the file; renaming one leaves values already stored under the old key
     * unreachable, so existing installs lose them.
     */
    private static final String SP_LOGIN_METHOD_IS_CNPJ = "loginMethodIsCnpj";
    private static final String SP_LOGIN_METHOD_IS_CPF = "loginMethodIsCpf";
    private static final String SP_ISLOGGEDIN = "isloggedin";
    private static final String SP_TOKEN = "token";
    private static final String SP_CNPJ = "cnpj";
    private static final String SP_NAME = "name";
    private static final String SP_EMAIL = "email";
    private static final String SP_PHONE_NUMBER= "phone_number";
    private static final String SP_USER_ID= "user_id";
    private static final String SP_COMPANY_ID= "company_id";
    private static final String SP_DEVICE_ID= "device_id";
    /**
     * Despite its text, this key holds the flag read and written by getToolTipShowed and
     * setToolTipShowed.
     */
    private static final String SP_GRID_PRESS_TO_CLEAR = "grid_press_to_clear";
    private static final String SP_HAS_SENDED_DEVICE_ID = "has_sended_device_id";
    private static final String SP_SHOW_BRAND_NAME = "show_brand_name";
    private static final String SP_HAS_FREIGHT_AUCTION = "has_freight_auction";
    private static final String SP_LOGIN_METHOD = "loginMethods";
    private static final String SP_HAS_STOCK_CONTROL = "configsstockcontrol";
    private static final String SP_CATALOGUE_ONLINE_SCHEME_URL = "catalogue_online_scheme_url";
    private static final String SP_CATALOGUE_ONLINE_SOCIAL_NAME = "catalogue_online_social_name";
    private static final String SP_CATALOGUE_ONLINE_ICON = "catalogue_online_icon";

    /**
     * Shared by every accessor and set once by setSharePreference; any getter or setter called
     * before that throws NullPointerException.
     */
    private static SharedPreferences sharedPreferences;

    public static boolean getLoginMethodIsCnpj(boolean defValue) {
        return getBoolean(SP_LOGIN_METHOD_IS_CNPJ, defValue);
    }

    /**
     * The Boolean is unboxed when passed to setBoolean, so a null argument throws
     * NullPointerException; the same holds for every Boolean setter here.
     */
    public static void setLoginMethodIsCnpj(Boolean value) {
        setBoolean(SP_LOGIN_METHOD_IS_CNPJ, value);
    }

    public static boolean getLoginMethodIsCpf(boolean defValue) {
        return getBoolean(SP_LOGIN_METHOD_IS_CPF, defValue);
    }

    public static void setLoginMethodIsCpf(Boolean value) {
        setBoolean(SP_LOGIN_METHOD_IS_CPF, value);
    }

    public static boolean getIsLoggedIn(boolean defValue) {
        return getBoolean(SP_ISLOGGEDIN, defValue);
    }

    public static void setIsLoggedIn(Boolean value) {
        setBoolean(SP_ISLOGGEDIN, value);
    }

    /**
     * Returns null when no token was ever stored or after clearAll, since getString uses null as
     * its default.
     */
    public static String getToken() {
        return getString(SP_TOKEN);
    }

    public static void setToken(String value) {
        setString(SP_TOKEN, value);
    }

    public static String getCnpj() {
        return getString(SP_CNPJ);
    }

    public static void setCnpj(String value) {
        setString(SP_CNPJ, value);
    }

    public static String getName() {
        return getString(SP_NAME);
    }

    public static void setName(String value) {
        setString(SP_NAME, value);
    }

    public static String getEmail() {
        return getString(SP_EMAIL);
    }

    public static void setEmail(String value) {
        setString(SP_EMAIL, value);
    }

    public static String getPhoneNumber() {
        return getString(SP_PHONE_NUMBER);
    }

    public static void setPhoneNumber(String value) {
        setString(SP_PHONE_NUMBER, value);
    }

    public static String getUserId() {
        return getString(SP_USER_ID);
    }

    public static void setUserId(String value) {
        setString(SP_USER_ID, value);
    }

    public static String getCompanyId() {
        return getString(SP_COMPANY_ID);
    }

    public static void setCompanyId(String value) {
        setString(SP_COMPANY_ID, value);
    }

    public static String getDeviceId() {
        return getString(SP_DEVICE_ID);
    }

    public static void setDeviceId(String value) {
        setString(SP_DEVICE_ID, value);
    }

    /**
     * False until setSendedDeviceId runs; only clearAll removes the flag again.
     */
    public static boolean isDeviceIdSended(){
        return getBoolean(SP_HAS_SENDED_DEVICE_ID, false);
    }

    public static void setSendedDeviceId(){
        setBoolean(SP_HAS_SENDED_DEVICE_ID, true);
    }

    public static void setShowBrandName(Boolean value) {
        setBoolean(SP_SHOW_BRAND_NAME, value);
    }

    public static boolean shouldShowBrandName(){
        return getBoolean(SP_SHOW_BRAND_NAME, false);
    }

    public static void setFreightAuction(Boolean value) {
        setBoolean(SP_HAS_FREIGHT_AUCTION, value);
    }

    public static boolean getFreightAuction(boolean defValue) {
        return getBoolean(SP_HAS_FREIGHT_AUCTION, defValue);
    }

    public static boolean getToolTipShowed(boolean defValue) {
        return getBoolean(SP_GRID_PRESS_TO_CLEAR, defValue);
    }

    public static void setToolTipShowed(Boolean value) {
        setBoolean(SP_GRID_PRESS_TO_CLEAR, value);
    }

    /**
     * Returns 1001 when no value is stored, the fixed default of getInt.
     */
    public static int getSpLoginMethod() {
        return getInt(SP_LOGIN_METHOD);
    }

    public static void setSpLoginMethod(int value) {
        setInt(SP_LOGIN_METHOD, value);
    }

    public static boolean getHasStockControl(boolean defValue) {
        return getBoolean(SP_HAS_STOCK_CONTROL, defValue);
    }

    public static void setHasStockControl(Boolean value) {
        setBoolean(SP_HAS_STOCK_CONTROL, value);
    }

    public static String getSpCatalogueOnlineSchemeUrl() {
        return getString(SP_CATALOGUE_ONLINE_SCHEME_URL);
    }

    public static void setSpCatalogueOnlineSchemeUrl(String schemeUrl) {
        setString(SP_CATALOGUE_ONLINE_SCHEME_URL, schemeUrl);
    }

    public static String getSpCatalogueOnlineSocialName() {
        return getString(SP_CATALOGUE_ONLINE_SOCIAL_NAME);
    }

    public static void setSpCatalogueOnlineSocialName(String socialName) {
        setString(SP_CATALOGUE_ONLINE_SOCIAL_NAME, socialName);
    }

    public static String getSpCatalogueOnlineIcon() {
        return getString(SP_CATALOGUE_ONLINE_ICON);
    }

    public static void setSpCatalogueOnlineIcon(String iconUrl) {
        setString(SP_CATALOGUE_ONLINE_ICON, iconUrl);
    }

    /**
     * The login method is read before clear and written back after it, so it survives the reset;
     * reading it after clear would give the default instead. If it was 3, the file ends holding
     * only loginMethods = 3; if it was never stored, 1001 is now written explicitly.
     */
    public static void clearAll() {
        int loginMethod = getSpLoginMethod();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        setSpLoginMethod(loginMethod);
    }

    /**
     * apply updates the in-memory map at once and writes to disk asynchronously, so each setter
     * returns without waiting for storage.
     */
    private static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        spEditor.putBoolean(key, value);
        spEditor.apply();
    }

    private static boolean getBoolean(String name, boolean defValue) {
        return sharedPreferences.getBoolean(name, defValue);
    }

    private static void setString(String key, String value) {
        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        spEditor.putString(key, value);
        spEditor.apply();
    }

    private static String getString(String name) {
        // Absent string keys come back as null, never as an empty string.
        return sharedPreferences.getString(name, null);
    }

    private static void setInt(String key, int value){
        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        spEditor.putInt(key, value);
        spEditor.apply();
    }

    private static int getInt(String name){
        // Absent int keys come back as 1001.
        return sharedPreferences.getInt(name, 1001);
    }

    /**
     * Only the first call opens the file in MODE_PRIVATE; later calls with any Context keep the
     * instance already held.
     */
    public static void setSharePreference(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE);
        }
    }

}
