/* Stand-in for PictureSelector (com.luck.picture.lib), whose served artifact has another API: only
 * the members this app calls. forResult starts the device's gallery pick (Intent.ACTION_PICK, type
 * "image/*") for the request code; obtainMultipleResult reads the answer's data Uri (or ClipData
 * Uris): a file:// Uri is used in place, a content:// Uri is copied into the cache dir. When the pick
 * asked for a crop, each item also gets a cropped copy (cutPath, isCut); no crop screen is rebuilt,
 * so the crop is the whole image. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The choices of the last pick, read when its answer comes back. */
    private static Context pickContext;
    private static int pickSelectionMode = PictureConfig.MULTIPLE;
    private static boolean pickEnableCrop;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    static synchronized void startPick(Context context, int selectionMode, boolean enableCrop) {
        pickContext = context;
        pickSelectionMode = selectionMode;
        pickEnableCrop = enableCrop;
    }

    /** The items of a pick's answer; empty when it has none. */
    public static synchronized List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = localPath(uri);
            if (path == null) {
                continue;
            }
            LocalMedia media = new LocalMedia(path);
            if (pickEnableCrop) {
                String cut = copy(new File(path), "crop_");
                media.setCutPath(cut != null ? cut : path);
                media.setCut(true);
            }
            result.add(media);
            if (pickSelectionMode == PictureConfig.SINGLE) {
                break;
            }
        }
        return result;
    }

    private static String localPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (pickContext == null) {
            return null;
        }
        try {
            InputStream in = pickContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            String name = uri.getLastPathSegment();
            return write(in, "pick_" + System.currentTimeMillis() + "_" + (name == null ? "image" : new File(name).getName()));
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static String copy(File source, String prefix) {
        if (pickContext == null) {
            return null;
        }
        try {
            return write(new FileInputStream(source), prefix + System.currentTimeMillis() + "_" + source.getName());
        } catch (IOException e) {
            return null;
        }
    }

    private static String write(InputStream in, String fileName) throws IOException {
        File dir = PictureFileUtils.getCacheDir(pickContext);
        if (!dir.exists() && !dir.mkdirs()) {
            in.close();
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return file.getPath();
    }
}
