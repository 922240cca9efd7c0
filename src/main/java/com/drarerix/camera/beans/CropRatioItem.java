/*
 * A mutable crop-ratio choice: a selection flag, an int field src and a ratio label.
 */
package com.drarerix.camera.beans;

public class CropRatioItem {
    public boolean isSelected;
    public int src;
    public String ratio;
}
