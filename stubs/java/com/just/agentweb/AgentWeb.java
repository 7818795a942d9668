/* Stand-in for AgentWeb (com.just.agentweb), not served on Maven Central: only the members this app calls, doing the real work. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed in the given parent that keeps every page inside itself, with a thin progress
 * bar along its top (the default indicator) while a page loads:
 * {@code AgentWeb.with(activity).setAgentWebParent(parent, params).useDefaultIndicator()
 * .createAgentWeb().ready().go(url)}.
 */
public final class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        this.mWebView = webView;
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        return new AgentBuilder(activity);
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;

        private AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(@NonNull ViewGroup parent, @NonNull ViewGroup.LayoutParams layoutParams) {
            this.mParent = parent;
            this.mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.mIndicator = true;
            return this;
        }

        /** Adds the web view (and indicator) to the parent. */
        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            if (mParent == null) throw new IllegalStateException("setAgentWebParent() first");
            FrameLayout frame = new FrameLayout(mActivity);
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mIndicator) {
                final ProgressBar progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(100);
                int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
                frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            mParent.addView(frame, mLayoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.mAgentWeb = agentWeb;
        }

        /**
         * Here ready() only returns this same object, because createAgentWeb has already built and
         * configured the web view.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the URL in the web view. */
        public AgentWeb go(String url) {
            mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
