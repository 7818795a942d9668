/* Stand-in for the NetEase short-video transcoding SDK (com.netease.transcoding), a native video
 * renderer not rebuilt here. Merging is a plain concatenation: the output file gets the bytes of
 * the source files one after the other, and progress goes to the output's callback. */
package com.netease.transcoding;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TranscodingAPI {

    /** Result codes of {@link #VODProcess}. */
    private static final int VOD_OK = 0;
    private static final int VOD_ERROR_EMPTY_INPUT = 5;
    private static final int VOD_ERROR_CREATE_OUTPUT = 6;
    private static final int VOD_ERROR_BUSY = 7;
    private static final int VOD_ERROR_READ_INPUT = 8;

    private static final TranscodingAPI INSTANCE = new TranscodingAPI();

    private boolean initialised;
    private boolean running;

    public static TranscodingAPI getInstance() {
        return INSTANCE;
    }

    /** Accepts any non-empty app key; there is no licence server behind the stand-in. */
    public boolean init(Context context, String appKey) {
        initialised = context != null && appKey != null && !appKey.isEmpty();
        return initialised;
    }

    /** Concatenates {@code para}'s source files into its output file. Blocks until done. */
    public int VODProcess(TranscodePara para) {
        synchronized (this) {
            // A second call made while a merge is running returns the busy code at once instead of
            // waiting for the first merge to finish.
            if (running) {
                return VOD_ERROR_BUSY;
            }
            running = true;
        }
        try {
            return merge(para);
        } finally {
            synchronized (this) {
                running = false;
            }
        }
    }

    private int merge(TranscodePara para) {
        if (!initialised || para == null || para.getSource() == null || para.getOut() == null) {
            return VOD_ERROR_EMPTY_INPUT;
        }
        String[] paths = para.getSource().getFilePaths();
        if (paths == null || paths.length == 0) {
            return VOD_ERROR_EMPTY_INPUT;
        }
        long total = 0;
        for (String path : paths) {
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile()) {
                return VOD_ERROR_READ_INPUT;
            }
            total += file.length();
        }
        String outPath = para.getOut().getFilePath();
        if (outPath == null) {
            return VOD_ERROR_CREATE_OUTPUT;
        }
        File out = new File(outPath);
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return VOD_ERROR_CREATE_OUTPUT;
        }
        TranscodingNative.NativeCallBack callBack = para.getOut().getCallBack();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (OutputStream os = new FileOutputStream(out)) {
            for (String path : paths) {
                try (InputStream is = new FileInputStream(path)) {
                    int n;
                    while ((n = is.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                        done += n;
                    }
                }
                if (callBack != null) {
                    // Progress is reported once per source file, after that file is fully copied,
                    // not once per buffer. For example, files of 100 and 300 bytes give
                    // progress(100, 400) and then progress(400, 400).
                    callBack.progress((int) done, (int) total);
                }
            }
        } catch (IOException e) {
            // The partly written output is removed, so a failed merge leaves no output file.
            out.delete();
            return VOD_ERROR_CREATE_OUTPUT;
        }
        return VOD_OK;
    }

    public static class TranscodePara {
        private TranSource source;
        private TranOut out;

        public TranSource getSource() {
            return source;
        }

        public void setSource(TranSource source) {
            this.source = source;
        }

        public TranOut getOut() {
            return out;
        }

        public void setOut(TranOut out) {
            this.out = out;
        }
    }

    public static class TranSource {
        private String[] filePaths;

        public String[] getFilePaths() {
            return filePaths;
        }

        public void setFilePaths(String[] filePaths) {
            this.filePaths = filePaths;
        }
    }

    public static class TranOut {
        private String filePath;
        private TranscodingNative.NativeCallBack callBack;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public TranscodingNative.NativeCallBack getCallBack() {
            return callBack;
        }

        public void setCallBack(TranscodingNative.NativeCallBack callBack) {
            this.callBack = callBack;
        }
    }
}
