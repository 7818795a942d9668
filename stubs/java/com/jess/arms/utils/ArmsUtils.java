/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** The AppComponent of the Application, which must implement {@link App}. */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException(application.getClass().getName() + " must implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    /** Starts the activity from the top activity (or from the Application in a new task). */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Shows the text in a snackbar on the current activity. */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text);
    }
}
