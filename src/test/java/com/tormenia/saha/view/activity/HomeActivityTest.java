/*
 * Builds HomeActivity through create, start and resume, then checks that the latest toast has the
 * text the screen shows once its injected service manager has made the call.
 */
package com.tormenia.saha.view.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void theInjectedServiceManagerSaysTheCallWasMade() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("Dagger working :) API Called...", ShadowToast.getTextOfLatestToast());
    }
}
