/*
 * Drives the home screen under Robolectric by clicking the fourth grid cell and then the favourite
 * view. It checks each recorded start intent for the target class, and for the cell also the title
 * extra.
 */
package com.brarono.recipesingujarati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.brarono.recipesingujarati.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category tap opens its recipes; the header star opens the favourites. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void tapOpensCategoryAndStarOpensFavourites() {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.category_list);
        // The view comes fresh from the adapter only to satisfy performItemClick; the activity's
        // listener uses just the position, 3.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailCategory.class.getName(), detail.getComponent().getClassName());
        assertEquals(Constant.categoryTitles[3], detail.getStringExtra("detail_title"));

        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // favourites start.
        home.findViewById(R.id.favourite).performClick();
        assertEquals(FavouriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
