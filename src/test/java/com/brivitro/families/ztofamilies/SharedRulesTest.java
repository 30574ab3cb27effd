/*
 * Pins the outputs of app-wide helpers with fixed inputs: the bill code formatter, the date
 * formatters and day-range helpers, the SMS template length count, and the express company lookups
 * that read a JSON list from shared preferences. Every test calls the helpers directly. The last
 * test first stores that list under the DAO's preference file and key.
 */
package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import java.util.Calendar;

/** Rules that jobs rest on: scanned codes, dates of queries and lists, SMS length, kept companies. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void scannedCodeLosesLineEndsAndSpacesButKeepsCase() {
        // Spaces, the tab, the carriage return and the newline are all removed wherever they
        // stand, and null gives the empty string.
        assertEquals("Ab7312345678", BillCodeFormatter.format(" Ab73 1234\t5678\r\n"));
        assertEquals("", BillCodeFormatter.format(null));
    }

    @Test
    public void dayAndMomentForms() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves the milliseconds from getInstance in place, and the second-level
        // formats below drop them.
        calendar.set(2024, Calendar.MARCH, 1, 23, 5, 9);
        assertEquals("2024-03-01", DateFormatter.formatDate(calendar.getTime()));
        assertEquals("2024-03-01 23:05:09", DateFormatter.format(calendar.getTimeInMillis()));
        // The string overload reads the text as epoch milliseconds and gives the same result.
        assertEquals("2024-03-01 23:05:09", DateFormatter.format(String.valueOf(calendar.getTimeInMillis())));
    }

    @Test
    public void queryDaySpansAndCountdowns() {
        assertEquals("2024-03-01 00:00:00", DateUtil.getStartOfDay("2024-03-01"));
        assertEquals("2024-03-01 23:59:59", DateUtil.getEndDate("2024-03-01 10:20:30"));
        assertEquals("", DateUtil.getStartDate(""));
        assertEquals("2024-03-01", DateUtil.getMonthStart("2024-03-17"));
        // Here 10:20:00 gives 09:50:00, thirty minutes earlier.
        assertEquals("2024-03-01 09:50:00", DateUtil.getRangeStart("2024-03-01 10:20:00"));
        // Hours do not wrap at 24: 25 h 1 min 5 s is 90065000 ms and shows as 25:01:05.
        assertEquals("25:01:05", DateUtil.formatCountdown(((25 * 60 + 1) * 60 + 5) * 1000L));
        // A single-digit month and day are padded to two digits.
        assertEquals("2024-03-01", DateUtils.format("2024-3-1", true));
    }

    @Test
    public void smsLengthCountsPlaceholdersAsTheirValues() {
        // "{取件码}" counts as "8-2-1008", 8 characters, wherever it stands.
        assertEquals(4 + 8 + 1 + 8, SmsTemplateManager.getInstance().countChars("凭取件码{取件码}，{取件码}", "SMS_TEMPLATE"));
        // An empty template counts zero.
        assertEquals(0, SmsTemplateManager.getInstance().countChars("", "SMS_TEMPLATE"));
    }

    @Test
    public void keptCompaniesGiveNamesAndLogosAndUnknownCodesTheirCode() {
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the DAO created next reads the stored list.
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseInfoConfigDao.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(BaseInfoConfigDao.EXPRESS_COMPANY, "[{\"code\":\"ZTO\",\"name\":\"中通快递\",\"resource\":\"http://logo/zto.png\"}]")
                .commit();
        BaseInfoConfigDao dao = new BaseInfoConfigDao();
        assertEquals("中通快递", dao.getCompanyName("ZTO"));
        assertEquals("http://logo/zto.png", dao.getCompanyLogoUrl("ZTO"));
        // An unknown code falls back to the code itself for its name and to null for its logo.
        assertEquals("YTO", dao.getExpressName("YTO"));
        assertEquals(null, dao.getLogo("YTO"));
    }
}
