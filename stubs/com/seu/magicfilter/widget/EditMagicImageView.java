/* STAND-IN for the magicfilter library's EditMagicImageView (no registry serves it); pause drops the shown picture. */
package com.seu.magicfilter.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditMagicImageView extends MagicImageView {

    public EditMagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
        clearRender();
    }

    public void onResume() {
        render();
    }
}
