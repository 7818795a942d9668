package com.soldavan.cy.app.wwyuploadsdk;

import com.netease.cloud.nos.android.core.CallRet;

import java.util.List;

/**
 * Callbacks of {@link NOSUpload}; all of them arrive on the main thread.
 */
public final class NOSUploadHandler {

    private NOSUploadHandler() {
    }

    /** Answer to NOSUpload.fileUploadInit: an upload credential, or why there is none. */
    public interface UploadInitCallback {
        void onSuccess(String nosToken, String bucket, String objName);

        void onFail(int code, String msg);
    }

    /** Progress and outcome of NOSUpload.putFileByHttp. */
    public interface UploadCallback {
        void onUploadContextCreate(String oldUploadContext, String newUploadContext);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }

    /** Answer to a query about uploaded videos. */
    public interface VideoQueryCallback {
        void onSuccess(List<QueryResItem> list);

        /** One uploaded video. */
        class QueryResItem {
        }
    }
}
