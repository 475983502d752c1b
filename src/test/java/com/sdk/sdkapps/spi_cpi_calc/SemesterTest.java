/*
 * Robolectric tests of the semester screen, reached from the form and the home screen through the
 * shared helpers. The first test checks the credit-weighted SPI and its feedback dialog, checks
 * that Save writes totals and grades under the semester key and that a rebuilt screen loads those
 * grades, and checks that a later change is shown but not saved. The second test checks that saved
 * grades count for rows the list never laid out.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import static android.os.Looper.getMainLooper;
import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.choose;
import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.follow;
import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.prefs;
import static com.sdk.sdkapps.spi_cpi_calc.CollectDataTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SemesterTest {
    /**
     * Works only for rows the list has laid out; other rows have no view holder.
     */
    static MaterialSpinner grade(Semester semester, int row) {
        RecyclerView list = semester.findViewById(R.id.recyclerview);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.spinner);
    }

    static String dialogText(Semester semester, int view) {
        // The dialog is added by a fragment transaction, so that transaction must run before the
        // lookup by its "Dialog" tag.
        semester.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) semester.getFragmentManager().findFragmentByTag("Dialog");
        return ((TextView) dialog.getView().findViewById(view)).getText().toString();
    }

    @Test
    public void gradesGiveTheCreditWeightedSpiAndAreSavedOnlyWhenAsked() {
        CollectData form = start();
        // Submits the default picks to store a profile.
        form.findViewById(R.id.btnSubmit).performClick();
        MainActivity home = follow(form, MainActivity.class).get();
        ((RecyclerView) home.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Semester semester = follow(home, Semester.class).get();

        assertEquals("Semester 1", semester.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, semester.findViewById(R.id.RelLayout).getVisibility());
        assertEquals(View.GONE, semester.findViewById(R.id.adView).getVisibility());
        assertEquals("Calculus", ((TextView) semester.findViewById(R.id.course_name)).getText().toString());
        // An unsaved row starts at index 0, which is grade 0.
        assertEquals(0, grade(semester, 2).getSelectedIndex());
        // 4 credits at 9, 3 at 8 and 2 at 10: 80 over 9
        choose(grade(semester, 0), 9);
        choose(grade(semester, 1), 8);
        choose(grade(semester, 2), 10);
        // Save comes first; the dialog button alone does not store, as the last check on the
        // rebuilt screen shows.
        semester.findViewById(R.id.save).performClick();
        semester.findViewById(R.id.btn).performClick();
        assertEquals("8.89", dialogText(semester, R.id.spi));
        assertEquals("Good Going! Try to maintain it in all semester.", dialogText(semester, R.id.feedback));
        SemesterSaveItem saved = new Gson().fromJson(prefs().getString("sem1", null), SemesterSaveItem.class);
        assertEquals(9, saved.getTotal_sub_credits());
        assertEquals(80, saved.getTotal_credits_scored());
        assertEquals(Arrays.asList("9", "8", "10"), saved.getGrades());

        // The same intent gives the same "sem1" key, so the screen should restore the saved
        // grades.
        Semester again = Robolectric.buildActivity(Semester.class, semester.getIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(8, grade(again, 1).getSelectedIndex());
        // Changing grade 8 to 2 on 3 credits drops 18 points: 62/9 = 6.89.
        choose(grade(again, 1), 2);
        again.findViewById(R.id.btn).performClick();
        assertEquals("6.89", dialogText(again, R.id.spi));
        // The unsaved change leaves the stored total at 80.
        assertEquals(80, new Gson().fromJson(prefs().getString("sem1", null), SemesterSaveItem.class).getTotal_credits_scored());

        // the up arrow's target; Robolectric doesn't carry out navigateUpTo itself
        assertEquals(MainActivity.class.getName(), again.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /**
     * The short screen keeps the third row off screen.
     */
    @Test
    @Config(qualifiers = "h250dp")
    public void savedGradesOfRowsNotYetShownStillCount() {
        // The saved entry has grades only and no totals, so the SPI must come from those grades
        // and the subjects' credits.
        prefs().edit().putString("college", "Green Valley Institute").putString("batch", "2016").putString("course", "B-Tech")
                .putString("branch", "Computer Science").putString("sem1", "{\"grades\":[\"9\",\"8\",\"10\"]}").commit();
        Semester semester = Robolectric.buildActivity(Semester.class, new Intent().putExtra("sem", "sem1")).setup().get();
        shadowOf(getMainLooper()).idle();
        // Row 2 has no view holder, so its grade can only come from the saved list.
        assertNull(((RecyclerView) semester.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(2));
        semester.findViewById(R.id.btn).performClick();
        assertEquals("8.89", dialogText(semester, R.id.spi));
    }
}
