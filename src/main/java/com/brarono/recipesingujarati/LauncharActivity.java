/*
 * Shows a full-screen splash, then after two seconds prepares the recipe database on a background
 * thread and moves on to CategoryActivity. The Runnable starts AsyncDatabaseSetup, whose
 * doInBackground builds the DatabaseManager and calls createdatabase. onPostExecute then runs on
 * the main thread, closes the manager, opens the category screen and finishes this one.
 */
package com.brarono.recipesingujarati;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarono.recipesingujarati.database.DatabaseManager;

import java.io.IOException;

public class LauncharActivity extends Activity {

	private SQLiteDatabase database;
	Activity activity;
	private DatabaseManager databaseManager;
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		setContentView(R.layout.activity_splash_screen_);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
		}
		activity=this;

		Handler handler = new Handler();
		handler.removeCallbacks(runnable);
		// The two-second delay keeps the splash visible before database setup starts.
		handler.postDelayed(runnable, 2000);
	}

	Runnable runnable = new Runnable() {

		public void run() {

			AsyncDatabaseSetup setup = new AsyncDatabaseSetup();
			setup.execute();
		}
	};
	private class AsyncDatabaseSetup extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				databaseManager = new DatabaseManager(getApplicationContext());
				databaseManager.createdatabase();

			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			databaseManager.close();
			System.gc();
			startActivity(new Intent(activity, CategoryActivity.class));
			// Finishing takes the splash off the back stack, so Back from the category screen does
			// not return here.
			finish();
		}

		@Override
		protected void onPreExecute() {
		}
	}

}
