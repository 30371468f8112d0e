/*
 * Opens DetailCategory through a real intent for a category title, reads what its RecyclerView
 * adapter holds and taps row thumbnails. The helpers share one path: open sets the activity up and
 * drains the main looper, and only then do shown and thumbnail read the adapter's list or a
 * laid-out row. The tests check the start intent for a tapped row and compare each title's rows
 * against a direct query of the bundled database. They also follow the static ad counters in
 * Constant over 28 taps.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarono.recipesingujarati.adapter.PlaceListAdapter;
import com.brarono.recipesingujarati.model.Punjabi;
import com.brarono.recipesingujarati.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A category's recipes from its own table, the thumbnail tap and its ad counter. */
@RunWith(RobolectricTestRunner.class)
public class DetailCategoryTest {

    /**
     * Table names in the same order as Constant.categoryTitles, so TABLES[i] is the table expected
     * for title i.
     */
    private static final String[] TABLES = {"panjrec", "chat", "sup", "athana", "mithai", "chinese", "faradi",
            "nasta", "gujsak", "salad", "chutney", "icecream", "marathivanagi", "masala"};

    private static DetailCategory open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailCategory.class).putExtra("detail_title", title);
        DetailCategory screen = Robolectric.buildActivity(DetailCategory.class, intent).setup().get();
        // Drains tasks posted to the main looper during setup, so callers read the views after
        // that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<Punjabi> shown(DetailCategory screen) {
        // PlaceList is the adapter's public list of the rows currently shown.
        return ((PlaceListAdapter) ((RecyclerView) screen.findViewById(R.id.RecPlaceList)).getAdapter()).PlaceList;
    }

    private static View thumbnail(DetailCategory screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.RecPlaceList);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on open having set up and idled the screen.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.LinThumb);
    }

    @Test
    public void thumbnailTapOpensRecipeWithItsImageAndDescription() {
        DetailCategory screen = open(Constant.categoryTitles[0]);
        thumbnail(screen, 0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlaceDetailScreenCollapseActivity.class.getName(), intent.getComponent().getClassName());
        // Category 0 lists rows by descending id, so its first shown row is expected to carry id
        // "2" and image "dal_makhani", with a description of four "--" separated parts.
        assertEquals("2", intent.getStringExtra("detail_id"));
        assertEquals("dal_makhani", intent.getStringExtra("detail_img"));
        assertEquals(4, intent.getStringExtra("detail_desc").split("--").length);
    }

    @Test
    public void eachTitleReadsItsTableAndOthersReadMasala() {
        // The loop runs one past the last table: the extra pass opens the screen with "unknown"
        // and expects the masala rows, the fallback for an unmatched title.
        for (int i = 0; i <= TABLES.length; i++) {
            boolean known = i < TABLES.length;
            DetailCategory screen = open(known ? Constant.categoryTitles[i] : "unknown");
            String table = known ? TABLES[i] : "masala";
            SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("GujaratiRecipes.sqlite").getPath(),
                    null, SQLiteDatabase.OPEN_READONLY);
            // For i = 1 this builds "select chat_title from chat order by chat_id"; only i = 0,
            // the panjrec table, adds " desc", matching the order that screen shows.
            Cursor rows = db.rawQuery("select " + table + "_title from " + table + " order by " + table + "_id"
                    + (i == 0 ? " desc" : ""), null);
            List<String> expected = new ArrayList<>();
            while (rows.moveToNext()) {
                expected.add(rows.getString(0));
            }
            rows.close();
            db.close();
            List<String> titles = new ArrayList<>();
            for (Punjabi recipe : shown(screen)) {
                titles.add(recipe.getpanjrec_title());
            }
            // The table name is the failure message, so a mismatch names the category that broke.
            assertEquals(table, expected, titles);
        }
    }

    @Test
    public void interstitialComesOnTheEleventhTwentySecondAndTwentyEighthTap() {
        // The counters are static and can hold values from other tests, so all three start at 0
        // here.
        Constant.ACount = Constant.BCount = Constant.CCount = 0;
        DetailCategory screen = open(Constant.categoryTitles[1]);
        View thumbnail = thumbnail(screen, 0);
        // The asserts pin the hand-off between counters. After tap 11, ACount is back at 0 and
        // BCount reads 10. After tap 22, BCount is back at 0 and CCount reads 20. After tap 28,
        // all three are 0.
        for (int tap = 1; tap <= 28; tap++) {
            thumbnail.performClick();
            if (tap == 11) {
                assertEquals(0, Constant.ACount);
                assertEquals(10, Constant.BCount);
            } else if (tap == 22) {
                assertEquals(0, Constant.BCount);
                assertEquals(20, Constant.CCount);
            }
        }
        assertEquals(0, Constant.ACount + Constant.BCount + Constant.CCount);
    }
}
