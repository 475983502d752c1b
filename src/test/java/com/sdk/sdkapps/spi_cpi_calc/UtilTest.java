/*
 * Robolectric tests of Util's static helpers against the shared preferences file: CPI, semester
 * count, clearing, saved grades, feedback bands, rounding and names.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cpiPoolsTotalsAndIsZeroWithNothingSaved() {
        // With nothing saved, the CPI is 0.0 rather than NaN from 0/0.
        assertEquals(0.0, Util.calulateCPI(context), 0);
        // SPIs 8.0 and 9.0; their mean would be 8.5
        prefs().edit().putString("sem1", "{\"Total_sub_credits\":20,\"Total_credits_scored\":160}")
                .putString("sem10", "{\"Total_sub_credits\":10,\"Total_credits_scored\":90}").commit();
        // Pooled: 250/30 = 8.33. sem10 counts although no course is set, for which getNumSemester
        // gives 8.
        assertEquals(8.33, Util.calulateCPI(context), 0);
    }

    @Test
    public void dualDegreeAloneHasTenSemesters() {
        assertEquals(8, Util.getNumSemester(context));
        prefs().edit().putString("course", "B-Tech M-Tech Dual Degree").commit();
        // Only this course name gives 10.
        assertEquals(10, Util.getNumSemester(context));
    }

    @Test
    public void deletingSemesterDetailsKeepsTheProfile() {
        prefs().edit().putString("course", "B-Tech").putString("sem1", "{}").putString("sem10", "{}").commit();
        Util.deleteSemesterDetails(context);
        // Both sem1 and sem10 go, including sem10, which is past the eight semesters of B-Tech.
        assertFalse(prefs().contains("sem1"));
        assertFalse(prefs().contains("sem10"));
        assertEquals("B-Tech", prefs().getString("course", null));
    }

    @Test
    public void savedGradesOrOneZeroPerSubject() {
        assertEquals(Arrays.asList("0", "0", "0"), Util.getSavedGrades(3, "sem2", context));
        prefs().edit().putString("sem2", "{\"grades\":[\"7\",\"10\"]}").commit();
        // A saved list is returned as is, even when it is shorter than the subject count.
        assertEquals(Arrays.asList("7", "10"), Util.getSavedGrades(3, "sem2", context));
    }

    @Test
    public void feedbackThresholdsAreStrictAndTenIsExact() {
        assertEquals("You are Genius! Only you can do is to teach others and share your knowledge", Util.feedback(10.0));
        assertEquals("Excelent! You are one of the best. Try to aim for a 10 if possible.", Util.feedback(9.01));
        // 9.0 is not above 9, so it falls to the next band; only exactly 10.0 gets the top
        // message.
        assertEquals("Good Going! Try to maintain it in all semester.", Util.feedback(9.0));
        assertEquals("This is Bad! But don't worry, Work Harder and you can improve it next time.", Util.feedback(5.0));
    }

    @Test
    public void formattingAndNames() {
        // 62/9 = 6.888... rounds to two places, 6.89.
        assertEquals(6.89, Util.decimalFormatter(62.0 / 9), 0);
        assertEquals("computer_science", Util.makedbString("Computer Science"));
        assertEquals("Semester 10", Util.semesterName("sem10"));
        // Names go up to sem10; sem11 comes back unchanged.
        assertEquals("sem11", Util.semesterName("sem11"));
    }
}
