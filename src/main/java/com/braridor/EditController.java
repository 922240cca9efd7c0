package com.braridor;

import android.content.Context;

/**
 * StickerFragment's editing of a text already on the photo (opened by a tap on it): a TextEditor
 * whose done and font taps go to the edit listener.
 */
public class EditController {
    public final TextEditor editor;

    public EditController(Context context) {
        editor = new TextEditor(context);
    }

    public void setOnEditListener(TextEditor.OnTextEditListener listener) {
        editor.setOnTextEditListener(listener);
    }
}
