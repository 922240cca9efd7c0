package com.drarerix.camera.beans;

/**
 * One photo of an album grid: its path and whether it is among the picked photos.
 */
public class PhonePhotoItem {
    public String mPhotouri;
    public boolean mIsSelect;
}
