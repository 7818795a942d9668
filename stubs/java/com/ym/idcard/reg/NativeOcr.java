/* Stand-in for the ID-card OCR engine (com.ym.idcard.reg, JNI over a native .so in the original,
 * not rebuilt here). It reads no text from pixels: a recognition on a loaded image answers the
 * card fields a run supplies through setCardText(name, cardNo), as UTF-8 text; with nothing
 * supplied it recognises nothing. Engine, image and field lists are numbered handles instead of
 * native pointers. */
package com.ym.idcard.reg;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NativeOcr {

    private static final int FIELD_NAME = 1;
    private static final int FIELD_CARD_NO = 3;
    private static final int RESULT_OK = 1;
    private static final int RESULT_NOTHING = 0;
    private static final int IMAGE_QUALIFIED = 2;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Boolean> ENGINES = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> IMAGES = new ConcurrentHashMap<>();
    private static final Map<Long, Field> FIELDS = new ConcurrentHashMap<>();

    private static volatile String cardName;
    private static volatile String cardNo;

    private static final class Field {
        final int id;
        final byte[] text;
        long next;

        Field(int id, String text) {
            this.id = id;
            this.text = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** What the card in front of the camera says (null: no readable text). */
    public static void setCardText(String name, String idNumber) {
        cardName = name;
        cardNo = idNumber;
    }

    public int startBCR(long[] handleBox, byte[] field1, byte[] field2, int docType, byte[] license) {
        long handle = NEXT_HANDLE.getAndIncrement();
        ENGINES.put(handle, Boolean.TRUE);
        handleBox[0] = handle;
        return RESULT_OK;
    }

    public int closeBCR(long[] handleBox) {
        return ENGINES.remove(handleBox[0]) != null ? RESULT_OK : RESULT_NOTHING;
    }

    public long loadImageMem(long handle, long pixels, int width, int height, int component) {
        if (!ENGINES.containsKey(handle) || pixels == 0 || width <= 0 || height <= 0) {
            return 0;
        }
        long image = NEXT_HANDLE.getAndIncrement();
        IMAGES.put(image, Boolean.TRUE);
        return image;
    }

    public int freeImage(long handle, long[] imageBox) {
        return IMAGES.remove(imageBox[0]) != null ? RESULT_OK : RESULT_NOTHING;
    }

    public int imageChecking(long handle, long image, int flag) {
        return IMAGES.containsKey(image) ? IMAGE_QUALIFIED : RESULT_NOTHING;
    }

    public int setoption(long handle, byte[] option, byte[] value) {
        return ENGINES.containsKey(handle) ? RESULT_OK : RESULT_NOTHING;
    }

    /** Recognises the loaded image; fieldBox[0] gets the first field of the result list. */
    public int doImageBCR(long handle, long image, long[] fieldBox) {
        String name = cardName;
        String number = cardNo;
        if (!ENGINES.containsKey(handle) || !IMAGES.containsKey(image) || (name == null && number == null)) {
            return RESULT_NOTHING;
        }
        long first = 0;
        long last = 0;
        int[] ids = {FIELD_NAME, FIELD_CARD_NO};
        String[] texts = {name, number};
        for (int i = 0; i < ids.length; i++) {
            if (texts[i] == null) {
                continue;
            }
            long field = NEXT_HANDLE.getAndIncrement();
            FIELDS.put(field, new Field(ids[i], texts[i]));
            if (last == 0) {
                first = field;
            } else {
                FIELDS.get(last).next = field;
            }
            last = field;
        }
        fieldBox[0] = first;
        return RESULT_OK;
    }

    public int getFieldId(long field) {
        Field f = FIELDS.get(field);
        return f == null ? 0 : f.id;
    }

    public long getNextField(long field) {
        Field f = FIELDS.get(field);
        return f == null ? 0 : f.next;
    }

    /** Copies the field's text into {@code buffer}, NUL-terminated; returns its length. */
    public int getFieldText(long field, byte[] buffer, int length) {
        Field f = FIELDS.get(field);
        if (f == null || length <= 0) {
            return 0;
        }
        int n = Math.min(f.text.length, length - 1);
        System.arraycopy(f.text, 0, buffer, 0, n);
        buffer[n] = 0;
        return n;
    }

    /** The text is already UTF-8, the only code this engine hands out. */
    public int codeConvert(long handle, byte[] buffer, int code) {
        return RESULT_OK;
    }

    public int freeBField(long handle, long firstField, int flag) {
        long field = firstField;
        while (field != 0) {
            Field f = FIELDS.remove(field);
            field = f == null ? 0 : f.next;
        }
        return RESULT_OK;
    }
}
