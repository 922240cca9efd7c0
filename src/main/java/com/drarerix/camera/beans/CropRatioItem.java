package com.drarerix.camera.beans;

/**
 * One entry of the crop ratio popup: its icon, its name ("Free" or "w:h") and whether it is the
 * chosen one.
 */
public class CropRatioItem {
    public boolean isSelected;
    public int src;
    public String ratio;
}
