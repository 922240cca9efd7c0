package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * The leave dialog's confirm button in EditPictureView: the uncommitted edit is dropped, the editor
 * is hidden and its proxy told (EDITCANCEL).
 */
public class BackDialogFirstButtonListener implements View.OnClickListener {
    private final EditPictureView editView;

    public BackDialogFirstButtonListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        EditPictureView.getDialog(editView).dismiss();
        editView.onPauseEditor();
        editView.notifyProxy(EditStatus.EDITCANCEL);
    }
}
