/*
 * Saves the sticker fragment's source bitmap and hands the file to SaveFileObserver on the main
 * thread.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenderOriginImageTask implements Runnable {
    private final EditPictureView editView;

    public RenderOriginImageTask(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void run() {
        // Written synchronously here, on the thread running this task; the Observable only carries
        // the finished file, possibly null, to the observer.
        File file = SaveBitmapTask.save(StickerFragment.sourceBitmap);
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveFileObserver(editView));
    }
}
