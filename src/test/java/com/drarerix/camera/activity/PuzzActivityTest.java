/*
 * Checks that PuzzActivity, built and resumed by Robolectric, shows a layout whose first child is
 * a TextView reading "Collage".
 */
package com.drarerix.camera.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PuzzActivityTest {

    @Test
    public void showsItsLayout() {
        PuzzActivity activity = Robolectric.buildActivity(PuzzActivity.class).setup().get();
        // android.R.id.content is the frame that wraps the view passed to setContentView, so its
        // child 0 is the activity's own layout root.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Collage", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
