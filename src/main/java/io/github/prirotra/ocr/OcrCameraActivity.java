/*
 * Shows a full-screen camera that scans one side of an ID card, chosen by the int "type" extra,
 * and returns a photo path and the recognised fields. onResume builds a CameraManager and, once a
 * surface exists, initCamera2 opens the camera and creates a PreviewHandler that starts preview
 * and decoding. On a successful detection, onIdCardDetected stores the IdentityInfo and takes a
 * picture. pictureCallback and SaveClipThread write the original and clipped images off the UI
 * thread and report to resultHandler, which sets the result and finishes. onPause tears down the
 * handler before closing the camera driver.
 */
package io.github.prirotra.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dl.sdk.zcamera.camera.AmbientLightManager;
import com.dl.sdk.zcamera.camera.CameraManager;
import com.dl.sdk.zcamera.camera.InactivityTimer;

import io.github.prirotra.iddetect.R;
import io.github.prirotra.iddetect.util.BmpUtil;
import io.github.prirotra.view.OcrCameraFaceView;
import io.github.prirotra.view.OcrCameraMaskView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OcrCameraActivity extends Activity implements
		SurfaceHolder.Callback, View.OnClickListener {

	private PreviewHandler handler;

	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private AmbientLightManager ambientLightManager;
	private CameraManager cameraManager;

	private OcrCameraFaceView faceView;
	private OcrCameraMaskView maskView;

	private ImageView backView;

	/**
	 * IDCardEnum value read from the intent; it selects the tip texts and is passed to
	 * PreviewHandler with each new instance.
	 */
	private int cardType;

	/**
	 * Saves the captured image and a clipped copy on a worker thread. On success it posts what=1
	 * with the clip path as obj; when the saved file cannot be decoded it posts what=0 with no
	 * obj.
	 */
	private class SaveClipThread extends Thread {

		private byte[] jpegData;
		private String savePath;
		private Camera camera;

		SaveClipThread(byte[] data, String savePath, Camera camera) {
			this.jpegData = data;
			this.savePath = savePath;
			this.camera = camera;
		}

		/**
		 * Writes the raw bytes, reads them back as a Bitmap, crops the card region and saves it.
		 * Returns the clip file path, or null when the saved file does not decode.
		 */
		public String saveAndClip(byte[] data, String path) {
			saveImage(data, path + "_original.png");// 裁剪前图片
			Bitmap bit = BitmapFactory.decodeFile(path + "_original.png");
			if (bit == null) {
				return null;
			}
			Bitmap newbit = BmpUtil.clipOcrBitmap(bit);
			BmpUtil.saveBmpFile(newbit, path + "_clip.png");
			return path + "_clip.png";
		}

		@Override
		public void run() {
			super.run();
			Message msg = resultHandler.obtainMessage();
			int isSuc = 0;
			String clipPath = saveAndClip(jpegData, savePath);// 裁剪后照片路径
			if (clipPath != null) {
				msg.obj = clipPath;
				isSuc = 1;
			}
			msg.what = isSuc;
			resultHandler.sendMessage(msg);
		}
	}

	private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// With no external files directory, what=1 is sent without a path, so resultHandler
			// finishes without setting a result.
			File saveDir = getExternalFilesDir("ocr");
			if (saveDir == null) {
				resultHandler.sendEmptyMessage(1);
				return;
			}
			if (!saveDir.exists()) {
				saveDir.mkdirs();
			}
			String path = saveDir.getAbsolutePath() + File.separator
					+ System.currentTimeMillis();
			new SaveClipThread(data, path, camera).start();
		}
	};

	/**
	 * The driver must be opened before PreviewHandler is created, because its constructor starts
	 * preview and requests the first frame. The isOpen check drops a second call that arrives
	 * while the camera is already open. handler is created only when null, and onPause clears it
	 * so each resume gets a fresh one.
	 */
	private void initCamera2(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			System.out
					.println("initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			if (handler == null) {
				handler = new PreviewHandler(this, cameraManager, cardType);
			}

			cameraManager.setPictureCallback(pictureCallback);
		} catch (IOException ioe) {
			System.out.println(ioe);
		} catch (RuntimeException e) {
			System.out.println("Unexpected error initializing camera" + e);
		}
	}

	/**
	 * If writing fails, the partial file is deleted, so the later decode in saveAndClip returns
	 * null.
	 */
	private void saveImage(byte[] data, String path) {
		File imageFile = new File(path);
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(imageFile);
			outputStream.write(data);
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			imageFile.delete();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The enum is passed as its int value under "type"; onCreate reads it back with FaceEmblem as
	 * the default.
	 */
	public static void open(Activity activity, IDCardEnum type, int requestCode) {
		Intent intent = new Intent(activity, OcrCameraActivity.class);
		intent.putExtra("type", type.getValue());
		activity.startActivityForResult(intent, requestCode);
	}

	public PreviewHandler getHandler() {
		return handler;
	}

	/**
	 * identityInfo is stored before the picture is taken because resultHandler puts it into the
	 * result once the saved image comes back.
	 */
	public void onIdCardDetected(IdentityInfo identityInfo) {
		this.identityInfo = identityInfo;
		takePicture();
	}

	public void initViews() {
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		findViewById(R.id.iv_take).setOnClickListener(this);
		faceView = (OcrCameraFaceView) findViewById(R.id.mask_face_view);
		maskView = (OcrCameraMaskView) findViewById(R.id.mask_view);
		if (cardType == IDCardEnum.FaceEmblem.getValue()) {
			maskView.setTipText("身份证人面像置于框内");
		} else {
			faceView.setVisibility(View.GONE);
			maskView.setTipText("身份证国徽面置于框内");
		}
		// The manual take button starts hidden; showTakeButton reveals it on an ocr_hand message.
		findViewById(R.id.iv_take).setVisibility(View.GONE);
	}

	public void takePicture() {
		cameraManager.takePicture();
	}

	public void showTakeButton() {
		findViewById(R.id.iv_take).setVisibility(View.VISIBLE);
	}

	public void showNormalTip() {
		if (cardType == IDCardEnum.FaceEmblem.getValue()) {
			maskView.setTipText("身份证人像面置于框内");
		} else {
			maskView.setTipText("身份证国徽面置于框内");
		}
		maskView.setTextBackColor(getResources().getColor(
				R.color.idcard_normal_color));
		maskView.setBorderColor(getResources().getColor(
				R.color.idcard_normal_color));
	}

	public void showValidTip() {
		maskView.setTextBackColor(getResources().getColor(
				R.color.idcard_valid_color));
		maskView.setTipText("身份证四周贴近边框");
		maskView.setBorderColor(getResources().getColor(
				R.color.idcard_valid_color));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		} else if (v.getId() == R.id.iv_take) {
			takePicture();
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_ocrcamera);
		cardType = getIntent().getIntExtra("type",
				IDCardEnum.FaceEmblem.getValue());
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		ambientLightManager = new AmbientLightManager(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	private IdentityInfo identityInfo;

	/**
	 * Only what=1 is acted on. With a path it returns RESULT_OK with the path and identityInfo;
	 * without one it just finishes. what=0 leaves the activity open.
	 */
	private Handler resultHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String savePath = (String) msg.obj;
				if (savePath != null) {
					Intent data = new Intent();
					data.putExtra("ocr_photo_path", savePath);
					data.putExtra("OCR_IDENTITYINFO", identityInfo);
					setResult(RESULT_OK, data);
				}
				finish();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys switch the torch and are consumed, so the system volume does not change.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			cameraManager.setTorch(true);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			cameraManager.setTorch(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		// The handler is quit first so the decode thread stops and pending results are dropped
		// before the camera driver is closed.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		cameraManager.stopPreview();
		inactivityTimer.onPause();
		ambientLightManager.stop();
		cameraManager.closeDriver();
		// Without a surface, the callback registered in onResume is still pending, so it is
		// removed here.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new CameraManager is made on every resume, since onPause closed the previous driver.
		cameraManager = new CameraManager(getApplication());
		ambientLightManager.start(cameraManager);
		inactivityTimer.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera2(surfaceHolder);
		} else {
			// 等待回调surfaceCreated
			surfaceHolder.addCallback(this);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			System.out
					.println("*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// hasSurface stops a repeated callback from opening the camera twice; surfaceDestroyed
		// clears it so the next surface opens it again.
		if (!hasSurface) {
			hasSurface = true;
			initCamera2(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
}
