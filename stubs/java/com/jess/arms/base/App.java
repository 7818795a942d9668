/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application: the way every part of the app reaches the shared AppComponent.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
