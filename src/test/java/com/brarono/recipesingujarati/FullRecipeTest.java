/*
 * Opens FullRecipe with a fixed recipe in the intent, optionally marked with "favIntent". It
 * checks the shown title, raw description and image, the share chooser, the back button and the
 * favourite toggle. The toggle is checked with the favouriteRows and star helpers from
 * PlaceDetailScreenCollapseActivityTest, so both screens are held to the same FavouriteRecipe
 * table.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The simple recipe screen, and its favourite toggle as it is opened from the favourites. */
@RunWith(RobolectricTestRunner.class)
public class FullRecipeTest {

    private static final String TITLE = "ખમણ";

    /**
     * The "favIntent" extra is the only difference between the two openings; with it, removing the
     * favourite also closes the screen.
     */
    private static FullRecipe open(boolean fromFavourites) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullRecipe.class)
                .putExtra("detail_id", "1").putExtra("detail_title", TITLE).putExtra("detail_img", "khaman")
                .putExtra("detail_desc", "સામગ્રી--ચણાનો લોટ--રીત--બાફો");
        if (fromFavourites) {
            intent.putExtra("favIntent", "favIntent");
        }
        return Robolectric.buildActivity(FullRecipe.class, intent).setup().get();
    }

    @Test
    public void showsRecipeAndSharesTitleWithAppLink() {
        FullRecipe screen = open(false);
        assertEquals(TITLE, ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // Unlike the collapsing detail screen, this one shows the description as given, separators
        // included.
        assertEquals("સામગ્રી--ચણાનો લોટ--રીત--બાફો", ((TextView) screen.findViewById(R.id.desc)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.detail_image)).getDrawable());

        screen.findViewById(R.id.about_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes out as a chooser wrapping the send intent, so the text is read from
        // EXTRA_INTENT; it must hold the title in double quotes and the appLink string.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("\"" + TITLE + "\""));
        assertTrue(text.contains(screen.getString(R.string.appLink)));

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void removingFromTheFavouritesLeavesTheScreen() {
        FullRecipe screen = open(false);
        // Opened without the marker, the first tap adds the row and leaves the screen open.
        screen.findViewById(R.id.fav).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(1, PlaceDetailScreenCollapseActivityTest.favouriteRows(TITLE));

        // Reopening reads the saved row, so the star starts selected; this time the tap removes
        // the row and, because of the marker, finishes the screen.
        screen = open(true);
        ImageView favourite = screen.findViewById(R.id.favourite);
        assertEquals(R.drawable.fav_selected, PlaceDetailScreenCollapseActivityTest.star(favourite));
        screen.findViewById(R.id.fav).performClick();
        assertEquals(0, PlaceDetailScreenCollapseActivityTest.favouriteRows(TITLE));
        assertTrue(screen.isFinishing());
    }
}
