/*
 * Creates a TextEditor for the given context and forwards listener registration to it; the editor
 * stays publicly reachable.
 */
package com.braridor;

import android.content.Context;

public class EditController {
    public final TextEditor editor;

    public EditController(Context context) {
        editor = new TextEditor(context);
    }

    public void setOnEditListener(TextEditor.OnTextEditListener listener) {
        editor.setOnTextEditListener(listener);
    }
}
