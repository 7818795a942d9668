/* Stand-in for the NetEase video SDK's render view (com.netease.vcloud.video.render), a renderer
 * not rebuilt here: a plain SurfaceView that layouts can hold. */
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NeteaseView extends SurfaceView {

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
