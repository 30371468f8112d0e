/*
 * Holds app-wide static values: a map of fragment stacks keyed by string, mutable title and page
 * strings, counters and flags, fixed school name strings, a toast helper, and the category icon
 * and title arrays. Every field is static, so a change made by one class is seen by all others in
 * the same process.
 */
package com.brarono.recipesingujarati.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brarono.recipesingujarati.R;

import java.util.HashMap;
import java.util.Stack;

public class Constant {
    static public Context c;
    static public int Code = 101, click = 0;
    /**
     * Each key maps to its own Fragment stack; the map starts empty, so a key has a stack only
     * after some code puts one in.
     */
    public static HashMap<String, Stack<Fragment>> mStacks = new HashMap<String, Stack<Fragment>>();
    public static String CurrentTab, Title = "", CurrentPage, after_login_api_school_name = "", after_login_school_title = "", bl_goto = "";

    public static boolean rater = false;
    public static final String TAB_HOME = "tab_home";
    public static final String school_name = "greenfield", kids_school_name = "tinytots";
    public static final String disp_school_name = "Greenfield Academy", disp_kids_school_name = "Tiny Tots";
    public static boolean intent_notify;
    public static int intent_position = 0;
    public static int ACount = 0;
    public static int BCount = 0;
    public static int CCount = 0;

    /**
     * Shows s as a short toast on the given context; the parameter c hides the static field c
     * within this method.
     */
    public static void message(Context c, String s) {
        Toast.makeText(c, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parallel to categoryTitles: index i gives the icon and title of one category, and both hold
     * 14 entries, so add or remove entries in both together.
     */
    static public int[] categoryIcons = {R.drawable.panjabi, R.drawable.papdi_chaat, R.drawable.manchow_soup
            , R.drawable.athanu, R.drawable.mithai, R.drawable.chinese, R.drawable.faradi, R.drawable.snack
            , R.drawable.gujsak, R.drawable.salad, R.drawable.chutney, R.drawable.icecream, R.drawable.marathi, R.drawable.masala};

    static public String[] categoryTitles = {"પંજાબી રેસીપી", "ચાટ રેસીપી", "સૂપ રેસીપી",
            "અથાણાં રેસીપી", "મીઠાઇ રેસીપી", "ચાઈનીઝ રેસીપી", "ફરાળી રેસીપી", "નાસ્તા રેસીપી", "ગુજરાતી શાક રેસીપી", "સલાડ રેસીપી", "ચટની રેસીપી", "આઈસ્ક્રીમ રેસીપી",
            "મરાઠી વાનગી રેસીપી", "મસાલા રેસીપી"};


}
