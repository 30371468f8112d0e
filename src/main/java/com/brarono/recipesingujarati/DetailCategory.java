/*
 * Shows the recipes of one category, chosen by the title passed in the launching intent, as a
 * two-column grid. onCreate wires the views, then init opens the bundled database, picks a table
 * from the title, copies every row into arrayList and hands that list to the grid adapter. Both
 * click handlers later index into that same list by position. A banner ad loads at start, and an
 * interstitial is kept loaded and shown from the thumbnail click handler once the shared counters
 * in Constant reach their thresholds. Each onResume reports a screen view to the analytics
 * tracker.
 */
package com.brarono.recipesingujarati;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brarono.recipesingujarati.adapter.PlaceListAdapter;
import com.brarono.recipesingujarati.adapter.RecyclerViewItemClickListener;
import com.brarono.recipesingujarati.database.DatabaseManager;
import com.brarono.recipesingujarati.model.Punjabi;
import com.brarono.recipesingujarati.utils.Constant;

import java.io.IOException;
import java.util.ArrayList;

public class DetailCategory extends Activity implements RecyclerViewItemClickListener {
    private static final String TAGanalytics="Detail recipe category list screen";
    /**
     * Rows from the chosen table, in cursor order. Positions from both the list view and the grid
     * adapter index into it, so it must match the list the adapter was given.
     */
    private ArrayList<Punjabi> arrayList;
    private Cursor cursor;
    private ListView category_list;
    private SQLiteDatabase database;
    private RecyclerView RecPlaceList;
    private PlaceListAdapter adapter;
    DatabaseManager databaseManager;
    Activity activity;
    /**
     * Category title from the intent extra "detail_title". It is shown as the header text and
     * compared against fixed strings in init to pick the table.
     */
    String detail_title;
    InterstitialAd mInterstitialAd;
    LinearLayout back;
    TextView title_text;
    Toolbar toolbar;

    ImageView imgback,about_share;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.detail_category);

        // Shared counter, raised once each time this screen is created.
        Constant.click++;

        Intent intent = getIntent();
        detail_title = intent.getStringExtra("detail_title");

        about_share = findViewById(R.id.about_share);
        about_share.setVisibility(View.GONE);

        imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        MyApplication application = (MyApplication)getApplication();
        mTracker = application.getDefaultTracker();

        title_text=findViewById(R.id.textViewTitle);
        title_text.setText(detail_title);

        category_list = findViewById(R.id.category_list);
        arrayList = new ArrayList<>();

        RecPlaceList = findViewById(R.id.RecPlaceList);
        // Two columns per row.
        RecPlaceList.setLayoutManager(new GridLayoutManager(DetailCategory.this, 2));
        RecPlaceList.setNestedScrollingEnabled(false);


        // init must run after RecPlaceList is found and arrayList is created, because it fills
        // that list and sets the adapter on that view.
        init();
        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Plain list rows open FullRecipe, while grid thumbnails open
                // PlaceDetailScreenCollapseActivity. Both pass the same four extras, with the id
                // sent as a String.
                Intent intent = new Intent(DetailCategory.this, FullRecipe.class);
                intent.putExtra("detail_id", String.valueOf(arrayList.get(position).getpanjrec_id()));
                Log.e("detail_id", String.valueOf(arrayList.get(position).getpanjrec_id()));
                intent.putExtra("detail_title", arrayList.get(position).getpanjrec_title());
                intent.putExtra("detail_img", arrayList.get(position).getpanjrec_img());
                intent.putExtra("detail_desc", arrayList.get(position).getpanjrec_desc());

                startActivity(intent);
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialAdRequest);
        // After an interstitial is closed, a fresh one is requested 2000 ms later so that a later
        // ShowAds call can find one loaded. The other callbacks only defer to the superclass.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }, 2000);
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    /**
     * Shows the interstitial only if one is already loaded. Otherwise it starts a load, so this
     * trigger shows nothing and a later one may.
     */
    private void ShowAds() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void init() {

        arrayList.clear();

        try {
            databaseManager = new DatabaseManager(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        database = databaseManager.getReadableDatabase();

        // Each known category title maps to its own table, and any title not matched falls through
        // to the masala table. Only panjrec is ordered, highest panjrec_id first. The other tables
        // come back in their stored order.
        if(detail_title.equals("પંજાબી રેસીપી")) {
            cursor = database.rawQuery("select * from panjrec order by panjrec_id DESC", null);
        } else if(detail_title.equals("ચાટ રેસીપી")){
            cursor = database.rawQuery("select * from chat", null);
        } else if(detail_title.equals("સૂપ રેસીપી")){
            cursor = database.rawQuery("select * from sup", null);
        } else if(detail_title.equals("અથાણાં રેસીપી")){
            cursor= database.rawQuery("select * from athana",null);
        } else if(detail_title.equals("મીઠાઇ રેસીપી")){
            cursor = database.rawQuery("select * from mithai", null);
        } else if(detail_title.equals("ચાઈનીઝ રેસીપી")){
            cursor = database.rawQuery("select * from chinese", null);
        } else if(detail_title.equals("ફરાળી રેસીપી")){
            cursor = database.rawQuery("select * from faradi", null);
        } else if(detail_title.equals("નાસ્તા રેસીપી")){
            cursor = database.rawQuery("select * from nasta", null);
        } else if(detail_title.equals("ગુજરાતી શાક રેસીપી")){
            cursor = database.rawQuery("select * from gujsak", null);
        } else if(detail_title.equals("સલાડ રેસીપી")){
            cursor = database.rawQuery("select * from salad", null);
        } else if(detail_title.equals("ચટની રેસીપી")){
            cursor = database.rawQuery("select * from chutney", null);
        } else if(detail_title.equals("આઈસ્ક્રીમ રેસીપી")){
            cursor = database.rawQuery("select * from icecream", null);
        } else if(detail_title.equals("મરાઠી વાનગી રેસીપી")){
            cursor = database.rawQuery("select * from marathivanagi", null);
        } else {
            cursor = database.rawQuery("select * from masala", null);
        }

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {

                // Columns are read by index, so every table must keep the id at 0, the title at 1
                // and the other two text fields at 2 and 3. Column 3 is passed before column 2.
                arrayList.add(new Punjabi(cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(3),
                        cursor.getString(2)));
            }

        }

        // Everything needed has been copied into arrayList, so the cursor, database and manager
        // are closed before the adapter is built.
        cursor.close();
        database.close();
        databaseManager.close();

        adapter = new PlaceListAdapter(this,arrayList);
        // The adapter's item clicks come back to this activity through onItemClick below.
        adapter.setonRecycleViewItemClickListnerFiles(this);
        RecPlaceList.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from a recipe screen counts as another screen view.
        mTracker.setScreenName(TAGanalytics);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onResume();
    }

    /*Handle click on items*/
    @Override
    public void onItemClick(int pos, View v, String ButtonName, boolean longClick) {
        // Only clicks on the LinThumb view are acted on. Other view ids fall to default and are
        // ignored.
        switch (v.getId()) {

            case R.id.LinThumb:

                    Intent intent = new Intent(DetailCategory.this, PlaceDetailScreenCollapseActivity.class);
                    intent.putExtra("detail_id", String.valueOf(arrayList.get(pos).getpanjrec_id()));
                    Log.e("detail_id", String.valueOf(arrayList.get(pos).getpanjrec_id()));
                    intent.putExtra("detail_title", arrayList.get(pos).getpanjrec_title());
                    intent.putExtra("detail_img", arrayList.get(pos).getpanjrec_img());
                    intent.putExtra("detail_desc", arrayList.get(pos).getpanjrec_desc());
                    startActivity(intent);
                    // Counters are checked highest tier first, and an ad resets only some of them.
                    // From all zero, clicks 1 to 10 raise A, B and C to 10. Click 11 finds A at
                    // 10, resets A and shows an ad. Clicks 12 to 21 bring A to 10 and B and C to
                    // 20. Click 22 matches B first and resets A and B. Clicks 23 to 27 bring C to
                    // 25, and click 28 resets all three.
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
                        // Counters move only on clicks that show no ad, so a click that triggers
                        // an ad does not count toward the next threshold.
                        Constant.ACount++;
                        Constant.BCount++;
                        Constant.CCount++;
                    }

                break;

            default:
                break;
        }

    }

}
