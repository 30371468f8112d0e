/*
 * Supplies the category grid, taking titles and icons from Constant rather than from the
 * constructor arguments. The number of items comes from the titles array, so the icons array needs
 * at least as many entries. Rows are recycled through a ViewHolder stored in the view's tag. Each
 * bind sets the title in a bundled font and sizes the icon from the screen width.
 */
package com.brarono.recipesingujarati.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.recipesingujarati.R;
import com.brarono.recipesingujarati.utils.Constant;

public class CategoryListAdapter extends BaseAdapter {
    Context context;
    private String[] cat_Names;

    /**
     * Static, so every new adapter overwrites the icons that all instances read.
     */
    public static int[] cat_Images;

    /**
     * cat_names and cat_images are not used; the Constant arrays are always taken instead.
     */
    public CategoryListAdapter(Context context, String[] cat_names, int[] cat_images) {
        this.context = context;
        cat_Names = Constant.categoryTitles;
        cat_Images = Constant.categoryIcons;
    }

    @Override
    public int getCount() {
        return cat_Names.length;
    }


    @Override
    public Object getItem(int i) {
        // Returns null and id 0 for every position, so callers must index the titles themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    class ViewHolder {
        TextView cat_name;
        ImageView cat_image;

        LinearLayout listitem_test;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.category_item, parent, false);
            holder = new ViewHolder();

            holder.cat_name = convertView.findViewById(R.id.cat_name);
            holder.cat_image = convertView.findViewById(R.id.cat_image);

            holder.listitem_test = convertView.findViewById(R.id.listitem_test);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // The font is loaded from assets on every bind, including recycled rows.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/shruti.ttf");

        holder.cat_name.setTypeface(face);

        holder.cat_name.setText(cat_Names[position]);

        holder.cat_image.setImageResource(cat_Images[position]);



        // For a 1080-pixel-wide screen itemSize is 540, giving an icon of 520 by 590 pixels.
        int itemSize = (context.getResources().getDisplayMetrics().widthPixels / 2);

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize - 20, itemSize + 50);
        layoutParams.setMargins(0, 0, 0,0);
        holder.cat_image.setLayoutParams(layoutParams);

        return convertView;
    }
}
