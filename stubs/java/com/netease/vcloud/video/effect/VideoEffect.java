/* Stand-in for the NetEase video SDK's effect filters (com.netease.vcloud.video.effect), a
 * renderer not rebuilt here: the filter type the app selects. */
package com.netease.vcloud.video.effect;

public class VideoEffect {

    public enum FilterType {
        whiten
    }
}
