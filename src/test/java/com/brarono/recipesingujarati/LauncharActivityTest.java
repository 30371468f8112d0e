/*
 * Starts the splash activity from a launcher intent and waits for it to copy the recipes database
 * and start the next screen. It then builds that screen from the very intent the splash sent and
 * checks all 14 category labels against Constant.categoryTitles.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.brarono.recipesingujarati.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The README's start command: the launcher intent through the splash to the grid. */
@RunWith(RobolectricTestRunner.class)
public class LauncharActivityTest {

    @Test
    public void splashCopiesDatabaseThenOpensCategoryGrid() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brarono.recipesingujarati", LauncharActivity.class.getName());
        ActivityController<LauncharActivity> splash = Robolectric.buildActivity(LauncharActivity.class, launch).setup();
        // Advances the main looper by two seconds of virtual time, so tasks the splash posted with
        // a delay up to then can run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = null;
        // Polls because the start may not be recorded at once. Each of up to 100 rounds is a 50 ms
        // real sleep plus a looper idle, about 5 seconds in all, and the loop stops at the first
        // recorded start.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        // getDatabasePath(...).length() is 0 for a missing file, so this requires the copied file
        // to exist and exceed 8192 bytes.
        assertTrue(splash.get().getDatabasePath("GujaratiRecipes.sqlite").length() > 8192);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Building from next rather than a new intent ties the grid check to what the splash
        // actually launched.
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        GridView grid = home.findViewById(R.id.category_list);
        assertEquals(14, grid.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.cat_name);
            assertEquals(Constant.categoryTitles[i], name.getText().toString());
            // Logs each label to the test output.
            System.out.println("CategoryActivity shows: " + name.getText());
        }
    }
}
