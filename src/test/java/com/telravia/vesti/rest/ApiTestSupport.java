/*
 * Base class for the API tests: before each test it starts the shared ApiStandIn, and tests then
 * call ApiUtil methods and block on the LiveData each one returns. await lets posted values arrive
 * by idling the Robolectric main looper. success builds on it and asserts a SUCCESS result that
 * carries data. token logs in with the seeded credentials, so tests that need a login share this
 * one path.
 */
package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.telravia.vesti.apistub.ApiStandIn;
import com.telravia.vesti.rest.models.Resource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs ApiUtil against the API stand-in (seeded user and brand) and reads what its LiveData posts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestSupport {
    /**
     * Seeded brand and login used by every subclass; the expected names, prices and ids in the
     * tests belong to this brand.
     */
    static final String BRAND = "mariadutrajeans";
    static final String EMAIL = "compras@lojaexemplo.com.br";
    static final String PASSWORD = "vesti123";
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void startStandIn() {
        ApiStandIn.startShared();
    }

    /**
     * The first posted value that is not loading.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        // Polls 1500 times with a 20 ms sleep, about 30 seconds, before failing. Each pass idles
        // the main looper so values posted from background callbacks reach the LiveData. A
        // Resource still in LOADING is treated as no answer yet. Any other non-null value,
        // including one that is not a Resource, returns at once.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && !(value instanceof Resource && ((Resource<?>) value).status == Resource.Status.LOADING)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing posted");
    }

    static <T> T success(LiveData<Resource<T>> data) throws InterruptedException {
        Resource<T> r = await(data);
        // The Resource message is passed as the assertion message, so a failed call reports its
        // own error text.
        assertEquals(r.message, Resource.Status.SUCCESS, r.status);
        assertNotNull(r.data);
        return r.data;
    }

    static String token() throws InterruptedException {
        // The login result is awaited without a status check and read straight for its token.
        return await(ApiUtil.login(EMAIL, PASSWORD, BRAND)).getLoginModel().getToken();
    }
}
