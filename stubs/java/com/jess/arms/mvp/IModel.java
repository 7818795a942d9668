/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.mvp;

/** The data side of a screen; released with its presenter. */
public interface IModel {
    void onDestroy();
}
