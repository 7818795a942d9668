/*
 * Backs PreferencesBean with Android SharedPreferences, writing each setting under a fixed
 * lowercase key.
 */
package com.soldavan.cy.app.app_tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

public class PreferencesBean__Treasure implements PreferencesBean
{

    private SharedPreferences mPreferences;
    private Converter.Factory mConverterFactory;
    private SharedPreferences mConfigPreferences;


    public PreferencesBean__Treasure(Context context, Converter.Factory factory)
    {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        mPreferences = context.getSharedPreferences("preferencesbean", 0);
        mConverterFactory = factory;
    }

    public PreferencesBean__Treasure(Context context, Converter.Factory factory, String storeName)
    {
        mConverterFactory = factory;
        // Appending an underscore and storeName gives each store its own file, separate from the
        // unnamed default store.
        mPreferences = context.getSharedPreferences("preferencesbean" + "_" + storeName, 0);
    }


    @Override
    public void setBaseURL(String baseurl)
    {
        // apply() writes to disk asynchronously. The in-memory value is visible to getBaseURL at
        // once.
        mPreferences.edit().putString("baseurl", baseurl).apply();

    }

    @Override
    public String getBaseURL()
    {
        // Returns null until setBaseURL has been called at least once.
        return mPreferences.getString("baseurl", null);
    }

    @Override
    public void setEnterHomePageTimes(int enterhomepagetimes)
    {
        mPreferences.edit().putInt("enterhomepagetimes", enterhomepagetimes).apply();
    }

    @Override
    public void setEnterHelpPageTimes(int enterhelppagetimes)
    {
        mPreferences.edit().putInt("enterhelppagetimes", enterhelppagetimes).apply();
    }

}
