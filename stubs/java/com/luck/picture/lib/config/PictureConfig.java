/* Stand-in for PictureSelector (com.luck.picture.lib), whose served artifact has another API: only
 * the members this app calls. See PictureSelector for how a pick is made and read. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item per pick. */
    public static final int SINGLE = 1;
    /** Several items per pick. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
