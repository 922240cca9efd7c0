/*
 * A mutable pair: a photo URI string and its selected flag.
 */
package com.drarerix.camera.beans;

public class PhonePhotoItem {
    public String mPhotouri;
    public boolean mIsSelect;
}
