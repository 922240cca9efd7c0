/*
 * Takes a captured bitmap, stores it in StickerFragment's static sourceBitmap, adjusts sticker
 * rotation, and tells the fragment's listener which capture type this callback was built with.
 */
package com.braridor;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.seu.magicfilter.widget.MagicCameraView;

public class TakePictureCallback implements MagicCameraView.OnPictureTakenListener {
    private final CameraFragment fragment;
    private final int type;

    public TakePictureCallback(CameraFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // Cleared before the checks, so a null or late capture still ends the shooting state.
        fragment.isShooting = false;
        // Stops here, storing nothing, when the bitmap is null or the fragment has no activity.
        if (bitmap == null || fragment.getActivity() == null) {
            return;
        }
        StickerFragment.sourceBitmap = bitmap;
        fragment.adjustStickerRotation();
        CameraFragmentListener listener = CameraFragment.getListener(fragment);
        if (listener != null) {
            listener.onPictureTaken(type);
        }
    }
}
