/*
 * Robolectric tests of the profile form: they tap items in its chained spinners, submit it, and
 * check the shared preferences it writes and the activity it starts. The static helpers are also
 * used by the other test classes, and each idles the main looper, since the form's list loads and
 * its listeners answer through posted tasks.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CollectDataTest {
    /**
     * Uses the same file name and mode that MainActivity reads, so tests can seed and check the
     * app's saves; Robolectric gives each test a fresh application, so the file starts empty.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE);
    }

    /** Taps the item at index in the spinner's drop-down, which leaves out the current pick. */
    static void choose(MaterialSpinner spinner, int index) {
        spinner.expand();
        // Items after the current pick move up one row: with index 0 selected, item 9 is row 8,
        // while items before the pick keep their row.
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, row, row);
        // Runs the tasks the pick posted, so the dependent lists are refilled before the caller
        // checks them.
        shadowOf(getMainLooper()).idle();
    }

    /** Builds the activity that from started last, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Takes the intent off Robolectric's queue of started activities, so a second call sees
        // the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from that intent so extras such as the semester key reach the new activity;
        // setup() takes it through create, start and resume.
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        shadowOf(getMainLooper()).idle();
        return next;
    }

    static CollectData start() {
        CollectData form = Robolectric.buildActivity(CollectData.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return form;
    }

    @Test
    public void spinnersFillInCascadeAndSubmitStoresTheProfile() {
        CollectData form = start();
        MaterialSpinner college = form.findViewById(R.id.college), batch = form.findViewById(R.id.batch),
                course = form.findViewById(R.id.course), branch = form.findViewById(R.id.branch);
        assertEquals(View.VISIBLE, form.findViewById(R.id.relLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.progressbarlayout).getVisibility());
        // Before any pick, the lists are those of the first college, its first batch and its first
        // course.
        assertEquals(Arrays.asList("Green Valley Institute", "Lake City College"), college.getItems());
        assertEquals(Arrays.asList("2016", "2017"), batch.getItems());
        assertEquals(Arrays.asList("B-Tech", "B-Tech M-Tech Dual Degree"), course.getItems());
        assertEquals(Arrays.asList("Computer Science", "Electrical"), branch.getItems());

        choose(college, 1);
        assertEquals(Arrays.asList("2018", "2019"), batch.getItems());
        assertEquals(Arrays.asList("Civil Engineering"), branch.getItems());

        // Back to the first college, then its second course, whose only branch is Chemical.
        choose(college, 0);
        choose(course, 1);
        assertEquals(Arrays.asList("Chemical"), branch.getItems());

        // Submit is expected to store the picks and the saved flag, then finish and open the home
        // screen.
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(prefs().getBoolean("saved", false));
        assertEquals("Green Valley Institute", prefs().getString("college", null));
        assertEquals("2016", prefs().getString("batch", null));
        assertEquals("B-Tech M-Tech Dual Degree", prefs().getString("course", null));
        assertEquals("Chemical", prefs().getString("branch", null));
        assertTrue(form.isFinishing());
        follow(form, MainActivity.class);
    }

    @Test
    public void submitWaitsForLoadingListsAndABatchWithNoCoursesStopsTheChain() {
        CollectData form = start();
        MaterialSpinner course = form.findViewById(R.id.course);
        // Picks the second course without idling, so its branch load is still pending when submit
        // is tapped.
        course.expand();
        course.getListView().performItemClick(null, 0, 0);
        form.findViewById(R.id.btnSubmit).performClick();
        assertFalse(prefs().getBoolean("saved", false));
        shadowOf(getMainLooper()).idle();

        choose(form.findViewById(R.id.college), 1);
        choose(form.findViewById(R.id.batch), 1);
        // The second college's second batch has no courses, so the course list empties and submit
        // again saves nothing.
        assertEquals(0, ((MaterialSpinner) form.findViewById(R.id.course)).getItems().size());
        form.findViewById(R.id.btnSubmit).performClick();
        assertFalse(prefs().getBoolean("saved", false));
    }

    @Test
    public void savedProfileGoesStraightToMainActivity() {
        // With the flag already set, the form is expected to skip itself.
        prefs().edit().putBoolean("saved", true).commit();
        CollectData form = start();
        assertTrue(form.isFinishing());
        follow(form, MainActivity.class);
    }
}
