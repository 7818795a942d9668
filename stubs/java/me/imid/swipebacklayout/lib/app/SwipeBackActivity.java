/* Stand-in for SwipeBackLayout (me.imid.swipebacklayout), not served on Maven Central: only the members this app calls, doing the real work. */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * An AppCompatActivity the user can close by swiping from the left edge (see SwipeBackLayout).
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSwipeBackLayout().attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) mSwipeBackLayout = new SwipeBackLayout(this);
        return mSwipeBackLayout;
    }

    /** Closes the activity (as a finished swipe does). */
    public void scrollToFinishActivity() {
        finish();
    }
}
