/*
 * Shows one recipe whose title, text, image name and id arrive as intent extras, and lets the user
 * share it or mark it as a favourite. onCreate fills the views, loads the picture from the assets
 * folder, creates a DatabaseManager and ends with RecipeInFavourite, which sets the star and
 * isThisRecipeInFav from the FavouriteRecipe table. Each tap on the star calls setRecipeInFav,
 * which flips that flag and inserts or deletes rows matching the title, keeping the flag and the
 * table in step. Like the favourites screen, it bumps the shared Constant.click counter and may
 * show a full-screen ad on opening.
 */
package com.brarono.recipesingujarati;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brarono.recipesingujarati.database.DatabaseManager;
import com.brarono.recipesingujarati.model.Punjabi;
import com.brarono.recipesingujarati.utils.Constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FullRecipe extends Activity {
 	String detail_title,description,img,detail_id;
	TextView title_text;
	TextView desc;
	ImageView detail_image;
	LinearLayout back,fav;
	ImageView about_share;
	Activity activity;
	/**
	 * Mirrors whether FavouriteRecipe holds this title; setRecipeInFav uses it to choose between
	 * insert and delete.
	 */
	boolean isThisRecipeInFav = false;
	ImageView favourite;
	private AdView adView;
	private InterstitialAd interstitial;
	private DatabaseManager databaseManager;
	private ContentValues contentValues;

	//SQLite database
	private SQLiteDatabase sqLiteDatabase;
	//Cursor
	private Cursor cursor;
	private ArrayList<Punjabi> arrayList;

	private Tracker mTracker;
	private static final String TAGanalytics = "Detail recipe screen";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity =FullRecipe.this;

		setContentView(R.layout.detailrecipe);
		Constant.click++;
		checkAndShowadd();
		mTracker = ((MyApplication) getApplication()).getDefaultTracker();

		detail_title = getIntent().getStringExtra("detail_title");
		description = getIntent().getStringExtra("detail_desc");
		img = getIntent().getStringExtra("detail_img");
		detail_id = getIntent().getStringExtra("detail_id");


		about_share = findViewById(R.id.about_share);
		about_share.setImageResource(R.drawable.ic_action_share);
		back = findViewById(R.id.back);
		fav = findViewById(R.id.fav);
		favourite = findViewById(R.id.favourite);
		title_text = findViewById(R.id.title_text);

		Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
		title_text.setTypeface(myfont);
		// A marquee only scrolls while its view is selected, so this call is what makes long
		// titles move.
		title_text.setSelected(true);
		title_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		title_text.setSingleLine(true);
		title_text.setTypeface(myfont);
		desc = findViewById(R.id.desc);
		detail_image = findViewById(R.id.detail_image);
		title_text.setText(detail_title);
		desc.setTypeface(myfont);
		desc.setText(description);


		try {

			// The picture may be stored as .jpg or .jpeg, so both are tried in turn, and a missing
			// file only logs its IOException. If both exist, the .jpeg one is set last and is the
			// one shown.
			InputStream ims = activity.getAssets().open("images/"+img+".jpg");
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			detail_image.setImageDrawable(d);
		} catch(IOException e) {
			e.printStackTrace();

		}

		try {

			InputStream ims = activity.getAssets().open("images/"+img+".jpeg");
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			detail_image.setImageDrawable(d);
		} catch(IOException e) {
			e.printStackTrace();

		}

		try {
			databaseManager = new DatabaseManager(activity);
		} catch (IOException e) {
			e.printStackTrace();
		}

		about_share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				Intent share = new Intent(Intent.ACTION_SEND);

				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);



				// The share text puts the recipe title in quotes and ends with the link from the
				// appLink string resource.
				String app_text = "I have made " + "\"" + detail_title + "\"" + " with 'Recipes in Gujarati' application.\n" +
						"Try out this delicious app to make the delicious dishes of your choice: \n"
						+   	getResources().getString(R.string.appLink)
						+ "\n";

				share.putExtra(Intent.EXTRA_TEXT, app_text);
				share.setType("text/plain");
				activity.startActivity(Intent.createChooser(share, "Share..."));
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				finish();
			}
		});
		fav.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				setRecipeInFav();

			}
		});

		// Must run after databaseManager and favourite are set above, since it reads the table and
		// sets the star image.
		RecipeInFavourite();

	}

	private void setRecipeInFav() {

		// Each toggle opens its own handle and closes both the handle and the manager at the end.
		sqLiteDatabase=databaseManager.getWritableDatabase();

		if(isThisRecipeInFav){
			// Deletion matches on title, not id, so every row with this title is removed at once.
			String whereClause = "f_title = ?";
			String[] whereArgs=new String[]{detail_title};
			sqLiteDatabase.delete("FavouriteRecipe", whereClause, whereArgs);
			favourite.setImageResource(R.drawable.fav_empty);

			isThisRecipeInFav = false;

			// When opened from the favourites list, the unfavourited recipe no longer belongs
			// there, so this screen closes and that list reloads on resume.
			if (getIntent().hasExtra("favIntent"))
			{
				onBackPressed();

			}
		}
		else {
			contentValues =new ContentValues();
			contentValues.put("f_title",detail_title);
			contentValues.put("f_img",img);
			contentValues.put("f_desc",description);
			// insertOrThrow raises an SQLException if the row cannot be inserted, so the star and
			// flag below change only after a successful insert.
			sqLiteDatabase.insertOrThrow("FavouriteRecipe",null,contentValues);
			favourite.setImageResource(R.drawable.fav_selected);
			contentValues.clear();
			isThisRecipeInFav = true;
		}
		sqLiteDatabase.close();
		databaseManager.close();
	}

	/**
	 * Sets the star and isThisRecipeInFav from rows matching the title. When there are several
	 * rows, the last one decides. A null column 1 counts as not favourite.
	 */
	private void RecipeInFavourite() {

		sqLiteDatabase=databaseManager.getReadableDatabase();

		cursor = sqLiteDatabase.rawQuery("SELECT * FROM FavouriteRecipe WHERE f_title = ?",
				new String[]{String.valueOf(detail_title)});


		if(cursor!=null && cursor.getCount()>0){

			while (cursor.moveToNext()){

				String checkImgPath = cursor.getString(1);
				if(checkImgPath!=null) {
					favourite.setImageResource(R.drawable.fav_selected);
					isThisRecipeInFav = true;
				}else{
					favourite.setImageResource(R.drawable.fav_empty);
					isThisRecipeInFav = false;
				}
			}
		}else{
			favourite.setImageResource(R.drawable.fav_empty);
			isThisRecipeInFav = false;
		}

		cursor.close();
		sqLiteDatabase.close();
		databaseManager.close();
	}

	public void checkAndShowadd() {
		// Every fourth value of the shared counter picks the interstitial unit and resets the
		// counter to 0; other values load the banner unit. For example, if earlier screens left
		// the counter at 3, opening this recipe makes it 4 and triggers the interstitial.
		if(Constant.click%4==0)
		{
			interstitial = new InterstitialAd(FullRecipe.this);
			interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			adView = this.findViewById(R.id.interstitialadView);
			adView.setVisibility(View.VISIBLE);
			Constant.click = 0;
		}else{
			interstitial = new InterstitialAd(FullRecipe.this);
			interstitial.setAdUnitId(getString(R.string.ad_unit_id));
			adView = this.findViewById(R.id.adView);
		}


		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("")
				.build();
		adView.loadAd(adRequest);


		// Only the branch above, taken on every fourth value, leaves the counter at 0, so the
		// interstitial is loaded and shown on those visits alone.
		if (Constant.click == 0) {
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					displayInterstitial();
				}
			});
		}


	}

	public void displayInterstitial() {

		if (interstitial.isLoaded())
		{
			interstitial.show();
		}

	}

	@Override
	protected void onResume() {

		// A screen view is sent on every resume, not just the first, so returning to this screen
		// counts again.
		mTracker.setScreenName(TAGanalytics);
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		super.onResume();
	}

}
