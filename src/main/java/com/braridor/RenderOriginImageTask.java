package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

public class RenderOriginImageTask implements Runnable {
    private final EditPictureView editView;

    public RenderOriginImageTask(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void run() {
        File file = SaveBitmapTask.save(StickerFragment.sourceBitmap);
        AsyncSource.of(file)
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new SaveFileObserver(editView));
    }
}
