/*
 * Callbacks for loading poster templates: start, end and the loaded list.
 */
package com.braridor;

import com.drarerix.camera.beans.PosterTempleteItem;

import java.util.List;

public interface PosterView {
    void onLoadStart();

    void onLoadEnd();

    void onTemplatesLoaded(List<PosterTempleteItem> result);
}
