/*
 * Implements DialogManager.AdListener with no behavior, and the constructor ignores its activity
 * argument.
 */
package com.braridor;

import com.drarerix.camera.activity.ShareActivity;

public class ShareAdListener implements DialogManager.AdListener {

    public ShareAdListener(ShareActivity activity) {
    }
}
