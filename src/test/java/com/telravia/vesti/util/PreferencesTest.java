/*
 * Checks that Preferences values survive a simulated app restart, and that clearAll removes the
 * token but keeps the login method. start clears Preferences' private static sharedPreferences
 * field by reflection and sets it up again from the application context. Every read after a start
 * therefore goes through a newly obtained SharedPreferences, not through state held in memory.
 */
package com.telravia.vesti.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /** As at a new start of the app: the static holder is empty, then set up from the context. */
    private static void start() throws Exception {
        Field holder = Preferences.class.getDeclaredField("sharedPreferences");
        holder.setAccessible(true);
        holder.set(null, null);
        Preferences.setSharePreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesPersistAndClearAllKeepsLoginMethod() throws Exception {
        start();
        Preferences.setToken("token-1");
        Preferences.setSpLoginMethod(1003);

        start();
        assertEquals("token-1", Preferences.getToken());

        Preferences.clearAll();
        start();
        assertNull(Preferences.getToken());
        assertEquals(1003, Preferences.getSpLoginMethod());
    }
}
