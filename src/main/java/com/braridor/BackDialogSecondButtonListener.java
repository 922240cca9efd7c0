/*
 * Second button of the editor's back dialog: it only dismisses the dialog, leaving the editor and
 * its edits untouched.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.EditPictureView;

public class BackDialogSecondButtonListener implements View.OnClickListener {
    private final EditPictureView editView;

    public BackDialogSecondButtonListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        EditPictureView.getDialog(editView).dismiss();
    }
}
