/*
 * Reads the collage layout settings for a key from the asset file puzz/<key>.json as UTF-8 and
 * parses them with Gson.
 */
package com.braridor;

import android.content.Context;

import com.drarerix.camera.bean.PuzzConfigBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class PuzzConfigLoader {
    public static PuzzConfigBean load(Context context, String key) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("puzz/" + key + ".json"), "UTF-8")) {
            return new Gson().fromJson(reader, PuzzConfigBean.class);
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception naming the key;
            // try-with-resources closes the reader either way.
            throw new RuntimeException("No collage layouts for " + key, e);
        }
    }
}
