/*
 * Walks the favourites screen through one life cycle. On first setup it is empty. After a recipe
 * is starred on the detail screen and the activity is paused and resumed, it shows that one row in
 * both its list and its grid. The test then taps the list row and the grid thumbnail and checks
 * the extras each start intent carries, including the "favIntent" marker that the target screens
 * use when a favourite is removed.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The favourites, re-read on resume, in a list and a grid. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    @Test
    public void showsNoDataThenWhatWasSavedAndOpensIt() {
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.category_list);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data).getVisibility());
        assertEquals(0, list.getAdapter().getCount());

        // Stars the recipe on a detail screen opened normally, which adds one FavouriteRecipe row;
        // at this point the row exists only in the database.
        PlaceDetailScreenCollapseActivityTest.open(false).findViewById(R.id.Imgfav).performClick();
        // The pause and resume make the screen read the favourites again, and the idle drains
        // whatever that posts to the main looper.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        list = screen.findViewById(R.id.category_list);
        assertEquals(View.GONE, screen.findViewById(R.id.no_data).getVisibility());
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent recipe = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullRecipe.class.getName(), recipe.getComponent().getClassName());
        assertEquals(PlaceDetailScreenCollapseActivityTest.TITLE, recipe.getStringExtra("detail_title"));
        assertEquals("bhel", recipe.getStringExtra("detail_img"));
        assertEquals("favIntent", recipe.getStringExtra("favIntent"));

        RecyclerView grid = screen.findViewById(R.id.RecPlaceList);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.LinThumb).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlaceDetailScreenCollapseActivity.class.getName(), detail.getComponent().getClassName());
        // The grid passes on the stored description unchanged, the same "--" separated string the
        // detail screen was opened with.
        assertEquals("સામગ્રી--મમરા--રીત--ભેળવો", detail.getStringExtra("detail_desc"));
        assertEquals("favIntent", detail.getStringExtra("favIntent"));
    }
}
