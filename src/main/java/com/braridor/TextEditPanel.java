/*
 * Thin wrapper that builds a TextEditor, exposes it as a field, and passes listener and show calls
 * straight through.
 */
package com.braridor;

import android.content.Context;

public class TextEditPanel {
    public final TextEditor textEditor;

    public TextEditPanel(Context context) {
        textEditor = new TextEditor(context);
    }

    public void setListener(TextEditor.OnTextEditListener listener) {
        textEditor.setOnTextEditListener(listener);
    }

    public void show(String text) {
        textEditor.show(text);
    }
}
