/*
 * Decodes camera preview frames and turns them into ID card fields, then reports each outcome to
 * the activity's PreviewHandler. handleMessage takes an ocr_decode message holding an NV21 frame,
 * with the width in arg1 and the height in arg2. decodeFrame converts the frame to a Bitmap scaled
 * by BmpUtil, checks it according to cardType, fills an IdentityInfo and passes the verdict to
 * onDecodeResult. onDecodeResult keeps successCount and firstHitTime across frames, so a result is
 * delivered only after a run of good frames lasting at least a second. Every other outcome sends
 * ocr_face_decode_failed, which asks the preview side for the next frame.
 */
package io.github.prirotra.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.facefr.area.FaceArea;
import com.facefr.so.InvokeSoLib;
import com.facefr.so.struct.OFRect;
import com.image.face.data.convert.ImageData;

import io.github.prirotra.iddetect.IDDetectGo;
import io.github.prirotra.iddetect.R;
import io.github.prirotra.iddetect.model.IDCard;
import io.github.prirotra.iddetect.util.BmpUtil;

import java.io.ByteArrayOutputStream;

final class DetectHandler extends Handler {

    private final OcrCameraActivity activity;

    /**
     * Cleared by ocr_quit; once false, every later message, including frames already queued, is
     * ignored.
     */
    private boolean running = true;

    /**
     * Reused for every frame; setBitmap replaces its contents before the face detector reads
     * getData, getWidth and getHeight.
     */
    private ImageData imageData = new ImageData();
    private Bitmap frameBitmap = null;

    /**
     * For the portrait side, the native face library is initialised here when an instance exists
     * and reports itself uninitialised, so decodeFrame can call getFacePosSyc without initialising
     * it first.
     */
    DetectHandler(OcrCameraActivity activity, int type) {
        this.activity = activity;
        cardType = type;
        if (type == IDCardEnum.FaceEmblem.getValue()) {
            if (InvokeSoLib.getInstance() != null && !InvokeSoLib.getInstance().IsInit()) {
                InvokeSoLib.getInstance().Init();
            }
        }
    }


    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.ocr_decode) {
            decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.ocr_quit) {
            // Quitting the looper ends this thread's message loop after the current message.
            running = false;
            Looper.myLooper().quit();
        }

    }

    /**
     * Round-trips the NV21 bytes through an in-memory JPEG at quality 100, because BitmapFactory
     * cannot decode raw YUV. Returns null when compression fails or any exception is thrown. The
     * Matrix is the identity, so createBitmap applies no rotation or scaling.
     */
    private Bitmap decodeYuv(byte[] data, int width, int height) {
        Bitmap bMap = null;
        try {
            YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
            if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, stream)) {
                return null;
            }
            byte[] bytes = stream.toByteArray();
            BitmapFactory.Options option = new BitmapFactory.Options();
            bMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, option);

            if (bMap != null) {
                Matrix matrix = new Matrix();
                bMap = Bitmap.createBitmap(bMap, 0, 0,
                        bMap.getWidth(), bMap.getHeight(), matrix, true);
            }
            return bMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void decodeFrame(byte[] data, int width, int height) {
        boolean isQualified = false;//是否合格
        try {
            frameBitmap = decodeYuv(data, width, height);
            frameBitmap = BmpUtil.getScaleBitmap(frameBitmap, 800, false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // -1 stands for no detector result; onDecodeResult counts such frames without resetting
        // the success streak.
        int iReturn = -1;
        IdentityInfo identityInfo = new IdentityInfo();
        IDCard idCard = null;
        if (cardType == IDCardEnum.FaceEmblem.getValue()) {
            if (frameBitmap != null) {
                imageData.setBitmap(frameBitmap);
                OFRect rect = new OFRect();
                try {
                    if (InvokeSoLib.getInstance() != null) {
                        // 0 means a face was found and its box was written into rect; any other
                        // code leaves iReturn non-zero and skips OCR for this frame.
                        iReturn = InvokeSoLib.getInstance().getFacePosSyc(imageData.getData(), imageData.getWidth(), imageData.getHeight(), rect);
                        if (iReturn == 0) {
                            FaceArea area = new FaceArea(imageData.getWidth(), imageData.getHeight());
                            // The face must lie fully inside the FaceArea computed for this frame
                            // size. If it does not, iReturn stays 0 with isQualified false, which
                            // onDecodeResult treats as a wrong position and uses to reset the
                            // streak.
                            if (rect.iTop < area.getTop() || rect.iRight > area.getRight()
                                    || rect.iLeft < area.getLeft() || rect.iBottom > area.getBottom()) {
                            } else {

                                // Only the card region returned by clipOcrBitmap is sent to the
                                // OCR, encoded as a quality-100 JPEG.
                                Bitmap clipImg = BmpUtil.clipOcrBitmap(frameBitmap);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                clipImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                byte[] imgData = baos.toByteArray();
                                idCard = IDDetectGo.getInstance().detect(activity, imgData);
                                System.out.println("idCard///////" + idCard);
                                if (idCard != null) {
                                    // A non-null card marks the frame as read, but the frame only
                                    // qualifies when a card number came back.
                                    iReturn = 0;
                                    if (!TextUtils.isEmpty(idCard.getCardNo())) {
                                        identityInfo.setAddress(idCard.getAddress());
                                        identityInfo.setBirthday(idCard.getBirth());
                                        identityInfo.setCertid(idCard.getCardNo());
                                        identityInfo.setName(idCard.getName());
                                        identityInfo.setFork(idCard.getEthnicity());
                                        identityInfo.setSex(idCard.getSex());
                                        identityInfo.setType(IDCardEnum.FaceEmblem);
                                        isQualified = true;
                                    }
                                }
                            }
                        }
                        System.out.println("isQualified///////" + isQualified + " iReturn////" + iReturn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (cardType == IDCardEnum.NationalEmblem.getValue() && frameBitmap != null) {
            Bitmap clipImg = BmpUtil.clipOcrBitmap(frameBitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            clipImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imgData = baos.toByteArray();
            idCard = IDDetectGo.getInstance().detect(activity, imgData);
            System.out.println("idCard///////" + idCard);
            if (idCard != null) {
                iReturn = 0;
                // Both the issuing authority and the validity period must be present for the back
                // side to qualify.
                if (!TextUtils.isEmpty(idCard.getAuthority()) && !TextUtils.isEmpty(idCard.getPeriod())) {
                    identityInfo.setIssue_authority(idCard.getAuthority());
                    identityInfo.setVaild_priod(idCard.getPeriod());
                    isQualified = true;
                }
            }
        }

        // A false result means there is no final answer yet, so another frame is requested through
        // the preview handler. When that handler is null, the activity has paused and the loop
        // stops.
        if (!(onDecodeResult(iReturn, isQualified, identityInfo))) {
            if (activity.getHandler() != null) {
                activity.getHandler().sendEmptyMessage(R.id.ocr_face_decode_failed);//解析失败再次发送解析
            }
        }
    }

    private int cardType;//身份证类型
    private int successCount;

    private int noHitCount;
    /**
     * Example: qualified frames arrive at 0 ms, 400 ms and 1100 ms. The first sets firstHitTime
     * and sends ocr_decoding. The second is under 1000 ms and returns false. The third sends
     * ocr_decode_succeeded with its identityInfo and returns true. A non-qualifying result in
     * between resets successCount, so the timer restarts at the next good frame.
     */
    public boolean onDecodeResult(int iReturn, boolean isQualified, IdentityInfo identityInfo) {
        if (iReturn >= 0) {
            if (iReturn == 0 && isQualified) {
                //成功识别到合适的区域
                noHitCount = 0;
                successCount++;
                if (successCount == 1) {
                    firstHitTime = System.currentTimeMillis();
                    if (activity.getHandler() != null) {
                        activity.getHandler().sendEmptyMessage(R.id.ocr_decoding);
                    }

                }
                if (System.currentTimeMillis() - firstHitTime >= 1000) {
                    Message message = Message.obtain(activity.getHandler(), R.id.ocr_decode_succeeded, identityInfo);
                    message.sendToTarget();
                    return true;
                }
            } else {
                // A move hint is sent only while a streak was running, so the tip reverts once
                // rather than on every bad frame.
                if (successCount > 0) {
                    activity.getHandler().sendEmptyMessage(R.id.ocr_face_decode_move);
                }

                //识别到错误区域
                successCount = 0;
            }
        }
        noHitCount++;
        return false;
    }
    long firstHitTime = 0;

}
