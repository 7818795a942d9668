/* Stand-in for PictureSelector (com.luck.picture.lib), whose served artifact has another API: only
 * the members this app calls. See PictureSelector for how a pick is made and read. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Pick images. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME filter of the gallery pick for a media type. */
    public static String pickType(int mimeType) {
        return mimeType == TYPE_IMAGE ? "image/*" : "*/*";
    }
}
