/* Stand-in for BigImageViewPager (cc.shinichi.library), not served on Maven Central: only the members this app calls, doing the real work. */
package cc.shinichi.library.bean;

/** One image of a preview: its full-size and thumbnail URLs. */
public class ImageInfo {

    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
