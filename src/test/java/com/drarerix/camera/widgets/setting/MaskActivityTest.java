package com.drarerix.camera.widgets.setting;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaskActivityTest {

    /**
     * Follows a mask choice from SettingsActivity into MaskActivity. MaskActivity is started with
     * the very intent settings launched. A row is then picked, and the test checks that its index
     * reaches MaskActivity.selectedIndex, the Tyody application's mode,
     * SettingsActivity.getDefaultIndex and the background of the settings preview view.
     */
    @Test
    public void chosenMaskReachesSettingsPreviewAndApp() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.jq).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        MaskActivity masks = Robolectric.buildActivity(MaskActivity.class, intent).setup().get();
        // The list holds one row more than this string array has entries: 20 against 19.
        assertEquals(19, masks.getResources().getStringArray(R.array.a).length);

        RecyclerView list = masks.findViewById(R.id.hq);
        assertEquals(20, list.getAdapter().getItemCount());
        // Rows only get view holders after layout. Without this, findViewHolderForAdapterPosition
        // would find nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Runs whatever the click posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, masks.selectedIndex);
        assertEquals(3, ((Tyody) masks.getApplication()).getMode());
        assertEquals(3, SettingsActivity.getDefaultIndex());
        View preview = settings.findViewById(R.id.jr);
        // The preview background is expected to be built from drawable p9 for index 3.
        assertEquals(R.drawable.p9, shadowOf(preview.getBackground()).getCreatedFromResId());
        // Laid out again so the row shows the new selection before its selected flag is read.
        list.layout(0, 0, 480, 2000);
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.isSelected());

        // Clicking the inner view of row 0 sets mode 0 and removes the preview background, the
        // other way round from picking row 3.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Tyody) masks.getApplication()).getMode());
        assertNull(preview.getBackground());
        masks.findViewById(R.id.hp).performClick();
        assertTrue(masks.isFinishing());
    }
}
