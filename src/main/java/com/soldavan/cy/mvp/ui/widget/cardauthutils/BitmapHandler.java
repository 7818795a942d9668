/*
 * Runs on a worker looper and turns NV21 camera preview frames into bitmaps. It runs face and
 * ID-card detection for the face side or the emblem side and reports progress to the activity's
 * handler. An ocr_decode message carries the frame bytes, and ocr_quit stops processing and frees
 * the RenderScript objects. checkResult keeps counters across frames, so success is reported only
 * after qualifying frames have run unbroken for at least 1000 ms since the first one.
 */
package com.soldavan.cy.mvp.ui.widget.cardauthutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.text.TextUtils;

import com.camera.frame.image.util.FrameProcessor;
import com.facefr.so.InvokeSoLib;
import com.facefr.so.struct.OFRect;
import com.soldavan.cy.R;
import com.soldavan.cy.mvp.ui.activity.AuthCardActivity;

import io.github.prirotra.iddetect.IDDetectGo;
import io.github.prirotra.iddetect.model.IDCard;
import io.github.prirotra.iddetect.util.BmpUtil;
import io.github.prirotra.ocr.IDCardEnum;
import io.github.prirotra.ocr.IdentityInfo;

import java.io.ByteArrayOutputStream;

/**
 * OCR解码图片处理的工作线程
 */
final class BitmapHandler extends Handler {

    /**
     * Set to false by ocr_quit, after which every later message, including queued frames, is
     * ignored.
     */
    private boolean isContinue = true;

    /**
     * 拍照类
     */
    private final AuthCardActivity aty;
    /**
     * 当前类型
     */
    private int cardType;

    /**
     * 照片处理类
     */
    private FrameProcessor frameProcessor = new FrameProcessor();

    // 跟图片处理相关
    private Bitmap bitmap = null;

    // 定义渲染脚本，类似于OpenGL的ES
    private RenderScript rs;

    private Allocation in, out;

    private Type.Builder yuvType, rgbaType;

    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;

    /**
     * 首次解码成功的时间
     */
    long firstDecodeTime = 0;
    /**
     * Counts consecutive qualifying frames. It resets to 0 when a frame is detected but not
     * qualified, and it sets the start of the 1000 ms window when it reaches 1.
     */
    private int decodeSucceededCount;
    /**
     * Rises for every frame checkResult does not accept, including qualifying frames still inside
     * the 1000 ms window, and resets on each qualifying frame.
     */
    private int decodeFailureCount;

    /**
     * Must run on the looper thread that will handle messages. The RenderScript context and
     * intrinsic made here are destroyed by ocr_quit.
     */
    BitmapHandler(AuthCardActivity aty, int cardType) {

        this.aty = aty;
        this.cardType = cardType;

        // 创建渲染脚本
        this.rs = RenderScript.create(aty);
        this.yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        // The native face library is initialised only for the face side, and only once, since
        // IsInit is checked first.
        if (cardType == IDCardEnum.FaceEmblem.getValue()) { //初始化脸谱
            if (InvokeSoLib.getInstance() != null) {
                if (!InvokeSoLib.getInstance().IsInit()) {
                    InvokeSoLib.getInstance().Init();
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (!isContinue) {
            return;
        }
        int messageId = message.what;
        // The message object must be a byte[] frame, with arg1 and arg2 passed on as width and
        // height.
        if (messageId == R.id.ocr_decode) {// 支持操作
            decodeBitmap((byte[]) message.obj, message.arg1, message.arg2);

        } else if (messageId == R.id.ocr_quit) {
            // The flag is cleared before anything is destroyed, so frames still queued behind this
            // message are dropped instead of reaching the freed RenderScript objects. Quitting the
            // looper lets the owning thread's loop return.
            isContinue = false;
            yuvToRgbIntrinsic.destroy();
            rs.destroy();
            Looper.myLooper().quit();
        }
    }

    /**
     * 获取Bitmap
     *
     * @param data   原始数据
     * @param width  宽度
     * @param height 高度
     * @return 解码后的图片，失败时为null
     */
    private Bitmap getBitmap(byte[] data, int width, int height) {

        // The YUV dimensions come from the activity's preview size, so data must be an NV21 frame
        // of exactly that size.
        Camera.Size size = aty.getPreviewSize();

        try {
            YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
            // The frame is compressed to JPEG at quality 100 and decoded back. The method returns
            // null if compression fails or anything throws.
            if (image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, stream)) {
                byte[] temp = stream.toByteArray();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                return BitmapFactory.decodeByteArray(temp, 0, temp.length, options);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * 旋转270度，并且进行水平反转
     *
     * @param data   原始数据
     * @param width  宽
     * @param height 高序
     * @return
     */
    private byte[] rotateYUVDegree270AndMirror(byte[] data, int width, int height) {
        byte[] yuv = new byte[width * height * 3 / 2];
        // Rotate and mirror the Y luma
        int i = 0;
        int maxY = 0;
        for (int x = width - 1; x >= 0; x--) {
            maxY = width * (height - 1) + x * 2;
            for (int y = 0; y < height; y++) {
                yuv[i] = data[maxY - (y * width + x)];
                i++;
            }
        }
        // Rotate and mirror the U and V color components
        int uvSize = width * height;
        i = uvSize;
        int maxUV = 0;
        for (int x = width - 1; x > 0; x = x - 2) {
            maxUV = width * (height / 2 - 1) + x * 2 + uvSize;
            for (int y = 0; y < height / 2; y++) {
                yuv[i] = data[maxUV - 2 - (y * width + x - 1)];
                i++;
                yuv[i] = data[maxUV - (y * width + x)];
                i++;
            }
        }
        return yuv;
    }

    /**
     * 旋转90
     *
     * @param data   原始数据
     * @param width  宽
     * @param height 高序
     * @return
     */
    private byte[] rotateYUV420Degree90(byte[] data, int width, int height) {
        byte[] yuv = new byte[width * height * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                yuv[i] = data[y * width + x];
                i++;
            }
        }
        // Rotate the U and V color components
        i = width * height * 3 / 2 - 1;
        for (int x = width - 1; x > 0; x = x - 2) {
            for (int y = 0; y < height / 2; y++) {
                yuv[i] = data[(width * height) + (y * width) + x];
                i--;
                yuv[i] = data[(width * height) + (y * width) + (x - 1)];
                i--;
            }
        }
        return yuv;
    }


    /**
     * 自动抓取一场处理
     */
    private void decodeBitmap(byte[] data, int width, int height) {
        // 解码资料，并返回进行后处理.

        boolean isQualified = false;

        try {
            // 获取原始图片
            bitmap = getBitmap(data, width, height);
            // If scaling throws, bitmap keeps the unscaled frame or null, and the null checks
            // below then skip detection.
            bitmap = BmpUtil.getScaleBitmap(bitmap, 800, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 返回信息
        int iReturn = -1;
        IdentityInfo identityInfo = new IdentityInfo();
        if (cardType == IDCardEnum.FaceEmblem.getValue()) {

            // 判断脸是否合法
            if (bitmap != null) {
                // 设置原始照片
                frameProcessor.setBitmap(bitmap);

                OFRect first_rect = new OFRect();

                try {

                    // 查询人脸信息
                    if (InvokeSoLib.getInstance() != null) {
                        // Fills first_rect with the face position; a return of 0 means a face was
                        // found.
                        iReturn = InvokeSoLib.getInstance().getFacePosSyc(frameProcessor.getData(),
                                frameProcessor.getWidth(), frameProcessor.getHeight(),
                                first_rect);

                        if (iReturn == 0) {// 有人脸


                            // 比较人脸位置
                            com.facefr.area.FaceArea onLineFaceRect =
                                    new com.facefr.area.FaceArea(frameProcessor.getWidth(), frameProcessor.getHeight());

                            // TODO 此处需要优化识别的位置
                            if (first_rect.iTop < onLineFaceRect.getTop() || first_rect.iRight > onLineFaceRect.getRight()
                                    || first_rect.iLeft < onLineFaceRect.getLeft() || first_rect.iBottom > onLineFaceRect.getBottom()) {
                                // 小于范围
                            } else {
                                // 大于范围

                                Bitmap clipBitmap = BmpUtil.clipOcrBitmap(bitmap);

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                clipBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                                // Detection runs on a JPEG of the clipped region, not on the full
                                // scaled frame.
                                IDCard idCard = IDDetectGo.getInstance().detect(aty, baos.toByteArray());
                                System.out.println("idCard///////" + idCard);
                                if (idCard != null) {
                                    iReturn = 0;
                                    // A card counts as qualified only when a card number was read;
                                    // a card without one keeps iReturn at 0 but stays unqualified.
                                    if (!TextUtils.isEmpty(idCard.getCardNo())) {

                                        identityInfo.setAddress(idCard.getAddress());
                                        identityInfo.setBirthday(idCard.getBirth());
                                        identityInfo.setCertid(idCard.getCardNo());
                                        identityInfo.setName(idCard.getName());
                                        identityInfo.setFork(idCard.getEthnicity());
                                        identityInfo.setSex(idCard.getSex());
                                        identityInfo.setType(IDCardEnum.FaceEmblem);

                                        // 设置为清晰状态
                                        isQualified = true;
                                    }
                                    iReturn = 0;
                                }


                            }


                        }
                        System.out.println("isQualified///////" + isQualified + " iReturn////" + iReturn);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if (cardType == IDCardEnum.NationalEmblem.getValue() && bitmap != null) {
            Bitmap clipBitmap = BmpUtil.clipOcrBitmap(bitmap);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            clipBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            IDCard idCard = IDDetectGo.getInstance().detect(aty, baos.toByteArray());
            System.out.println("idCard///////" + idCard);
            if (idCard != null) {
                // The emblem side qualifies only when both the issuing authority and the validity
                // period were read.
                if (!TextUtils.isEmpty(idCard.getAuthority()) && !TextUtils.isEmpty(idCard.getPeriod())) {
                    identityInfo.setIssue_authority(idCard.getAuthority());
                    identityInfo.setVaild_priod(idCard.getPeriod());

                    // 设置为清晰状态
                    isQualified = true;
                }
                // iReturn becomes 0 only when a card was detected; otherwise it stays -1 and
                // counts as a plain failure.
                iReturn = 0;
            }

        }

        // The failure message goes out for every frame checkResult rejects, including qualifying
        // frames that are still inside the 1000 ms window.
        if (!checkResult(iReturn, isQualified, identityInfo)) {
            if (aty.getHandler() != null) {
                aty.getHandler().sendEmptyMessage(R.id.ocr_face_decode_failed);
            }
        }


    }

    /**
     * 判断当前结果是否满足成功
     *
     * @param returnValue
     * @param isQualified
     * @param identityInfo
     * @return
     */
    public boolean checkResult(int returnValue, boolean isQualified, IdentityInfo identityInfo) {


        // Qualifying frames at 0, 400 and 1000 ms trace as follows. The first sets firstDecodeTime
        // and sends ocr_decoding. The second falls through to a failure because 400 is under 1000.
        // The third reaches 1000 and sends ocr_decode_succeeded with identityInfo.
        if (returnValue >= 0) {// 成功
            if (returnValue == 0) {// 有图并合适
                if (isQualified) {// 清晰

                    decodeFailureCount = 0;
                    decodeSucceededCount++;

                    if (decodeSucceededCount == 1) {
                        firstDecodeTime = System.currentTimeMillis();

                        if (aty.getHandler() != null) {
                            aty.getHandler().sendEmptyMessage(R.id.ocr_decoding);
                        }

                    }

                    long s = System.currentTimeMillis() - firstDecodeTime;
                    // Below 1000 ms this branch does not return, so the frame falls through to the
                    // failure count and returns false.
                    if (s >= 1000) {

                        // 如果找到，则直接在这里
                        Message msg =
                                Message.obtain(aty.getHandler(), R.id.ocr_decode_succeeded,
                                        identityInfo);
                        msg.sendToTarget();

                        return true;
                    }


                } else { // 不清晰

                    // 提示
                    if (decodeSucceededCount > 0) {

                        aty.getHandler().sendEmptyMessage(
                                R.id.ocr_face_decode_move);
                    }
                    decodeSucceededCount = 0;

                }

            } else {// 有图但不合适

                // 提示
                if (decodeSucceededCount > 0) {

                    aty.getHandler().sendEmptyMessage(
                            R.id.ocr_face_decode_move);
                }
                decodeSucceededCount = 0;

            }
        }

        decodeFailureCount++;

        return false;
    }

}
