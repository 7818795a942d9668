/* Stand-in for BigImageViewPager (cc.shinichi.library), not served on Maven Central: only the members this app calls, doing the real work. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

/**
 * Full-screen preview of a list of images. The settings are kept on the shared builder;
 * {@link #start()} opens the image at the chosen index (its original URL, else the thumbnail) in
 * the system image viewer.
 */
public final class ImagePreview {

    /**
     * The library offers several load strategies; this stub has only AlwaysOrigin.
     */
    public enum LoadStrategy {
        /** Always load the original image. */
        AlwaysOrigin
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private final List<ImageInfo> imageInfoList = new ArrayList<>();
    private boolean showDownButton;
    private LoadStrategy loadStrategy = LoadStrategy.AlwaysOrigin;
    private String folderName;
    private int minScale;
    private int mediumScale;
    private int maxScale;
    private int zoomTransitionDuration;
    private boolean enableClickClose;
    private boolean enableDragClose;
    private boolean showCloseButton;
    private int closeIconResId;
    private int downIconResId;
    private boolean showIndicator;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(@NonNull Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(@NonNull List<ImageInfo> imageInfoList) {
        this.imageInfoList.clear();
        this.imageInfoList.addAll(imageInfoList);
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setScaleLevel(int min, int medium, int max) {
        this.minScale = min;
        this.mediumScale = medium;
        this.maxScale = max;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        this.zoomTransitionDuration = duration;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setCloseIconResId(@DrawableRes int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setDownIconResId(@DrawableRes int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /** Opens the image at the index; an empty list or an index outside it is an error. */
    public void start() {
        if (context == null) throw new IllegalStateException("setContext() first");
        if (index < 0 || index >= imageInfoList.size()) {
            throw new IllegalArgumentException("index " + index + " outside the " + imageInfoList.size() + " images");
        }
        ImageInfo info = imageInfoList.get(index);
        String url = TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url == null ? "" : url), "image/*");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
