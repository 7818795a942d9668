/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;

/**
 * Holder of the hook through which the app adjusts the shared Gson before it is built.
 */
public final class AppModule {

    private AppModule() {
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
