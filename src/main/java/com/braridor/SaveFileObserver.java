/*
 * Receives a saved file on the main thread, tells the edit view that saving finished and opens the
 * share screen for the file.
 */
package com.braridor;

import android.app.Activity;

import com.alice.beauty.camera.Tyody;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

import rx.Observer;
import rx.exceptions.OnErrorNotImplementedException;

public class SaveFileObserver implements Observer<File> {
    private final EditPictureView editView;

    public SaveFileObserver(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onNext(File file) {
        // Sent before the null check, so the view is notified even when saving failed.
        editView.notifyProxy(EditStatus.EDITSAVEFINISH);
        // The share screen opens only when there is a file and the view's context is an Activity.
        if (file != null && editView.getContext() instanceof Activity) {
            ShareActivity.start((Activity) editView.getContext(), SaveBitmapTask.getName(file),
                    Tyody.getInstance().getSourceType());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are rethrown wrapped in OnErrorNotImplementedException.
        throw new OnErrorNotImplementedException(e);
    }
}
