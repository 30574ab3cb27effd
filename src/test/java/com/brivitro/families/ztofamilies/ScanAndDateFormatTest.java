package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The cleaning of scanned codes and the date forms that queries and lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndDateFormatTest {

    @Test
    public void scannedCodeLosesLineEndsAndSpacesButKeepsCase() {
        assertEquals("Ab7312345678", BillCodeFormatter.format(" Ab73 1234\t5678\r\n"));
        assertEquals("", BillCodeFormatter.format(null));
    }

    @Test
    public void dayAndMomentForms() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 1, 23, 5, 9);
        assertEquals("2024-03-01", DateFormatter.formatDate(calendar.getTime()));
        assertEquals("2024-03-01 23:05:09", DateFormatter.format(calendar.getTimeInMillis()));
        assertEquals("2024-03-01 23:05:09", DateFormatter.format(String.valueOf(calendar.getTimeInMillis())));
        Calendar nextMorning = (Calendar) calendar.clone();
        nextMorning.set(2024, Calendar.MARCH, 2, 0, 1, 0);
        assertEquals(1, DateFormatter.daysBetween(calendar.getTime(), nextMorning.getTime()));
    }
}
