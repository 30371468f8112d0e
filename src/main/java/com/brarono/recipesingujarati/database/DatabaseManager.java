/*
 * Serves a prebuilt SQLite database that is bundled in the app's assets, as a file in the app's
 * databases folder. The constructor checks for that file, then copies it in from assets through
 * createdatabase and copydatabase, or opens it with opendatabase. onCreate and onUpgrade are empty
 * because the copied file already holds the tables. close releases both the helper's connection
 * and myDataBase.
 */
package com.brarono.recipesingujarati.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("SdCardPath")
public class DatabaseManager extends SQLiteOpenHelper {

    ArrayList<String> arraylistUrl;
    public SQLiteDatabase myDataBase;
    public int GetCursor;
    private Context myContext;
    private int oldVersion = 1;
    private int newVersion = 2;

    private String DB_PATH;
    private static String DB_NAME = "GujaratiRecipes.sqlite";
    private static String DB_ASSETNAME = "GujaratiRecipes.sqlite";

    private static String OLD_DB_NAME = "recipesingujarati.sqlite";

    public DatabaseManager(Context context) throws IOException {
        super(context, DB_NAME, null, 2);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

        boolean dbexist = checkdatabase();
        if (dbexist) {
            System.out.println("Database exists");
            // With oldVersion 1 and newVersion 2 this test is true, so an existing file leads to
            // deleting OLD_DB_NAME and calling createdatabase, which finds the file present and
            // copies nothing.
            if (oldVersion != newVersion) {

                myContext.deleteDatabase(OLD_DB_NAME);

                createdatabase();
            } else {
                opendatabase();
            }
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and later write-ahead logging is turned off, so changes go into the single
            // database file and not into -wal and -shm files beside it.
            db.disableWriteAheadLogging();
        }

    }

    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();
        if (dbexist) {
            System.out.println("Database exists.");
        } else {
            // Opening through the helper creates the databases folder and an empty file at the
            // target path, which the asset copy then overwrites.
            this.getReadableDatabase();
            try {
                copydatabase();
            } catch (IOException e) {
                // A failed copy is rethrown as an Error, so callers that catch only IOException
                // will not see it.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            //noinspection ConstantConditions
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            // Only the file's presence is checked, so an empty or partial file counts as existing.
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    // Copies the bundled database from assets into the app's databases folder
    private void copydatabase() throws IOException {
        try (InputStream myinput = myContext.getAssets().open(DB_ASSETNAME);
             OutputStream myoutput = new FileOutputStream(DB_PATH + DB_NAME)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myinput.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }
            myoutput.flush();
        }

    }

    public void opendatabase() throws SQLException {

        String mypath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(mypath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {

        // myDataBase stays null unless opendatabase ran, so it is checked before closing.
        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    public void CreateTable(SQLiteDatabase db) {

    }

}
