/*
 * Lists the recipes saved in the FavouriteRecipe table and opens one when tapped, while counting
 * screen visits and taps to decide when to show full-screen ads. onCreate bumps the shared
 * Constant.click counter and runs checkAndShowadd, then sets up the grid, the back button, a
 * banner and a second interstitial. onResume re-reads the table each time the screen returns, so a
 * recipe removed on the detail screen drops out of the list. It hands the same arrayList to a
 * ListView and to the two-column RecyclerView. Taps on a grid thumbnail go through onItemClick,
 * which also advances three tap counters that trigger ShowAds.
 */
package com.brarono.recipesingujarati;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brarono.recipesingujarati.adapter.PlaceListAdapter;
import com.brarono.recipesingujarati.adapter.PunjabiListAdapter;
import com.brarono.recipesingujarati.adapter.RecyclerViewItemClickListener;
import com.brarono.recipesingujarati.database.DatabaseManager;
import com.brarono.recipesingujarati.model.Punjabi;
import com.brarono.recipesingujarati.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouriteActivity extends Activity implements RecyclerViewItemClickListener {


    private ListView favourite_list;
    private ArrayList<Punjabi> arrayList;
    private DatabaseManager databaseManager;
    //SQLite database
    private SQLiteDatabase sqLiteDatabase;
    //Cursor
    private Cursor cursor,cursor1;
    LinearLayout back;
    Activity activity;
    ImageView about_share;
    PunjabiListAdapter commonadapter;
    TextView title_text;
    RelativeLayout no_data;
    ImageView imgback;

    private RecyclerView RecPlaceList;
    private PlaceListAdapter adapter;


    AdView adView;
    /**
     * Separate from interstitial below: this one is shown by the tap counters in onItemClick and
     * reloaded after each close, while interstitial follows the visit counter in checkAndShowadd.
     */
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;
    private ContentValues contentValues;
    private HashMap<String, String> hashMap;
    private Tracker mTracker;
    private static final String TAGanalytics = "Favourite recipe screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite);
        // Constant.click is a static counter shared with the recipe screen, so visits to either
        // screen move it toward the next full-screen ad; it must be bumped before checkAndShowadd
        // reads it.
        Constant.click++;
        checkAndShowadd();
        activity = FavouriteActivity.this;

        title_text = findViewById(R.id.title_text);
        RecPlaceList = findViewById(R.id.RecPlaceList);
        // Two columns; with nested scrolling off, the grid does not take part in a scrolling
        // parent's nested-scroll handling.
        RecPlaceList.setLayoutManager(new GridLayoutManager(this, 2));
        RecPlaceList.setNestedScrollingEnabled(false);


        mTracker = ((MyApplication) getApplication()).getDefaultTracker();
        title_text.setText("મનપસંદ યાદી");
        no_data = findViewById(R.id.no_data);
        imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FavouriteActivity.this.finish();
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                // Requests the next ad two seconds after one is closed, so a later counter hit in
                // ShowAds can find one ready.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }, 2000);
            }

            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    private void ShowAds() {
        // If no ad is ready, this call only starts a load; the ad is not shown when that load
        // completes, only on a later counter hit.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onItemClick(int position, View view, String name, boolean isLongPress) {

        // Only taps on the thumbnail view count; position indexes arrayList, the same list handed
        // to PlaceListAdapter in onResume.
        if (view.getId() == R.id.LinThumb) {
            Intent intent = new Intent(FavouriteActivity.this, PlaceDetailScreenCollapseActivity.class);
            intent.putExtra("detail_id", String.valueOf(arrayList.get(position).getpanjrec_id()));

            intent.putExtra("favIntent", "favIntent");

            intent.putExtra("detail_title", arrayList.get(position).getpanjrec_title());
            intent.putExtra("detail_img", arrayList.get(position).getpanjrec_img());
            intent.putExtra("detail_desc", arrayList.get(position).getpanjrec_desc());
            startActivity(intent);
            // The checks run from the longest cycle down, and each resets the shorter counters
            // with it. Starting from all zeros, tap 11 finds ACount at 10 and resets only A. Tap
            // 22 finds BCount at 20 and resets A and B. Tap 28 finds CCount at 25 and resets all
            // three. A tap that shows an ad increments nothing.
            if (Constant.CCount == 25) {
                Constant.ACount = 0;
                Constant.BCount = 0;
                Constant.CCount = 0;
                ShowAds();
            } else if (Constant.BCount == 20) {
                Constant.ACount = 0;
                Constant.BCount = 0;
                ShowAds();
            } else if (Constant.ACount == 10) {
                Constant.ACount = 0;
                ShowAds();
            } else {
                Constant.ACount++;
                Constant.BCount++;
                Constant.CCount++;
            }
        }
    }
    /******************************************
    #########     Displaying InterstitialAd     #########
     ******************************************/
    public void displayInterstitial() {
        // Called from onAdLoaded in checkAndShowadd; the isLoaded check means show runs only on an
        // ad that is ready.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName(TAGanalytics);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        favourite_list = findViewById(R.id.category_list);
        // Each resume builds a new list and a new database handle, and the adapters below receive
        // this new list, so rows from the previous visit are not reused.
        arrayList  = new ArrayList<Punjabi>();


        try {
            databaseManager = new DatabaseManager(activity);
            sqLiteDatabase = databaseManager.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        arrayList.clear();
        // DISTINCT collapses only rows identical in every column; rows that differ in any column,
        // such as the id, stay separate.
        cursor = sqLiteDatabase.rawQuery("SELECT DISTINCT * FROM FavouriteRecipe", null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Column 3 is passed before column 2; this order has to match the Punjabi
                // constructor, so keep the two in step if either the table or the constructor
                // changes.
                arrayList.add(new Punjabi(cursor.getInt(0), cursor.getString(1), cursor.getString(3), cursor.getString(2)));
            }
        }

        Log.e("array", arrayList.toString());
        commonadapter = new PunjabiListAdapter(activity, arrayList);
        // The cursor and database can be closed before the adapters are set because every row has
        // already been copied into arrayList.
        cursor.close();
        sqLiteDatabase.close();
        favourite_list.setAdapter(commonadapter);
        // The empty-state view is shown only when the table returned no rows.
        if(arrayList.size() > 0)
        {
            no_data.setVisibility(View.GONE);
        }
        else
        {
            no_data.setVisibility(View.VISIBLE);
        }

        favourite_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List rows open FullRecipe. There, the favIntent extra makes the screen go back
                // after the recipe is unfavourited, and onResume here then reloads the list
                // without it.
                Intent intent = new Intent(FavouriteActivity.this, FullRecipe.class);
                intent.putExtra("detail_id", String.valueOf(arrayList.get(position).getpanjrec_id()));
                intent.putExtra("favIntent", "favIntent");
                intent.putExtra("detail_title", arrayList.get(position).getpanjrec_title());
                intent.putExtra("detail_img",     arrayList.get(position).getpanjrec_img());
                intent.putExtra("detail_desc",        arrayList.get(position).getpanjrec_desc());
                startActivity(intent);


            }
        });

        commonadapter.notifyDataSetChanged();


        adapter = new PlaceListAdapter(this,arrayList);
        // This activity is the grid's click listener, which routes thumbnail taps into onItemClick
        // above.
        adapter.setonRecycleViewItemClickListnerFiles(this);
        RecPlaceList.setAdapter(adapter);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /******************************************
     #########     Click counter for AdMob InterstitialAd     #########
     *****************************************/
    public void checkAndShowadd() {
        Log.e("click", String.valueOf(Constant.click));

        // Counter values 1 to 4 load the ordinary banner unit into adView. At 5, the interstitial
        // unit is chosen, the interstitial view is shown and the counter goes back to 0. The
        // recipe screen tests the same counter with % 4, so whichever screen's test hits first
        // resets it for both.
        if (Constant.click % 5 == 0) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            adView = this.findViewById(R.id.interstitialadView);
            adView.setVisibility(View.VISIBLE);
            Constant.click = 0;
        } else {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.ad_unit_id));
            adView = this.findViewById(R.id.adView);
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);
        // Only the branch above, taken on every fifth value, leaves the counter at 0, so the
        // interstitial is loaded on those visits alone. It is shown as soon as it loads, so it
        // can appear while this screen is opening.
        if (Constant.click == 0) {
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }
    }
}
