package com.telravia.vesti.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private static final List<Consumer<Boolean>> SET_FLAG = Arrays.asList(Preferences::setLoginMethodIsCnpj,
            Preferences::setLoginMethodIsCpf, Preferences::setIsLoggedIn, Preferences::setShowBrandName,
            Preferences::setFreightAuction, Preferences::setToolTipShowed, Preferences::setHasStockControl,
            v -> Preferences.setSendedDeviceId());
    private static final List<Function<Boolean, Boolean>> GET_FLAG = Arrays.asList(Preferences::getLoginMethodIsCnpj,
            Preferences::getLoginMethodIsCpf, Preferences::getIsLoggedIn, d -> Preferences.shouldShowBrandName(),
            Preferences::getFreightAuction, Preferences::getToolTipShowed, Preferences::getHasStockControl,
            d -> Preferences.isDeviceIdSended());
    private static final List<Consumer<String>> SET_TEXT = Arrays.asList(Preferences::setToken, Preferences::setCnpj,
            Preferences::setName, Preferences::setEmail, Preferences::setPhoneNumber, Preferences::setUserId,
            Preferences::setCompanyId, Preferences::setDeviceId, Preferences::setSpCatalogueOnlineSchemeUrl,
            Preferences::setSpCatalogueOnlineSocialName, Preferences::setSpCatalogueOnlineIcon);
    private static final List<Supplier<String>> GET_TEXT = Arrays.asList(Preferences::getToken, Preferences::getCnpj,
            Preferences::getName, Preferences::getEmail, Preferences::getPhoneNumber, Preferences::getUserId,
            Preferences::getCompanyId, Preferences::getDeviceId, Preferences::getSpCatalogueOnlineSchemeUrl,
            Preferences::getSpCatalogueOnlineSocialName, Preferences::getSpCatalogueOnlineIcon);

    /** As at a new start of the app: the static holder is empty, then set up from the context. */
    private static void start() throws Exception {
        Field holder = Preferences.class.getDeclaredField("sharedPreferences");
        holder.setAccessible(true);
        holder.set(null, null);
        Preferences.setSharePreference(RuntimeEnvironment.getApplication());
    }

    private static void assertFlags(int onlyOn) {
        for (int i = 0; i < GET_FLAG.size(); i++) {
            assertEquals("flag " + i, i == onlyOn, GET_FLAG.get(i).apply(false));
        }
    }

    @Test
    public void valuesPersistAndClearAllKeepsLoginMethod() throws Exception {
        start();
        assertEquals(1001, Preferences.getSpLoginMethod());
        for (int i = 0; i < SET_FLAG.size(); i++) {
            Preferences.clearAll();
            SET_FLAG.get(i).accept(true);
            start();
            assertFlags(i);
        }
        for (int i = 0; i < SET_TEXT.size(); i++) {
            SET_TEXT.get(i).accept("value " + i);
        }
        Preferences.setSpLoginMethod(1003);
        Preferences.setIsLoggedIn(true);

        start();
        for (int i = 0; i < GET_TEXT.size(); i++) {
            assertEquals("value " + i, GET_TEXT.get(i).get());
        }
        assertEquals(1003, Preferences.getSpLoginMethod());
        assertEquals("value 0", RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_moda", Context.MODE_PRIVATE).getString("token", null));

        Preferences.clearAll();
        start();
        for (Supplier<String> getter : GET_TEXT) {
            assertNull(getter.get());
        }
        assertFlags(-1);
        assertEquals(true, Preferences.getIsLoggedIn(true));
        assertEquals(1003, Preferences.getSpLoginMethod());
    }
}
