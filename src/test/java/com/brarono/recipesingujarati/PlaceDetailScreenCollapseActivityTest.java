/*
 * Opens the collapsing recipe detail screen with one fixed recipe. It checks how the screen splits
 * the description, keeps the screen on, hides the text block when the app bar collapses and
 * toggles the favourite. TITLE, open, favouriteRows and star are package-private so the favourites
 * and simple recipe tests reuse them. favouriteRows reads the same database file the screens
 * write, so each test checks the stored state and not only the star.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recipe detail and its favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailScreenCollapseActivityTest {

    static final String TITLE = "ભેળ";

    /**
     * Passing fromFavourites adds the "favIntent" marker; the looper is drained so posted setup
     * work has run before the caller looks at views.
     */
    static PlaceDetailScreenCollapseActivity open(boolean fromFavourites) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailScreenCollapseActivity.class)
                .putExtra("detail_id", "2").putExtra("detail_title", TITLE).putExtra("detail_img", "bhel")
                .putExtra("detail_desc", "સામગ્રી--મમરા--રીત--ભેળવો");
        if (fromFavourites) {
            intent.putExtra("favIntent", "favIntent");
        }
        PlaceDetailScreenCollapseActivity screen = Robolectric.buildActivity(PlaceDetailScreenCollapseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static long favouriteRows(String title) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("GujaratiRecipes.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Counts FavouriteRecipe rows whose f_title equals the bound title; the handle is opened
        // read-only and closed on each call.
        long rows = DatabaseUtils.queryNumEntries(db, "FavouriteRecipe", "f_title = ?", new String[]{title});
        db.close();
        return rows;
    }

    static int star(ImageView favourite) {
        // Returns the resource id the star's current drawable was created from, so tests compare
        // fav_empty and fav_selected by id.
        return shadowOf(favourite.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTitleItemsAndStepsWithTextOnlyWhileExpanded() {
        PlaceDetailScreenCollapseActivity screen = open(false);
        assertEquals(TITLE, ((CollapsingToolbarLayout) screen.findViewById(R.id.toolbar_layout)).getTitle().toString());
        assertEquals(TITLE, ((TextView) screen.findViewById(R.id.txtTitalA)).getText().toString());
        assertEquals("મમરા", ((TextView) screen.findViewById(R.id.txtItems)).getText().toString());
        assertEquals("ભેળવો", ((TextView) screen.findViewById(R.id.txtSteps)).getText().toString());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        View text = screen.findViewById(R.id.linForText);
        assertEquals(View.VISIBLE, text.getVisibility());
        ((AppBarLayout) screen.findViewById(R.id.app_bar)).setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, text.getVisibility());
    }

    @Test
    public void starAddsAndRemovesTheRecipeWithToasts() {
        PlaceDetailScreenCollapseActivity screen = open(false);
        ImageView favourite = screen.findViewById(R.id.Imgfav);
        assertEquals(R.drawable.fav_empty, star(favourite));
        favourite.performClick();
        assertEquals(1, favouriteRows(TITLE));
        assertEquals("મનપસંદ યાદીમાં ઉમેર્યું", ShadowToast.getTextOfLatestToast());

        // A fresh screen for the same title reads the saved row, so its star starts selected; the
        // tap removes the row and resets the star on that same screen.
        favourite = open(false).findViewById(R.id.Imgfav);
        assertEquals(R.drawable.fav_selected, star(favourite));
        favourite.performClick();
        assertEquals(0, favouriteRows(TITLE));
        assertEquals(R.drawable.fav_empty, star(favourite));
        assertEquals("મનપસંદ યાદી માંથી રદ કર્યું", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAFavouriteOpenedFromTheFavouritesLeavesTheScreen() {
        // Stars the recipe from a normal opening first, so the row exists before the screen marked
        // as coming from the favourites removes it and finishes.
        open(false).findViewById(R.id.Imgfav).performClick();
        PlaceDetailScreenCollapseActivity screen = open(true);
        screen.findViewById(R.id.Imgfav).performClick();
        assertEquals(0, favouriteRows(TITLE));
        assertTrue(screen.isFinishing());
    }
}
