package com.braridor;

import com.drarerix.camera.activity.ShareActivity;

/**
 * The result page's ad placement listener. The ad stand-in fetches no ad, so it is never told
 * anything and the page's ad slot stays empty.
 */
public class ShareAdListener implements DialogManager.AdListener {

    public ShareAdListener(ShareActivity activity) {
    }
}
