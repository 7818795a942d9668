/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.mvp;

/** A screen's presenter: started when built, released when its view is destroyed. */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
