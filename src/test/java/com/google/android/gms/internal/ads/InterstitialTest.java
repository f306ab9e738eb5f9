/*
 * Robolectric tests that check what k passes to the ut2 it keeps in its private field manager.
 * They read that field by reflection and compare the fields where ut2 records each argument with
 * what was handed to k. A third test expects new k(null) to throw with a fixed message.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.k;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * Is both a c_2 and a yp2, so one object can be seen in both listener fields of ut2.
     */
    static class ClickListener extends c_2 implements yp2 {
    }

    @Test
    public void listenerAlwaysReachesBAndOnlyYp2ReachesH() throws Exception {
        k ad = new k(RuntimeEnvironment.getApplication());
        Field field = k.class.getDeclaredField("manager");
        // Needed because the private field is read from outside k; a missing field name already
        // fails at getDeclaredField with NoSuchFieldException.
        field.setAccessible(true);
        ut2 manager = (ut2) field.get(ad);

        ClickListener clicks = new ClickListener();
        ad.c(clicks);
        assertSame(clicks, manager.listener);
        assertSame(clicks, manager.yp2Listener);

        // A c_2 that is not a yp2: listener is expected to change while yp2Listener keeps the
        // earlier object.
        c_2 plain = new c_2();
        ad.c(plain);
        assertSame(plain, manager.listener);
        assertSame(clicks, manager.yp2Listener);

        // null is expected to clear both fields, not only listener.
        ad.c(null);
        assertNull(manager.listener);
        assertNull(manager.yp2Listener);
    }

    @Test
    public void iHandsItsFlagToTheManager() throws Exception {
        k ad = new k(RuntimeEnvironment.getApplication());
        Field field = k.class.getDeclaredField("manager");
        field.setAccessible(true);
        ad.i(false);
        assertFalse(((ut2) field.get(ad)).flagK);
    }

    @Test
    public void nullContextIsRefused() {
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new k(null));
        assertEquals("Context cannot be null", refused.getMessage());
    }
}
