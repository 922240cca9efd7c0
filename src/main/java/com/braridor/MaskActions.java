package com.braridor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.setting.MaskActivity;

public class MaskActions {

    public static void onButtonClick(MaskActivity activity) {
        activity.finish();
    }

    // index 0 none, 1..19; SettingsActivity's receiver of broadcast "action" shows it in the preview
    public static void select(MaskActivity activity, int index) {
        activity.selectedIndex = index;
        MaskActivity.getApp(activity).setMode(index);
        ((RecyclerView) activity.findViewById(R.id.hq)).getAdapter().notifyDataSetChanged();
        Intent intent = new Intent("action");
        intent.setPackage(activity.getPackageName());
        intent.putExtra(SettingsReceiver.EXTRA_INDEX, index);
        activity.sendBroadcast(intent);
    }
}
