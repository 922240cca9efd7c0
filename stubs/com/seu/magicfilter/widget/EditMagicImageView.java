/*
 * STAND-IN for com.seu.magicfilter.widget.EditMagicImageView of the outside magicfilter library,
 * which no registry serves: the editor's MagicImageView (layout cx declares this class, and
 * StickerFragment reads the same view as a MagicImageView). Its GL surface's pause and resume
 * become dropping and rebuilding the shown CPU-filtered picture.
 */
package com.seu.magicfilter.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditMagicImageView extends MagicImageView {

    public EditMagicImageView(Context context) {
        super(context);
    }

    public EditMagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the shown picture while the editor is away; the source and the filter are kept. */
    public void onPause() {
        clearRender();
    }

    /** Shows the picture again with the current filter. */
    public void onResume() {
        render();
    }
}
