/*
 * Tests the home screen with two semesters already saved, reached through the form as the app
 * does: the SPI rows, the pooled CPI, opening a semester, clearing, and rereading on resume.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.follow;
import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.prefs;
import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.start;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static String row(RecyclerView list, int position, int view) {
        // Lets the list lay out first; until then findViewHolderForAdapterPosition gives null.
        shadowOf(getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(view)).getText().toString();
    }

    @Test
    public void overviewShowsSavedSpisAndPooledCpiOpensSemestersAndClears() {
        // SPIs are 80/9 = 8.89 and 70/10 = 7.0, and the CPI pools the totals: 150/19 = 7.89.
        prefs().edit().putBoolean("saved", true).putString("course", "B-Tech")
                .putString("sem1", "{\"Total_sub_credits\":9,\"Total_credits_scored\":80,\"grades\":[]}")
                .putString("sem2", "{\"Total_sub_credits\":10,\"Total_credits_scored\":70,\"grades\":[]}").commit();
        ActivityController<MainActivity> controller = follow(start(), MainActivity.class);
        MainActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        TextView cpi = home.findViewById(R.id.cpi);

        // A B-Tech course gives eight rows, saved or not.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Semester 2", row(list, 1, R.id.sem));
        assertEquals("SPI: 8.89", row(list, 0, R.id.spi));
        assertEquals("SPI: 7.0", row(list, 1, R.id.spi));
        assertEquals("SPI: not saved", row(list, 2, R.id.spi));
        assertEquals("CPI: 7.89", cpi.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row's key travels as the "sem" extra.
        assertEquals("sem2", shadowOf(home).getNextStartedActivity().getStringExtra("sem"));

        // Clear removes the semesters, so the CPI falls to 0.0.
        home.findViewById(R.id.clear).performClick();
        assertEquals("SPI: not saved", row(list, 0, R.id.spi));
        assertEquals("CPI: 0.0", cpi.getText().toString());

        prefs().edit().putString("sem3", "{\"Total_sub_credits\":4,\"Total_credits_scored\":30,\"grades\":[]}").commit();
        // Pausing and resuming reruns populate(), which picks up sem3 (30/4 = 7.5); with sem1 and
        // sem2 cleared, the CPI equals it.
        controller.pause().resume();
        assertEquals("SPI: 7.5", row(list, 2, R.id.spi));
        assertEquals("CPI: 7.5", cpi.getText().toString());
    }
}
