/*
 * Calls three public entry points directly: PlaceListAdapter.filter on a hand-built list,
 * ApplicationRatingInfo.createApplicationInfo on the test application, and MyApplication's tracker
 * and preference accessors.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.brarono.recipesingujarati.adapter.PlaceListAdapter;
import com.brarono.recipesingujarati.model.Punjabi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apprater.ApplicationRatingInfo;

/** The search filter, the app info for rating and the Application. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void filterMatchesTitlesIgnoringCaseAndEmptyTextRestoresAll() {
        List<Punjabi> recipes = new ArrayList<>(Arrays.asList(new Punjabi(1, "Paneer Tikka", "d", "a"),
                new Punjabi(2, "Dal Makhani", "d", "b"), new Punjabi(3, "Kadai Paneer", "d", "c")));
        PlaceListAdapter adapter = new PlaceListAdapter(RuntimeEnvironment.getApplication(), recipes);
        // "PANEER" matches "Paneer Tikka" and "Kadai Paneer" but not "Dal Makhani", so the match
        // ignores case; the kept rows stay in input order, which puts "Kadai Paneer" at index 1.
        adapter.filter("PANEER");
        assertEquals(2, adapter.getItemCount());
        assertEquals("Kadai Paneer", adapter.PlaceList.get(1).getpanjrec_title());
        // Getting all three rows back on empty text shows the adapter keeps the unfiltered list
        // apart from PlaceList.
        adapter.filter("");
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void ratingInfoReadsLabelAndVersionFromThePackageManager() {
        // The label, version code 1 and version name "1.0" come from the package manager's record
        // of the test application.
        ApplicationRatingInfo info = ApplicationRatingInfo.createApplicationInfo(RuntimeEnvironment.getApplication());
        assertEquals("Recipes in Gujarati", info.getApplicationName());
        assertEquals(1, info.getApplicationVersionCode());
        assertEquals("1.0", info.getApplicationVersionName());
    }

    @Test
    public void applicationKeepsOneTrackerAndSessionPreferences() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Two calls return the same Tracker, so the application creates it once and keeps it.
        assertSame(application.getDefaultTracker(), application.getDefaultTracker());
        // A null context yields null rather than an exception.
        assertNull(MyApplication.getPreferences(null));
        // commit writes synchronously, so reading back through
        // getSharedPreferences("session_preferences", MODE_PRIVATE) shows the value at once and
        // confirms which file getPreferences uses.
        MyApplication.getPreferences(application).edit().putString("k", "v").commit();
        assertEquals("v", application.getSharedPreferences("session_preferences", Application.MODE_PRIVATE).getString("k", null));
    }
}
