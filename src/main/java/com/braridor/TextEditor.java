/*
 * Builds in code a dialog with a single-line text field, a horizontally scrolling row of Aa
 * samples (one per font), and a done button, and reports the user's choices to one listener. The
 * fonts are the four built-in typefaces followed by every .ttf or .otf file found under the font
 * type directory. refresh rebuilds the font list and the sample row together, so each sample's tag
 * stays a valid index. Tapping a sample applies its typeface at once, and tapping done closes the
 * dialog and reports the trimmed text.
 */
package com.braridor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alice.beauty.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextEditor implements View.OnClickListener {

    public interface OnTextEditListener {
        void onTextEdit(String text);

        void onTypefaceSelect(Typeface typeface);
    }

    /**
     * Always listed first, so sample tags 0–3 are these typefaces and fonts found on disk start at
     * 4.
     */
    private static final Typeface[] BUILT_IN = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF,
            Typeface.MONOSPACE};

    private final Context context;
    private final AppDialog dialog;
    private final EditText input;
    private final LinearLayout fontRow;
    /**
     * Runs parallel to fontRow's children: the child tagged i shows fonts[i].
     */
    private final List<Typeface> fonts = new ArrayList<>();
    private OnTextEditListener listener;

    public TextEditor(Context context) {
        this.context = context;
        int pad = DisplayUtil.dpToPx(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);

        input = new EditText(context);
        input.setHint(R.string.yec);
        input.setSingleLine(true);
        content.addView(input);

        fontRow = new LinearLayout(context);
        fontRow.setOrientation(LinearLayout.HORIZONTAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(fontRow);
        content.addView(scroll);

        TextView done = new TextView(context);
        done.setText(R.string.yed);
        done.setGravity(Gravity.RIGHT);
        done.setPadding(pad, pad, 0, 0);
        done.setOnClickListener(this);
        content.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Built once here and reused by every show call.
        dialog = new AppDialogBuilder(context).create();
        dialog.setContentView(content);
        // Fills the sample row before the first show.
        refresh();
    }

    public void setOnTextEditListener(OnTextEditListener listener) {
        this.listener = listener;
    }

    public void show(String text) {
        input.setText(text);
        // Puts the caret after the prefilled text, so for Hello it goes to index 5.
        input.setSelection(input.length());
        dialog.show();
    }

    public void refresh() {
        // Clearing first keeps repeated refreshes from adding duplicate fonts.
        fonts.clear();
        for (Typeface typeface : BUILT_IN) {
            fonts.add(typeface);
        }
        collectFonts(FilePathUtil.getTypeDir("font"), fonts);
        fontRow.removeAllViews();
        int pad = DisplayUtil.dpToPx(context, 12);
        for (int i = 0; i < fonts.size(); i++) {
            TextView sample = new TextView(context);
            sample.setText("Aa");
            sample.setTextSize(20);
            sample.setTypeface(fonts.get(i));
            sample.setPadding(pad, pad, pad, pad);
            // The Integer tag is how onClick tells a sample apart from the done button, which has
            // no tag.
            sample.setTag(i);
            sample.setOnClickListener(this);
            fontRow.addView(sample);
        }
    }

    public void reset() {
        input.setText("");
        // Also returns the field to the default typeface and rescans the fonts.
        input.setTypeface(Typeface.DEFAULT);
        refresh();
    }

    public void release() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // An Integer tag means a font sample, and any other view is treated as the done button.
        if (v.getTag() instanceof Integer) {
            Typeface typeface = fonts.get((Integer) v.getTag());
            input.setTypeface(typeface);
            if (listener != null) {
                listener.onTypefaceSelect(typeface);
            }
            return;
        }
        // If the trimmed text is empty, for example only spaces, the dialog closes with no
        // callback.
        String text = input.getText().toString().trim();
        dialog.dismiss();
        if (text.length() > 0 && listener != null) {
            listener.onTextEdit(text);
        }
    }

    private static void collectFonts(File dir, List<Typeface> out) {
        // listFiles gives null for a missing or unreadable directory, so only the built-in
        // typefaces remain in that case.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorting keeps the font order, and so the tag indexes, the same across refreshes.
        java.util.Arrays.sort(files);
        for (File file : files) {
            // Lowercased so that .TTF and .OTF files match too.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                // Subfolders are searched recursively, each one sorted in turn.
                collectFonts(file, out);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                try {
                    out.add(Typeface.createFromFile(file));
                } catch (RuntimeException e) {
                    // not a readable font: left out
                }
            }
        }
    }
}
