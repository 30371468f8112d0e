/*
 * Builds the home grid from the parallel arrays Constant.categoryTitles and Constant.categoryIcons
 * and turns taps into screen starts. A grid cell opens DetailCategory carrying that cell's title,
 * and the favourite view opens FavouriteActivity.
 */
package com.brarono.recipesingujarati;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brarono.recipesingujarati.adapter.CategoryListAdapter;
import com.brarono.recipesingujarati.utils.Constant;

/**
 * Home screen: the 14 categories in a grid. A tap opens that category's recipes; the star in the
 * header opens the favourites.
 */
public class CategoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        GridView category_list = findViewById(R.id.category_list);
        // The adapter and the click handler both index Constant.categoryTitles, so a cell's
        // position is also the index of the title sent on; the title and icon arrays must keep the
        // same length and order.
        category_list.setAdapter(new CategoryListAdapter(this, Constant.categoryTitles, Constant.categoryIcons));
        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(CategoryActivity.this, DetailCategory.class);
                // Only the title travels, and the next screen picks its table from it;
                // DetailCategoryTest shows that an unmatched title falls back to the masala table.
                intent.putExtra("detail_title", Constant.categoryTitles[position]);
                startActivity(intent);
            }
        });

        findViewById(R.id.favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CategoryActivity.this, FavouriteActivity.class));
            }
        });
    }
}
