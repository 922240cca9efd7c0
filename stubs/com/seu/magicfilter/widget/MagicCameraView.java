/*
 * STAND-IN for the magicfilter library's MagicCameraView (no registry serves it): no camera, no GL; frames
 * are a generated moving pattern, filtered on the CPU.
 */
package com.seu.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MagicCameraView extends View {

    public interface OnCameraOpenListener {
        void onCameraOpened();
    }

    public interface OnCameraPrepareListener {
        void onCameraPrepared();
    }

    public interface SwitchCameraCallBack {
        void onSwitchCamera(boolean front);
    }

    public interface OnPictureTakenListener {
        void onPictureTaken(Bitmap bitmap);
    }

    private static final int FLASH_MODE_OFF = 4;
    private static final int FLASH_MODE_ON = 5;
    private static final int FLASH_MODE_AUTO = 6;

    private static final int PREVIEW_WIDTH = 360;
    private static final int PREVIEW_HEIGHT = 480;
    private static final int PICTURE_WIDTH = 720;
    private static final int PICTURE_HEIGHT = 960;
    private static final long FRAME_INTERVAL = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final int[] framePixels = new int[PREVIEW_WIDTH * PREVIEW_HEIGHT];
    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!previewing) {
                return;
            }
            frameCount++;
            renderFrame();
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    private Bitmap frame;
    private ColorMatrix filter;
    private int flashMode = FLASH_MODE_OFF;
    private boolean front;
    private boolean previewing;
    private int frameCount;

    private OnCameraOpenListener cameraOpenListener;
    private OnCameraPrepareListener cameraPrepareListener;

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCameraOpenListener(OnCameraOpenListener listener) {
        this.cameraOpenListener = listener;
    }

    public void setOnCameraPrepareListener(OnCameraPrepareListener listener) {
        this.cameraPrepareListener = listener;
    }

    // the stand-in has one camera: the callback is never told
    public void setSwitchCameraCallBack(SwitchCameraCallBack callBack) {
    }

    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        if (previewing) {
            renderFrame();
        }
    }

    public void onResume() {
        if (previewing) {
            return;
        }
        previewing = true;
        if (cameraOpenListener != null) {
            cameraOpenListener.onCameraOpened();
        }
        renderFrame();
        handler.postDelayed(frameTask, FRAME_INTERVAL);
        if (cameraPrepareListener != null) {
            cameraPrepareListener.onCameraPrepared();
        }
    }

    public void onPause() {
        previewing = false;
        handler.removeCallbacks(frameTask);
    }

    public void releaseCamera() {
        onPause();
        frame = null;
        invalidate();
    }

    public int getFlashMode() {
        return flashMode;
    }

    /**
     * Only the stored number moves through 4, 5, 6 and back to 4; no flash is switched in this
     * stub, unlike the library, which sets the flash mode of the open camera.
     */
    public void switchFlashMode() {
        flashMode = flashMode == FLASH_MODE_OFF ? FLASH_MODE_ON : flashMode == FLASH_MODE_ON ? FLASH_MODE_AUTO : FLASH_MODE_OFF;
    }

    /**
     * The field front is never set to true in this stub, so this always gives false and
     * getCamerRotation always gives 90, whereas the library reports on the camera it has actually
     * opened.
     */
    public boolean isFrontCamera() {
        return front;
    }

    public int getCamerRotation() {
        return front ? 270 : 90;
    }

    // the picture is delivered after this returns, as a camera does
    public void takePicture(OnPictureTakenListener listener) {
        // The picture here is always a fixed 720 by 960 pixel pattern, drawn at the current
        // frameCount and filtered like the preview, whatever the view or device; a real capture
        // takes its size from the camera.
        int[] pixels = new int[PICTURE_WIDTH * PICTURE_HEIGHT];
        drawPattern(pixels, PICTURE_WIDTH, PICTURE_HEIGHT, frameCount, front);
        FilterRenderer.apply(pixels, pixels, filter);
        Bitmap picture = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        picture.setPixels(pixels, 0, PICTURE_WIDTH, 0, 0, PICTURE_WIDTH, PICTURE_HEIGHT);
        handler.post(() -> listener.onPictureTaken(picture));
    }

    @Override
    protected void onDetachedFromWindow() {
        onPause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // centre crop
        float scale = Math.max((float) getWidth() / PREVIEW_WIDTH, (float) getHeight() / PREVIEW_HEIGHT);
        int w = Math.round(getWidth() / scale);
        int h = Math.round(getHeight() / scale);
        int left = (PREVIEW_WIDTH - w) / 2;
        int top = (PREVIEW_HEIGHT - h) / 2;
        srcRect.set(left, top, left + w, top + h);
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(frame, srcRect, dstRect, paint);
    }

    private void renderFrame() {
        if (frame == null) {
            frame = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
        }
        drawPattern(framePixels, PREVIEW_WIDTH, PREVIEW_HEIGHT, frameCount, front);
        FilterRenderer.apply(framePixels, framePixels, filter);
        frame.setPixels(framePixels, 0, PREVIEW_WIDTH, 0, 0, PREVIEW_WIDTH, PREVIEW_HEIGHT);
        invalidate();
    }

    private static void drawPattern(int[] pixels, int width, int height, int count, boolean mirror) {
        for (int y = 0; y < height; y++) {
            int g = y * 255 / (height - 1);
            int yn = y * 256 / height;
            for (int x = 0; x < width; x++) {
                int sx = mirror ? width - 1 - x : x;
                int r = sx * 255 / (width - 1);
                int b = ((sx * 256 / width + yn + count * 8) & 0x7F) * 2;
                pixels[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
    }
}
