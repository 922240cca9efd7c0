/*
 * Scans the poster store directory and turns each unpacked poster into a PosterTempleteItem for
 * the attached PosterView, with onLoadStart before the scan and onLoadEnd after it. attachView
 * must run before loadTemplates. The scan runs synchronously on the calling thread and parses each
 * config with Gson.
 */
package com.braridor;

import com.drarerix.camera.beans.PosterTempleteItem;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// A poster unpacks into files/store/poster/<id>/: poster.json (PuzzInfo: size and photo slots in
// poster pixels) and normal.jpg, drawn under the photos at that size.
public class PosterPresenter {
    public static final String POSTER_TYPE = "poster";
    public static final String CONFIG_FILE = "poster.json";
    public static final String TEMPLATE_FILE = "normal.jpg";

    private PosterView view;

    public void attachView(PosterView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadTemplates() {
        view.onLoadStart();
        List<PosterTempleteItem> items = new ArrayList<>();
        File[] dirs = FilePathUtil.getTypeDir(POSTER_TYPE).listFiles();
        // listFiles returns null when the directory is missing or unreadable, and this gives an
        // empty template list rather than an error.
        if (dirs != null) {
            List<File> posters = new ArrayList<>(Arrays.asList(dirs));
            // Directories are sorted newest first, by last-modified time in descending order.
            Collections.sort(posters, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File dir : posters) {
                File config = new File(dir, CONFIG_FILE);
                if (!config.isFile()) {
                    continue;
                }
                PuzzInfo info = read(config);
                // Directory names must be integers; a non-numeric name makes NumberFormatException
                // propagate out of loadTemplates.
                info.id = Integer.parseInt(dir.getName());
                info.pieceCount = info.pieces.size();
                File template = new File(dir, TEMPLATE_FILE);
                info.templetPath = template.getPath();
                // A missing normal.jpg still adds the item, with a null display path, while
                // templetPath in the info keeps the expected location.
                items.add(new PosterTempleteItem(info, template.isFile() ? template.getPath() : null));
            }
        }
        view.onTemplatesLoaded(items);
        view.onLoadEnd();
    }

    private static PuzzInfo read(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new Gson().fromJson(reader, PuzzInfo.class);
        } catch (IOException e) {
            throw new RuntimeException("Unreadable poster " + file, e);
        }
    }
}
