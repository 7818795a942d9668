/*
 * Fragment counterpart of the base activity. onCreateView returns whatever initView builds, and
 * onDestroy releases the injected presenter. The framework interfaces get a lazily built fragment
 * cache and a BehaviorSubject of lifecycle events. The show, hide and refresh loading-dialog
 * methods share one dialog reference and catch their own exceptions. Each dialog uses the host
 * activity as its context and this fragment as its cancel listener.
 */
package com.soldavan.cy;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.soldavan.cy.mvp.ui.widget.LoadingDialog;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable, LoadingDialog.OnDialogCancelListener {

    protected final String TAG = this.getClass().getSimpleName();
    private Cache<String, Object> mCache;
    @Inject
    protected
    @Nullable
    P mPresenter;
    /**
     * Valid only between onAttach and onDetach, and null outside that window.
     */
    protected Context mContext;
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * 加载Dialog
     */
    private LoadingDialog loadingDialog;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            // Uses getActivity(), so the first call has to come while the fragment is attached;
            // the synchronized null check builds only one cache.
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }


    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass builds and returns the whole view, so a null return leaves the fragment
        // without a view.
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * 是否可以取消
     */
    public boolean cancelable() {
        return false;
    }

    public void showLoadingDialog() {
        try {
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(getActivity(), this, cancelable());
            loadingDialog.show("请稍后...");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideLoadingDialog() {
        try {
            // If no dialog has been shown yet, the null reference throws, and the exception is
            // caught and printed.
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showLoadingDialog(String message) {
        try {
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(getActivity(), this, cancelable());
            loadingDialog.show(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void refreshDialogText(String message) {
        try {
            loadingDialog.refreshText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        // Cleared after onDestroy so the fragment no longer holds the presenter.
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    /**
     * Called by the dialog when it is cancelled; does nothing by default.
     */
    @Override
    public void onCancel() {
        //根据实际需求，对不同的流程取消接口

    }
}
