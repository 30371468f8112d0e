/*
 * Callback through which PlaceListAdapter reports a tapped thumbnail and its position.
 */
package com.brarono.recipesingujarati.adapter;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onItemClick(int position, View v, String name, boolean mFileList);
}
