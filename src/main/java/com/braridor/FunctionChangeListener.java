package com.braridor;

/**
 * Told by EditPictureView about every mode it switches to (CameraActivity shows the mode's bar).
 */
public interface FunctionChangeListener {
    void onFunctionChanged(FunctionMode mode);
}
