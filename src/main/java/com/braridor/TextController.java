/*
 * Owns a TextEditor and registers itself as that editor's listener. It then splits the editor's
 * two callbacks into a text listener and a typeface listener, which callers set independently. If
 * either listener is unset, its events are dropped.
 */
package com.braridor;

import android.content.Context;
import android.graphics.Typeface;

public class TextController implements TextEditor.OnTextEditListener {

    public interface OnTextInputListener {
        void onTextInput(String text);
    }

    public interface OnTextStyleListener {
        void onTextStyle(Typeface typeface);
    }

    private final TextEditor editor;
    private OnTextInputListener inputListener;
    private OnTextStyleListener styleListener;

    public TextController(Context context) {
        editor = new TextEditor(context);
        editor.setOnTextEditListener(this);
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        inputListener = listener;
    }

    public void setOnTextStyleListener(OnTextStyleListener listener) {
        styleListener = listener;
    }

    /**
     * Opens the editor dialog prefilled with the given text. Confirmed text comes back through
     * onTextEdit, and each typeface choice through onTypefaceSelect.
     */
    public void show(String text) {
        editor.show(text);
    }

    @Override
    public void onTextEdit(String text) {
        if (inputListener != null) {
            inputListener.onTextInput(text);
        }
    }

    @Override
    public void onTypefaceSelect(Typeface typeface) {
        if (styleListener != null) {
            styleListener.onTextStyle(typeface);
        }
    }
}
