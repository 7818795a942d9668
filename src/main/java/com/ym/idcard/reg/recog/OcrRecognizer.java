/*
 * Recognizes ID-card images with a native OCR engine and copies the fields it finds into an
 * IDCard. recognize reads license.info from the app assets, opens an engine handle with startBcr,
 * runs recognizeImage on the front and back images, and closes the handle. Each recognizeImage
 * call decodes the JPEG through ImageEngine, loads the pixels into the OCR handle, runs
 * doRecognize, walks the returned field list with fieldCursor, and frees the field and image
 * buffers. The handle, cursor and handle boxes are instance fields shared by these steps, so
 * overlapping calls on one instance would use the same state.
 */
package com.ym.idcard.reg.recog;

import android.content.Context;
import android.content.res.AssetManager;

import com.ym.idcard.reg.NativeOcr;
import com.ym.idcard.reg.text.ByteStrings;

import io.github.prirotra.iddetect.model.IDCard;

import java.io.IOException;
import java.io.InputStream;

public class OcrRecognizer {

    protected boolean needRetry = false;
    /**
     * Static, so the flag is shared by every recognizer; recognize resets it to false before each
     * run.
     */
    private static boolean skipImageCheck = false;


    public OcrRecognizer() {
        ocr = new NativeOcr();
        handle = 0;

        fieldCursor = 0;
        imageHandle = 0;

        // One-element arrays act as out-parameters: the native calls write the handle into element
        // 0.
        bcrHandleBox = new long[1];
        fieldHandleBox = new long[1];
        imageHandleBox = new long[1];
    }

    /**
     * 对象析构方法
     */
    @Override
    public void finalize() {
        // Only drops references and zeroes handles; closing the engine is done by releaseBcr, not
        // here.
        bcrHandleBox = null;
        imageHandleBox = null;
        fieldHandleBox = null;
        ocr = null;

        handle = 0;
        imageHandle = 0;
    }

    /**
     * Returns a fresh IDCard with default status if the engine does not start; otherwise front
     * fields come from img and only authority and period come from img2.
     */
    public IDCard recognize(Context context, int docType, byte[] img, byte[] img2) {
        IDCard card = new IDCard();

        // 默认不跳过图像检查。
        skipImageCheck = false;

        // docType 21 selects UTF-8 field text; every other type reads ANSI text, decoded as GBK in
        // readField.
        int fldId = BCR_CODE_ANSI;
        if (docType == 21)
            fldId = BCR_CODE_UTF8;

        byte[] licenseInfo = new byte[256];
        // 获取license.info文件内容
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open("license.info");
            // A single read fills at most 256 bytes. If the asset cannot be opened the exception
            // is ignored and startBcr still runs with the buffer as it is.
            is.read(licenseInfo);
            is.close();
        } catch (IOException e) {

        }

        if (startBcr("", "", docType, licenseInfo)) {

            if (img != null) {
                // Replaces the empty card, so a null img with a non-null img2 yields a card
                // holding only authority and period.
                card = recognizeImage(img, false, fldId);
            }
            if (img2 != null) {
                IDCard backCard = recognizeImage(img2, false, fldId);
                card.setAuthority(backCard.getAuthority());
                card.setPeriod(backCard.getPeriod());
            }
            // Runs only after a successful start, so a handle is never closed that was not opened.
            releaseBcr();
        }
        return card;
    }

    /**
     * 识别图片信息
     *
     * @param img       待识别的二进制图片数组
     * @param fontRecog 是否进行图像合格性检测
     * @param fldId     BCR_CODE_ANSI/BCR_CODE_UTF8
     * @return 识别出的身份证信息对象
     */
    private IDCard recognizeImage(byte[] img, boolean fontRecog, int fldId) {
        IDCard card;

        // Passed to initImage as its quality argument, with component 1.
        int imgWidth = 90;
        card = new IDCard();
        ImageEngine engine = new ImageEngine();

        // These early returns leave the card at its default recognition status.
        if (!engine.initImage(1, imgWidth)) {
            return card;
        }
        if (!engine.loadJpeg(img)) {
            return card;
        }

        int w = engine.getWidth();
        int h = engine.getHeight();
        int c = engine.getComponent();

        long imgDataEx = engine.getImageData();
        boolean bcrRet = loadImage(imgDataEx, w, h, c);
        // The decode engine is released right after its data has been handed to the OCR handle.
        engine.finalize();

        if (bcrRet) {
            // 文件载入成功后进行图像合格性检测
            boolean imgCheckRet = fontRecog && imageCheck();
            // Recognition is skipped with status 3 only when the check returned 2 and
            // skipImageCheck is false. With fontRecog false the condition is !(false && ...),
            // which is true, so recognition always runs.
            if (!(imgCheckRet && !skipImageCheck)) {
                // 进行实际的识别
                imgCheckRet = doRecognize();
                if (imgCheckRet) {
                    if (fillCard(card, fldId)) {
                        // Status 1 means fields were read; status -1 means the native call
                        // returned 3 and asked for a retry.
                        card.setRecogStatus(1);
                    }
                } else {
                    // 识别失败：
                    if (isRetry()) {
                        card.setRecogStatus(-1);
                    }
                }
                // Runs after every recognition attempt, successful or not.
                freeFieldBuf();
            } else {
                card.setRecogStatus(3);
            }
        }

        // Runs even when loadImage failed, and then frees with the box still zero.
        freeImageBuf();

        return card;
    }

    /**
     * 释放识别图片的内存
     */
    private void freeImageBuf() {
        // 判断识别组件对象是否存在
        if (ocr == null) {
            return;
        }

        ocr.freeImage(handle, imageHandleBox);
        imageHandleBox[0] = 0;
        imageHandle = 0;
    }

    /**
     * 释放识别字段内存
     */
    private void freeFieldBuf() {
        // 判断识别组件对象是否存在
        if (ocr == null) {
            return;
        }

        // Frees from the list head kept in the box, because fillCard has already advanced
        // fieldCursor to 0.
        ocr.freeBField(handle, fieldHandleBox[0], 0);
        fieldHandleBox[0] = 0;
        fieldCursor = 0;
    }

    /**
     * @param bcr_type    证件种类
     * @param licenseinfo 授权信息
     * @return 是否启动成功
     */
    private boolean startBcr(String fone_text, String fback_field, int bcr_type, byte[] licenseinfo) {
        // ff_one comes from fback_field and ff_two from fone_text, so the second string parameter
        // reaches the native call first. encodeAscii appends a zero byte to each.
        byte[] ff_one = ByteStrings.encodeAscii(fback_field);
        byte[] ff_two = ByteStrings.encodeAscii(fone_text);

        int ret = ocr.startBCR(bcrHandleBox, ff_one, ff_two, bcr_type, licenseinfo);

        // Only status 1 counts as started; the handle is copied out of the box for later calls.
        if (ret == 1) {
            handle = bcrHandleBox[0];
            return true;
        }

        return false;
    }

    /**
     * 释放身份证识别组件Handle
     */
    private void releaseBcr() {
        // 关闭识别组件(注意用bcrHandleBox)
        if (bcrHandleBox != null && ocr != null) {
            ocr.closeBCR(bcrHandleBox);
            bcrHandleBox[0] = 0;
            handle = 0;
        }
    }

    /**
     * @param data   图像起始地址
     * @param width  图像宽度
     * @param height 图像高度
     * @param comp   图像分量, 例如RGB, 分量为3
     * @return 是否载入成功
     */
    private boolean loadImage(long data, int width, int height, int comp) {
        boolean bret = false;

        // A zero data address means the JPEG produced no pixels, so no native load is attempted.
        if (data != 0) {
            imageHandle = ocr.loadImageMem(handle, data, width, height, comp);
            if (imageHandle != 0) {
                // Kept in the box because freeImage takes the array, not the plain handle.
                imageHandleBox[0] = imageHandle;
                bret = true;
            }
        }

        return bret;
    }

    /**
     * 检查图像合格性
     */
    private boolean imageCheck() {
        // 判断识别组件对象是否存在
        if (ocr == null) {
            return false;
        }

        int iret = ocr.imageChecking(handle, imageHandle, 0);
        // Only the value 2 counts as a true result, and recognizeImage treats that as blocking
        // recognition.
        return (iret == 2);
    }

    /**
     * 实际的证件识别处理
     */
    private boolean doRecognize() {

        // Reset before each attempt so a retry request from an earlier image is not reported
        // again.
        needRetry = false;
        // Produces a one-byte array holding only the terminating zero.
        byte[] empty = ByteStrings.encodeUtf8("");
        ocr.setoption(handle, empty, null);
        int iret = ocr.doImageBCR(handle, imageHandle, fieldHandleBox);

        if (iret == 1) {
            // The cursor starts at the head of the field list that the native call wrote into the
            // box.
            fieldCursor = fieldHandleBox[0];
            return true;
        }

        if (iret == 3) {
            needRetry = true;
        }
        return false;
    }

    /**
     * @return 上次识别是否需要重试
     */
    private boolean isRetry() {
        return this.needRetry;
    }

    /**
     * @return 字段指针是否已经遍历完
     */
    private boolean isFieldsEnd() {
        // A zero cursor marks the end of the list, both before recognition and after the last
        // field.
        return fieldCursor == 0;
    }

    /**
     * @return 当前字段id
     */
    private int currentFieldId() {
        return ocr.getFieldId(fieldCursor);
    }

    /**
     * 遍历字段指针
     */
    private void advanceField() {
        if (isFieldsEnd()) {
            return;
        }
        fieldCursor = ocr.getNextField(fieldCursor);
    }

    /**
     * 遍历识别出的字段，对证件对象进行填充
     *
     * @param fldStr 待填充的证件对象
     * @param fldId  BCR_CODE_ANSI/BCR_CODE_UTF8
     */
    private boolean fillCard(IDCard fldStr, int fldId) {

        if (fldStr == null)
            return false;

        // Field ids not listed in the switch are skipped but still advanced past. If an id
        // repeats, the later value overwrites the earlier one.
        while (!isFieldsEnd()) {
            int id = currentFieldId();

            switch (id) {
                case BCR_FLD_NAME:// 姓名
                    fldStr.setName(readField(fldId));
                    break;
                case BCR_FLD_SEX:// 性别
                    fldStr.setSex(readField(fldId));
                    break;
                case BCR_FLD_BIRTH:// 出生日期
                    fldStr.setBirth(readField(fldId));
                    break;
                case BCR_FLD_ETHNICITY:// 民族
                    fldStr.setEthnicity(readField(fldId));
                    break;
                case BCR_FLD_ADDRESS:// 住址
                    fldStr.setAddress(readField(fldId));
                    break;
                case BCR_FLD_IDENTITY:// 证件号码
                    fldStr.setCardNo(readField(fldId));
                    break;
                case BCR_FLD_AUTHORITY:// 发证机关
                    fldStr.setAuthority(readField(fldId));
                    break;
                case BCR_FLD_PERIOD:// 有效期限
                    fldStr.setPeriod(readField(fldId));
                    break;
                case BCR_FLD_MEMO:// 备注信息
                    fldStr.setMemo(readField(fldId));
                    break;
            }
            advanceField();
        }
        // Returns true for any non-null card, even when no fields were found.
        return true;
    }

    /**
     * 字段指针字段的值
     *
     * @param fldId BCR_CODE_ANSI/BCR_CODE_UTF8
     * @return 字段的取值字符串
     */
    private String readField(int fldId) {
        byte[] buf = new byte[256];

        // Field text is limited to the 256-byte buffer; decoding stops at the first zero byte.
        ocr.getFieldText(fieldCursor, buf, buf.length);

        // 根据使用的字符集进行转换
        if (fldId == BCR_CODE_UTF8) {
            // In UTF-8 mode the buffer is converted in place through the handle before it is
            // decoded as UTF-8.
            ocr.codeConvert(handle, buf, fldId);
            return ByteStrings.decodeString(buf);

        } else {
            return ByteStrings.decodeTrimmed(buf);
        }
    }

    /**
     * 识别组件句柄占用内存
     */
    protected long handle;
    /**
     * 当前字段指针
     */
    protected long fieldCursor;
    /**
     * 识别出的图像信息字段的内存
     */
    protected long[] fieldHandleBox;
    /**
     * 载入图像的句柄
     */
    protected long imageHandle;
    /**
     * 识别组件句柄使用内存
     */
    protected long[] bcrHandleBox;
    /**
     * 图像数据句柄占用内存
     */
    protected long[] imageHandleBox;
    /**
     * OCR句柄
     */
    protected NativeOcr ocr;

    /**
     * Passed around as fldId; 3 triggers codeConvert and UTF-8 decoding, 1 triggers GBK decoding.
     */
    protected static final int BCR_CODE_ANSI = 1;
    protected static final int BCR_CODE_UTF8 = 3;

    /**
     * Native field ids matched in fillCard.
     */
    protected static final int BCR_FLD_NAME = 1;
    protected static final int BCR_FLD_SEX = 4;
    protected static final int BCR_FLD_IDENTITY = 3;
    protected static final int BCR_FLD_BIRTH = 5;
    protected static final int BCR_FLD_ADDRESS = 6;
    protected static final int BCR_FLD_ETHNICITY = 11;
    protected static final int BCR_FLD_AUTHORITY = 7;
    protected static final int BCR_FLD_PERIOD = 9;
    protected static final int BCR_FLD_MEMO = 99;

}
