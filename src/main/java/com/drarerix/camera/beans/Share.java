/*
 * Opens the system chooser for a plain-text ACTION_SEND whose text is R.string.zsf, with
 * R.string.zsg as the chooser's title, started from the given activity.
 */
package com.drarerix.camera.beans;

import android.app.Activity;
import android.content.Intent;

import com.alice.beauty.camera.R;

public class Share {
    public void shareMorePlatform(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.zsf));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.zsg)));
    }
}
