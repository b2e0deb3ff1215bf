/*
 * Tests that a ServiceManager request for panchanga details reports its progress as events on the
 * default EventBus, with a MockWebServer as the backend. setUp points ServiceBase at the mock
 * server through a system property and registers a Subscriber that records each event as a string.
 * ask() starts one request and then polls until enough events have arrived. A 500 reply is
 * expected to give show, hide and a details event with no payload. A refused connection is
 * expected to give show and hide and nothing after them.
 */
package com.tormenia.saha.model.services;

import android.os.Looper;

import com.tormenia.saha.view.event.HideLoadingEvent;
import com.tormenia.saha.view.event.PanchangaDetailEvent;
import com.tormenia.saha.view.event.ShowLoadingEvent;

import de.greenrobot.event.EventBus;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /** Writes down the events that reach a subscriber. */
    public static class Subscriber {
        /**
         * Events are kept in arrival order, and the tests compare the whole list, so the order of
         * show and hide matters as much as the count.
         */
        final List<String> events = new ArrayList<>();

        public void onEvent(ShowLoadingEvent event) {
            events.add("show");
        }

        public void onEvent(HideLoadingEvent event) {
            events.add("hide");
        }

        public void onEvent(PanchangaDetailEvent event) {
            // String concatenation turns a null payload into "details null", which is the text the
            // server-error test matches.
            events.add("details " + event.getPanchangaDetails());
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Subscriber subscriber = new Subscriber();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property stays set until tearDown, so the BaseService built inside ask() sends its
        // request to this test's server.
        System.setProperty(ServiceBase.BASE_URL_PROPERTY, server.url("/").toString());
        // The default bus is shared by the whole process, so tearDown unregisters the subscriber;
        // otherwise a stale subscriber would keep collecting events from later tests.
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(subscriber);
        System.clearProperty(ServiceBase.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * Builds a new ServiceManager over a new BaseService for each call and asks for 12:00 on
     * 17/12/2026 at zone 5.5. It returns the live list, not a copy.
     */
    private List<String> ask(int count) throws InterruptedException {
        new ServiceManager(new BaseService()).getPanchangaDetails("12:00", "17/12/2026", "5.5");
        // The loop stops when count events have arrived or after 10 s. On a timeout it returns the
        // partial list, so the assertion shows what did arrive instead of hanging.
        for (long until = System.currentTimeMillis() + 10000; subscriber.events.size() < count && System.currentTimeMillis() < until; ) {
            Thread.sleep(20);
            // Runs whatever has been posted to Robolectric's paused main looper in the meantime,
            // so work the request hands to the main thread gets carried out.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return subscriber.events;
    }

    @Test
    public void aServerErrorEndsTheLoadingWithNoDetails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        assertEquals(List.of("show", "hide", "details null"), ask(3));
    }

    @Test
    public void aFailedConnectionOnlyEndsTheLoading() throws Exception {
        // Shutting the server down before the request makes the connection itself fail, not just
        // return an error.
        server.shutdown();
        assertEquals(List.of("show", "hide"), ask(2));
        // Waits a little longer and drains the looper once more, to show that no late details
        // event follows the hide.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, subscriber.events.size());
    }
}
