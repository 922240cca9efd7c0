/*
 * First button of the editor's back dialog. It dismisses the dialog, pauses the editor, and then
 * reports EDITCANCEL through the view's proxy, in that order.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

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
