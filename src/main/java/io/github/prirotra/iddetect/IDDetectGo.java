package io.github.prirotra.iddetect;

import android.content.Context;

import com.ym.idcard.reg.recog.OcrRecognizer;

import io.github.prirotra.iddetect.model.IDCard;

/**
 * Reads an ID card from a JPEG image with the OCR engine (OcrRecognizer).
 */
public final class IDDetectGo {

    /** The document type for which OcrRecognizer reads the fields as UTF-8 text. */
    private static final int DOC_TYPE_UTF8 = 21;

    private static final IDDetectGo INSTANCE = new IDDetectGo();

    private IDDetectGo() {
    }

    public static IDDetectGo getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the fields read from {@code jpeg} (empty fields when nothing was read), or null when
     * there is no image.
     */
    public synchronized IDCard detect(Context context, byte[] jpeg) {
        if (jpeg == null || jpeg.length == 0) {
            return null;
        }
        return new OcrRecognizer().recognize(context, DOC_TYPE_UTF8, jpeg, null);
    }
}
