/*
 * STAND-IN for com.seu.magicfilter.widget.MagicCameraView of the outside magicfilter library, which
 * no registry serves. The real view drives the camera device and renders the preview through
 * OpenGL filters. This one has no camera device and no GL: preview frames come from a generated
 * moving pattern (mirrored for the front camera), the chosen filter (a ColorMatrix) is applied on
 * the CPU, and taking a picture hands back the filtered frame.
 * Member names (x, o, g, j) are the ones the decompiled app calls.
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

    /** Told when the (stand-in) camera has been opened, on each onResume. */
    public interface OnCameraOpenListener {
        void onCameraOpened();
    }

    /** Told when the preview runs and its first frame is shown, on each onResume. */
    public interface OnCameraPrepareListener {
        void onCameraPrepared();
    }

    /** Told after switchCamera, with the camera now in use. */
    public interface SwitchCameraCallBack {
        void onSwitchCamera(boolean front);
    }

    /** Receives the taken picture: a new mutable bitmap of the frame with the filter applied. */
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
    private final FrameTask frameTask = new FrameTask();

    private Bitmap frame;
    private ColorMatrix filter;
    private int flashMode = FLASH_MODE_OFF;
    private boolean front;
    private boolean previewing;
    private int frameCount;

    private OnCameraOpenListener cameraOpenListener;
    private OnCameraPrepareListener cameraPrepareListener;
    private SwitchCameraCallBack switchCameraCallBack;

    public MagicCameraView(Context context) {
        super(context);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCameraOpenListener(OnCameraOpenListener listener) {
        this.cameraOpenListener = listener;
    }

    public void setOnCameraPrepareListener(OnCameraPrepareListener listener) {
        this.cameraPrepareListener = listener;
    }

    public void setSwitchCameraCallBack(SwitchCameraCallBack callBack) {
        this.switchCameraCallBack = callBack;
    }

    /**
     * The filter for the preview and for taken pictures. null shows the frames unfiltered.
     */
    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        if (previewing) {
            renderFrame();
        }
    }

    /**
     * Opens the camera and starts the preview frames. The open listener is told first, then the
     * prepare listener once the first frame is shown.
     */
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

    /** Stops the preview frames; the last frame stays on screen. */
    public void onPause() {
        previewing = false;
        handler.removeCallbacks(frameTask);
    }

    /** Releases the camera: stops the preview and drops the frame. onResume opens it again. */
    public void g() {
        onPause();
        frame = null;
        invalidate();
    }

    /** The flash mode: 5 (on), 6 (auto) or 4 (off, the start mode). */
    public int x() {
        return flashMode;
    }

    /** Cycles the flash mode: off, on, auto, off. */
    public void switchFlashMode() {
        if (flashMode == FLASH_MODE_OFF) {
            flashMode = FLASH_MODE_ON;
        } else if (flashMode == FLASH_MODE_ON) {
            flashMode = FLASH_MODE_AUTO;
        } else {
            flashMode = FLASH_MODE_OFF;
        }
    }

    /** Switches between the back and the front camera, then tells the switch callback. */
    public void switchCamera() {
        front = !front;
        if (previewing) {
            renderFrame();
        }
        if (switchCameraCallBack != null) {
            switchCameraCallBack.onSwitchCamera(front);
        }
    }

    /** true while the front camera is in use. */
    public boolean j() {
        return front;
    }

    /** The sensor orientation of the camera in use, in degrees: 90 for the back camera, 270 for the front. */
    public int getCamerRotation() {
        return front ? 270 : 90;
    }

    /**
     * Takes a picture: the current frame at picture size with the filter applied. It is handed to
     * the listener on the main thread after this call returns, as a camera delivers its picture.
     */
    public void o(final OnPictureTakenListener listener) {
        int[] pixels = new int[PICTURE_WIDTH * PICTURE_HEIGHT];
        drawPattern(pixels, PICTURE_WIDTH, PICTURE_HEIGHT, frameCount, front);
        FilterRenderer.apply(pixels, pixels, filter);
        final Bitmap picture = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        picture.setPixels(pixels, 0, PICTURE_WIDTH, 0, 0, PICTURE_WIDTH, PICTURE_HEIGHT);
        handler.post(new PictureTask(listener, picture));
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
        // centre crop: the frame fills the view, the overflow is cut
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

    /**
     * The plain frame source: red grows left to right (right to left on the front camera, which
     * mirrors), green top to bottom, and blue runs in diagonal stripes that move with each frame.
     */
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

    private class FrameTask implements Runnable {
        @Override
        public void run() {
            if (!previewing) {
                return;
            }
            frameCount++;
            renderFrame();
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    }

    private static class PictureTask implements Runnable {
        private final OnPictureTakenListener listener;
        private final Bitmap picture;

        PictureTask(OnPictureTakenListener listener, Bitmap picture) {
            this.listener = listener;
            this.picture = picture;
        }

        @Override
        public void run() {
            listener.onPictureTaken(picture);
        }
    }
}
