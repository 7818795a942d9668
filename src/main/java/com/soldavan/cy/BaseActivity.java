/*
 * Base activity for the app's MVP screens. onCreate asks the subclass for a layout through
 * initView, sets it as the content view, binds ButterKnife views and turns on left-edge
 * swipe-back, then calls initData; by default initData sizes a status-bar spacer view. onDestroy
 * releases the injected presenter and the ButterKnife binding. The framework interfaces get a
 * lazily built activity cache and a BehaviorSubject of lifecycle events. The show, hide and
 * refresh methods share one LoadingDialog reference, and every dialog call catches and prints its
 * own exceptions.
 */
package com.soldavan.cy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.soldavan.cy.mvp.ui.widget.LoadingDialog;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * P is the presenter type.
 */
public abstract class BaseActivity<P extends IPresenter> extends SwipeBackActivity implements IActivity, ActivityLifecycleable, LoadingDialog.OnDialogCancelListener {

    protected final String TAG = this.getClass().getSimpleName();
    private Cache<String, Object> mCache;
    private Unbinder mUnbinder;
    /**
     * Filled by injection and may stay null when no presenter is provided, which is why onDestroy
     * checks it before use.
     */
    @Inject
    public
    @Nullable
    P mPresenter;
    /**
     * Keeps the latest lifecycle event and replays it to each new subscriber;
     * provideLifecycleSubject returns this same instance every time.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Assigned in onCreate after initView returns, so it is null while initView runs.
     */
    public SwipeBackLayout mSwipeBackLayout;

    /**
     * 加载Dialog
     */
    private LoadingDialog loadingDialog;

    /**
     * 是否使用EventBus,默认为使用(true)
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        // Because the method is synchronized, concurrent first callers build only one cache, and
        // later calls return that same instance.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    public void showLoadingDialog() {
        try {
            // Each call dismisses any previous dialog, then builds a new one and replaces the
            // reference, so hideLoadingDialog reaches the one on screen.
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(this, this, cancelable());
            loadingDialog.show("请稍后...");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If no dialog has been shown yet, loadingDialog is null; the exception this throws is caught
     * and printed, so the call has no effect.
     */
    public void hideLoadingDialog() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showLoadingDialog(String message) {
        try {
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(this, this, cancelable());
            loadingDialog.show(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changes the text of the dialog currently referenced. With no dialog yet, it behaves like
     * hideLoadingDialog.
     */
    public void refreshDialogText(String message) {
        try {
            loadingDialog.refreshText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 是否可以取消
     */
    public boolean cancelable() {
        // Read each time a dialog is built, so an override returning true affects only dialogs
        // created after it.
        return false;
    }


    /**
     * LoadingDialog calls this through the listener passed as this when it was built; the default
     * does nothing.
     */
    @Override
    public void onCancel() {
        //根据实际需求，对不同的流程取消接口

    }


    @Override
    public void onBackPressed() {
        // Finishes by scrolling the swipe-back layout off screen instead of using the default back
        // handling.
        scrollToFinishActivity();
    }

    @Override
    @NonNull
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Runs for every view inflated through this activity's factory, so the portrait lock is
        // reapplied on each inflation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        //支持autoLayout（让继承了activity的autoLayout生效）
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        // convertAutoView returns null for tags it does not replace, and those fall back to normal
        // inflation.
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // initView only supplies the layout id; the content view does not exist yet when it
            // runs.
            int layoutResID = initView(savedInstanceState);
            mSwipeBackLayout = getSwipeBackLayout();
            mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
            mSwipeBackLayout.setEdgeSize(200);
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID);
                // Binding happens only after the content view exists. With a zero id, mUnbinder
                // stays null, which onDestroy allows for.
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            // Layout inflation errors are rethrown so a broken layout still fails. Any other
            // exception is printed, and onCreate goes on to initData.
            if (e instanceof InflateException) throw e;
            e.printStackTrace();
        }
        // Called even when initView or binding failed, so initData may run without a content view.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is ButterKnife's placeholder binding and has nothing to release, so it is
        // skipped.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
        // The presenter is told to release its resources first, then the reference is dropped.
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }

    /**
     * 设置沉浸式状态栏
     */
    public void fullScreen(Activity ac) {
        // Does nothing below KitKat. From Lollipop through API 26, the window draws behind a
        // transparent status bar. KitKat, and API 27 and above, use the translucent status flag
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                    && android.os.Build.VERSION.SDK_INT <= 26) {
                Window window = ac.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT); //状态栏颜色，透明色

            } else {
                Window window = ac.getWindow();
                WindowManager.LayoutParams localLayoutParams = window
                        .getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
            // This call replaces the visibility flags set above instead of adding to them, leaving
            // only light status bar icons and the fullscreen layout; the light icons take effect
            // only from API 23.
            ac.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default assumes view_stateBar sits in a LinearLayout (type 1). A subclass that
        // overrides initData without calling super skips this sizing.
        setStateBarHeight(1);

    }

    /**
     * type_layout_id picks the LayoutParams class that matches view_stateBar's parent: 0 for
     * RelativeLayout, 1 for LinearLayout; any other value leaves the view unchanged. The spacer
     * gets full width and the status bar's height, for example 72 px where status_bar_height is 24
     * dp at density 3.
     */
    public void setStateBarHeight(int type_layout_id) {
        switch (type_layout_id) {
            case 0:
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = getStatusBarHeight(this);
                findViewById(R.id.view_stateBar).setLayoutParams(layoutParams);

                break;
            case 1:


                LinearLayout.LayoutParams layout_stateBar = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layout_stateBar.height = getStatusBarHeight(this);
                findViewById(R.id.view_stateBar).setLayoutParams(layout_stateBar);


                break;

        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Looks up the platform's status_bar_height dimension by name. An id of 0 means it
            // does not exist, and the result stays 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


}
