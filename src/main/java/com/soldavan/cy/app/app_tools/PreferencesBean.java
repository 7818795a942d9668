/*
 * Declares the stored settings, a base URL and two visit counters, as a Treasure preferences
 * interface.
 */
package com.soldavan.cy.app.app_tools;

import com.baoyz.treasure.Preferences;

@Preferences

public interface PreferencesBean
{
    /**
     * 基础url路径
     * @param baseurl
     */
    void setBaseURL(String baseurl);
    String getBaseURL();

    void setEnterHomePageTimes(int enterhomepagetimes);

    void setEnterHelpPageTimes(int enterhelppagetimes);
}
