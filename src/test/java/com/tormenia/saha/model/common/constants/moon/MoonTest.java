/*
 * Checks MoonPosition's command output and MoonPhase values for January 2024 in UTC. Console
 * output is captured into a buffer and the default zone is forced to UTC, and both are restored
 * after each test.
 */
package com.tormenia.saha.model.common.constants.moon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoonTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;
    private TimeZone zone;

    @Before
    public void setUp() {
        console = System.out;
        System.setOut(new PrintStream(printed, true));
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        System.setOut(console);
        TimeZone.setDefault(zone);
    }

    @Test
    public void theCommandPrintsMoonriseAndMoonsetOrNone() {
        // By the expected text, 11 January prints both a rise and a set, while 3 January prints
        // None and then a set.
        MoonPosition.main(new String[]{"2024", "1", "11"});
        MoonPosition.main(new String[]{"2024", "1", "3"});
        assertEquals(String.format("rise = 08:39%nset = 15:49%nNone%nset = 11:27%n"), printed.toString());
    }

    @Test
    public void phaseIsHalfAtFullMoonAndNoughtAtNewMoon() {
        // full moon 2024-01-25 17:54 UTC, new moon 2024-01-11 11:57 UTC; the phase is taken at 0h
        MoonPhase full = new MoonPhase(2024, 1, 26);
        assertEquals(0.5, full.getPhase(), 0.02);
        assertTrue(full.getFullness() > 0.96);
        // 2460335.5 is 0h UTC on 26 January 2024, since Julian days begin at noon.
        assertEquals(2460335.5, full.getJD(), 1e-9);
        MoonPhase fresh = new MoonPhase(2024, 1, 12);
        assertEquals(0.02, fresh.getPhase(), 0.02);
        assertTrue(fresh.getFullness() < 0.05);
    }
}
