/*
 * Shows one recipe's detail screen. It reads the title, description and image path from the
 * launching Intent, loads the full-size image into the collapsing header, and splits the
 * description into ingredients and steps. It also lets the user add or remove the recipe in the
 * FavouriteRecipe table. onCreate calls Initialisations first, because SetallData writes into the
 * views it finds, and SetallData runs before RecipeInFavourite because the favourite query needs
 * detail_title. The screen stays on only while the activity is in the foreground.
 */
package com.brarono.recipesingujarati;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarono.recipesingujarati.database.DatabaseManager;
import com.brarono.recipesingujarati.utils.AppBarStateChangeListener;

import java.io.IOException;

public class PlaceDetailScreenCollapseActivity extends AppCompatActivity {


    private ImageView Iv_Back;
    TextView txtTitalA;


    TextView txtItems, txtSteps;

    CoordinatorLayout cordi;

    /**
     * Shared Glide options: the placeholder drawable is shown in the header until the remote image
     * arrives.
     */
    private RequestOptions requestOptions;
    private String CategoryName = "";
    ImageView expandedImage, ImgPhoto1, ImgPhoto2, ImgPhoto3;
    LinearLayout LinLabels;
    int pos;
    String detail_title, description, img, detail_id;
    private ContentValues contentValues;
    private SQLiteDatabase sqLiteDatabase;
    private DatabaseManager databaseManager;
    private Cursor cursor;
    ImageView favourite;
    /**
     * Mirrors whether a FavouriteRecipe row exists for detail_title. RecipeInFavourite sets it and
     * setRecipeInFav reads it to choose delete or insert, then flips it.
     */
    boolean isThisRecipeInFav = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared again in onPause, onStop and onDestroy, and re-added in onResume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.collapse_datail);

        requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.placeholder);

        // With no extras bundle, CategoryName keeps its empty default and pos stays 0.
        if (getIntent().getExtras() != null) {
            CategoryName = getIntent().getStringExtra("CategoryName");
            pos = getIntent().getIntExtra("Pos", 0);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.detailback));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        final LinearLayout linForText = findViewById(R.id.linForText);

        // States are matched by their enum names as strings, so renaming a constant in
        // AppBarStateChangeListener would fall through the switch without error.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                // The text block is shown only while the app bar is fully expanded.
                switch (state.name()) {
                    case "EXPANDED":
                        linForText.setVisibility(View.VISIBLE);
                        break;
                    case "COLLAPSED":
                        linForText.setVisibility(View.INVISIBLE);
                        break;
                    case "IDLE":
                        linForText.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        // Order matters: the views must be found before listeners are attached and before
        // SetallData fills them.
        Initialisations();
        OnClickListeners();
        SetallData();

        try {
            // The DatabaseManager constructor declares IOException; here it is only logged.
            databaseManager = new DatabaseManager(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        favourite = findViewById(R.id.Imgfav);
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setRecipeInFav();
            }
        });
        // Runs after SetallData so the query sees the real title and the icon starts in the right
        // state.
        RecipeInFavourite();

    }


    /**
     * Toggles the favourite. If isThisRecipeInFav is true it deletes by title; otherwise it
     * inserts title, image path and description. Both the database and the manager are closed at
     * the end, so the next call reopens them through getWritableDatabase.
     */
    private void setRecipeInFav() {
        sqLiteDatabase = databaseManager.getWritableDatabase();
        if (isThisRecipeInFav) {
            // Matching on f_title removes every row with this title, not just one.
            sqLiteDatabase.delete("FavouriteRecipe", "f_title = ?", new String[]{detail_title});
            favourite.setImageResource(R.drawable.fav_empty);
            isThisRecipeInFav = false;

            // Only the presence of the extra is checked. When the screen was opened from the
            // favourites list, removing the recipe also leaves the screen.
            if (getIntent().hasExtra("favIntent")) {
                onBackPressed();
            }
            Toast.makeText(PlaceDetailScreenCollapseActivity.this, "મનપસંદ યાદી માંથી રદ કર્યું", Toast.LENGTH_SHORT).show();
        } else {
            contentValues = new ContentValues();
            contentValues.put("f_title", detail_title);
            contentValues.put("f_img", img);
            contentValues.put("f_desc", description);
            // insertOrThrow raises a SQLException if the row cannot be inserted, so the icon, flag
            // and toast below are skipped in that case.
            sqLiteDatabase.insertOrThrow("FavouriteRecipe", null,
                    contentValues);
            favourite.setImageResource(R.drawable.fav_selected);
            // contentValues is a field reused on each insert, so it is emptied after use.
            contentValues.clear();
            isThisRecipeInFav = true;
            Toast.makeText(PlaceDetailScreenCollapseActivity.this, "મનપસંદ યાદીમાં ઉમેર્યું", Toast.LENGTH_SHORT).show();
        }
        sqLiteDatabase.close();
        databaseManager.close();
    }

    /**
     * Sets the icon and isThisRecipeInFav from whether a row with this title exists. A row counts
     * only if column 1 is non-null, and with several rows the last one decides. String.valueOf
     * turns a null title into the text "null".
     */
    private void RecipeInFavourite() {
        sqLiteDatabase = databaseManager.getReadableDatabase();

        cursor = sqLiteDatabase.rawQuery("SELECT * FROM FavouriteRecipe WHERE f_title = ?",
                new String[]{String.valueOf(detail_title)});
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                if (cursor.getString(1) != null) {
                    favourite.setImageResource(R.drawable.fav_selected);
                    isThisRecipeInFav = true;
                } else {
                    favourite.setImageResource(R.drawable.fav_empty);
                    isThisRecipeInFav = false;
                }

            }

        } else {
            favourite.setImageResource(R.drawable.fav_empty);
            isThisRecipeInFav = false;
        }

        // The cursor is closed before the database that produced it.
        cursor.close();

        sqLiteDatabase.close();
        databaseManager.close();
    }


    private void showAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.StyleAlertDialog);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }


    /**
     * Fills the screen from the Intent extras. detail_img and detail_desc must both be present,
     * since both strings are dereferenced below.
     */
    private void SetallData() {
        detail_title = getIntent().getStringExtra("detail_title");
        description = getIntent().getStringExtra("detail_desc");
        img = getIntent().getStringExtra("detail_img");
        detail_id = getIntent().getStringExtra("detail_id");
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(detail_title);

        // Every occurrence of the thumbnail folder name is replaced with the full-size one, so
        // "/category_images_thumb/a.jpg" becomes "/category_images/a.jpg".
        String imagelink = img.replace("category_images_thumb", "category_images");


        Log.e("imagelink  => ", "" + imagelink);

        // The image path is appended to a fixed base URL, so it must begin with its own leading
        // slash.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)

                .load(Uri.parse("http://images.example/gujartireci" + imagelink))
                .apply(requestOptions);

        requestBuilder.into(expandedImage);


        // The description holds its sections separated by "--"; index 1 is the items, index 3 the steps.
        // The description must contain at least three "--" separators, or indexing parts[3]
        // throws. Example: "x--items--y--steps" gives items "items" and steps "steps". split drops
        // trailing empty parts, so "x--items--y--" yields only three parts.
        String[] parts = description.split("--");
        Log.e("S1", "" + parts[0]);
        Log.e("S2", "" + parts[1]);
        Log.e("S3", "" + parts[2]);
        Log.e("S4", "" + parts[3]);

        // Only sections 1 and 3 are displayed; sections 0 and 2 are just logged.
        txtTitalA.setText(detail_title);
        txtItems.setText(parts[1]);
        txtSteps.setText(parts[3]);
    }


    /**
     * Looks up the views that SetallData and OnClickListeners use; it must run before either of
     * them.
     */
    private void Initialisations() {

        cordi = findViewById(R.id.cordi);


        expandedImage = findViewById(R.id.expandedImage);

        Iv_Back = findViewById(R.id.Iv_Back);

        txtItems = findViewById(R.id.txtItems);
        txtSteps = findViewById(R.id.txtSteps);
        txtTitalA = findViewById(R.id.txtTitalA);

    }

    private void OnClickListeners() {
        Iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPause clears this flag, so it is set again each time the recipe comes back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing on pause lets the screen sleep while another activity covers this one; the
        // repeat clears in onStop and onDestroy have no effect if the flag is already off.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
