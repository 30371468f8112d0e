/*
 * Installs MultiDex when the base context is attached, lazily builds one analytics tracker from
 * the global_tracker configuration, and hands out the app's named shared preferences.
 */
package com.brarono.recipesingujarati;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {
    private static Tracker mTracker;
    private static final String PREFERENCES = "session_preferences";
    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * Synchronized and backed by a static field, so even concurrent first calls create a single
     * Tracker that every screen then shares.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }


    /**
     * Returns null for a null context, so callers must check the result before using it.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (context == null)
            return null;
        return context.getSharedPreferences(PREFERENCES, Context.MODE_MULTI_PROCESS
                | Context.MODE_PRIVATE
        );
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
