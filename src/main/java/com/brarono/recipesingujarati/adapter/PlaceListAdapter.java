/*
 * Binds a RecyclerView of recipes, each showing a circle-cropped remote image and a title. filter
 * narrows the displayed list using a copy taken at construction. Taps on the thumbnail are
 * forwarded to a RecyclerViewItemClickListener with the bound position.
 */
package com.brarono.recipesingujarati.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brarono.recipesingujarati.R;
import com.brarono.recipesingujarati.model.Punjabi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.ViewHolderList1> {
    Context context;
    private int width, height;
    /**
     * The constructor replaces this with the caller's own list, so filter clears and refills that
     * same list in place.
     */
    public List<Punjabi> PlaceList = new ArrayList<Punjabi>();
    RecyclerViewItemClickListener listener = null;
    /**
     * Snapshot of the list at construction time; recipes added to the caller's list later are lost
     * after the next filter.
     */
    public List<Punjabi> listsearch;
    private RequestOptions requestOptions;

    public PlaceListAdapter(Context mContext, List<Punjabi> mRecipeList) {
        this.context = mContext;
        this.PlaceList = mRecipeList;
        listsearch = new ArrayList<>();
        listsearch.addAll(PlaceList);

        requestOptions = new RequestOptions();
        requestOptions = requestOptions.circleCrop();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // A third of the screen width plus 30: on a 1080-pixel screen each image is a 390-pixel
        // square.
        width = (displayMetrics.widthPixels / 3) + 30;
        height = displayMetrics.heightPixels / 2;
    }


    @NonNull
    @Override
    public ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_placelist, parent, false);
        return new ViewHolderList1(v);
    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout LinThumb;
        ImageView img_view, imgCheck;
        TextView txtPlacename;

        public ViewHolderList1(View v) {
            super(v);

            LinThumb = v.findViewById(R.id.LinThumb);
            img_view = v.findViewById(R.id.color_Iv);
            imgCheck = v.findViewById(R.id.imgCheck);
            txtPlacename = v.findViewById(R.id.txtPlacename);

            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolderList1 holder, final int position) {

        // Fresh parameters per bind: the image is centred in its RelativeLayout parent, with
        // 10-pixel margins except 80 at the bottom.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.setMargins(10, 10, 10, 80);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // Only taps on LinThumb reach the listener. It receives the position captured at bind
        // time, an empty name and true.
        holder.LinThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(position, v, "", true);

                }

            }
        });

        Log.e("Url", "http://images.example/gujartireci" + PlaceList.get(position).getpanjrec_img());
        // The model's image path is appended to the fixed base URL, and the image is loaded with
        // the circle-crop options.
        Glide.with(context)
                .load(Uri.parse("http://images.example/gujartireci" + PlaceList.get(position).getpanjrec_img()))
                .apply(requestOptions)
                .into(holder.img_view);
        holder.img_view.setLayoutParams(params);
        String currentString = PlaceList.get(position).getpanjrec_title();
        Log.e("currentString=>",""+ currentString);
        holder.txtPlacename.setText(currentString);
    }

    @Override
    public int getItemCount() {
        return PlaceList.size();
    }


    /**
     * Until this is called the listener is null and thumbnail taps do nothing.
     */
    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Matching is a case-insensitive substring test in the default locale; for example "Dal"
     * becomes "dal" and matches "Dal Fry". An empty query restores every recipe from listsearch.
     * charText must not be null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        PlaceList.clear();
        if (charText.length() == 0) {
            PlaceList.addAll(listsearch);
        } else {
            for (Punjabi recipe : listsearch) {
                if (recipe.getpanjrec_title().toLowerCase(Locale.getDefault()).contains(charText)) {
                    PlaceList.add(recipe);
                }
            }
        }
        // Refreshes every row, since the list may have changed in any position.
        notifyDataSetChanged();
    }


    /**
     * Tests the lowest bit: 5 is binary 101, so it is odd. -3 also has bit 0 set in two's
     * complement, so it counts as odd too.
     */
    boolean isOdd(int num) {
        return ((num & 1) != 0);
    }
}
