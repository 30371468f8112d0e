/*
 * Lists recipes in a BaseAdapter using the category_item layout. Each row shows the recipe title
 * in a bundled font and an image opened from the app's assets under images/ by the recipe's image
 * name. Rows are recycled through a ViewHolder kept in the view's tag. The adapter holds the
 * caller's list, not a copy.
 */
package com.brarono.recipesingujarati.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarono.recipesingujarati.R;
import com.brarono.recipesingujarati.model.Punjabi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PunjabiListAdapter extends BaseAdapter {

    Context context;
    InputStream ims = null;
    private ArrayList<Punjabi> arrayList;
    private int layout;

    public PunjabiListAdapter(Context context, ArrayList<Punjabi> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Punjabi getItem(int position) {
        // Returns null and id 0 for every position, so callers must index the list themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        TextView cat_name;
        ImageView cat_image;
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

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // The font is read from assets on every bind.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/shruti.ttf");

        holder.cat_name.setTypeface(face);

        holder.cat_name.setText(arrayList.get(position).getpanjrec_title());
        // The asset may exist as .jpg or .jpeg; whichever opens is shown, .jpeg last.
        try {
            // get input stream
            InputStream ims = context.getAssets().open("images/" + arrayList.get(position).getpanjrec_img() + ".jpg");
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            // set image to ImageView
            holder.cat_image.setImageDrawable(d);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
            // get input stream
            InputStream ims = context.getAssets().open("images/" + arrayList.get(position).getpanjrec_img() + ".jpeg");
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            // set image to ImageView
            holder.cat_image.setImageDrawable(d);
        } catch (IOException ex) {
            // If neither file opens, only the stack trace is logged, and a recycled row keeps the
            // image of the recipe it last showed.
            ex.printStackTrace();
        }

        return convertView;
    }
}
