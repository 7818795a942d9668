/* Stand-in for PictureSelector (com.luck.picture.lib), whose served artifact has another API: only
 * the members this app calls. See PictureSelector for how a pick is made and read. */
package com.luck.picture.lib.entity;

/** One picked item: the file picked, and the cropped file when the pick asked for a crop. */
public class LocalMedia {
    private final String path;
    private String cutPath;
    private boolean isCut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", cutPath=" + cutPath + ", isCut=" + isCut + "}";
    }
}
