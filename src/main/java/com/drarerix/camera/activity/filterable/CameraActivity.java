/*
 * Hosts the camera and two editing surfaces in one screen. When CameraFragment reports a picture,
 * the camera is released and hidden, and the EditPictureView editor resumes with the top bar. A
 * photo picked from the gallery is decoded and downsampled, placed in StickerFragment's static
 * sourceBitmap, and shown as a back-stack fragment. Back, save and status events go to the active
 * surface, checked in this order: sticker fragment, visible editor, then camera. showCamera undoes
 * either surface and resumes the preview.
 */
package com.drarerix.camera.activity.filterable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;
import com.braridor.CameraFragmentListener;
import com.braridor.EditProxy;
import com.braridor.EditStatus;
import com.braridor.FunctionChangeListener;
import com.braridor.FunctionMode;
import com.braridor.GalleryClickListener;
import com.braridor.LoadingDialog;
import com.drarerix.camera.activity.StoreActivity;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class CameraActivity extends BaseActivity implements CameraFragmentListener, EditProxy,
        FunctionChangeListener, View.OnClickListener, FragmentManager.OnBackStackChangedListener {
    /**
     * The longest side in pixels that a picked photo may keep after downsampling.
     */
    static final int MAX_PHOTO_SIZE = 2048;

    CameraFragment cameraFragment;
    EditPictureView editPictureView;
    /**
     * Non-null only while the sticker fragment is added; onBackStackChanged clears it.
     */
    StickerFragment stickerFragment;
    View topBar;
    ImageView saveButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CameraActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd);
        topBar = findViewById(R.id.rg);
        saveButton = findViewById(R.id.ri);
        findViewById(R.id.rh).setOnClickListener(this);
        findViewById(R.id.rj).setOnClickListener(this);
        findViewById(R.id.rk).setOnClickListener(this);
        saveButton.setOnClickListener(this);

        editPictureView = findViewById(R.id.rd);
        // The activity serves as the editor's proxy and mode listener, so save status arrives in
        // onEditStatus and tool changes in onFunctionChanged.
        editPictureView.setmIProxy(this);
        editPictureView.setFunctionChangeListener(this);

        cameraFragment = new CameraFragment();
        cameraFragment.setListener(this);
        // commitNow adds the fragment synchronously, so it is attached before any hide or show is
        // run on it.
        getSupportFragmentManager().beginTransaction().add(R.id.rc, cameraFragment).commitNow();
        // A pop of the sticker fragment, whether from back or from showCamera, returns to the
        // camera through this listener.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        editPictureView.releaseResources();
        super.onDestroy();
    }

    @Override
    public void onPictureTaken(int type) {
        // Releases and hides the camera, then resumes the editor; the type argument does not
        // change this path.
        hideCamera();
        editPictureView.resumeEditor();
        topBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEditStatus(EditStatus status) {
        // A save start shows the loading dialog through the camera fragment, a save finish
        // dismisses any showing loading dialog, and a cancel goes back to the camera.
        switch (status) {
            case EDITSAVESTART:
                cameraFragment.showLoadingDialog();
                break;
            case EDITSAVEFINISH:
                LoadingDialog.dismissShowing();
                break;
            case EDITCANCEL:
                showCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFunctionChanged(FunctionMode mode) {
        // A null mode is ignored; each tool sets its own save icon, and other modes leave the icon
        // unchanged.
        if (mode == null || saveButton == null) {
            return;
        }
        switch (mode) {
            case MODE_FUNCTION_FILTER:
                saveButton.setImageResource(R.drawable.qg);
                break;
            case MODE_FUNCTION_STICKER:
                saveButton.setImageResource(R.drawable.qi);
                break;
            case MODE_FUNCTION_GRAFFITI:
                saveButton.setImageResource(R.drawable.qh);
                break;
            case MODE_FUNCTION_TEXT:
                saveButton.setImageResource(R.drawable.qj);
                break;
            case MODE_FUNCTION_EDIT:
                saveButton.setImageResource(R.drawable.jn);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rh:
                onBackPressed();
                break;
            case R.id.rj:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.rk:
                startActivity(new Intent(this, StoreActivity.class));
                break;
            case R.id.ri:
                // Save goes to the sticker fragment if one is open, otherwise to the editor if it
                // is visible; on the bare camera it does nothing.
                if (stickerFragment != null) {
                    stickerFragment.commitEdits();
                } else if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.saveAndExit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same priority as save. An open sticker fragment or a visible editor shows
        // its own dialog, so back never closes the activity during editing.
        if (stickerFragment != null) {
            stickerFragment.showPopupDialog();
        } else if (editPictureView.getVisibility() == View.VISIBLE) {
            editPictureView.showDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9527: sticker store or manager; 100: crop; 102: result page, whose 202 asks for the camera
        if (requestCode == 9527) {
            // Request 9527 is passed to the camera fragment, the editor and any open sticker
            // fragment, so each of them sees the result.
            cameraFragment.onActivityResult(requestCode, resultCode, data);
            editPictureView.handleActivityResult(requestCode, resultCode, data);
            if (stickerFragment != null) {
                stickerFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 100) {
            editPictureView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 102) {
            if (resultCode == 202) {
                showCamera();
            }
        } else if (requestCode == GalleryClickListener.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK
                && data != null) {
            // Only a successful result with data opens the photo; its path is read from the
            // "photo" extra.
            openPickedPhoto(data.getStringExtra("photo"));
        }
    }

    /**
     * The first decode reads only the bounds; inSampleSize then doubles until the longest side
     * divided by it is at most 2048. Example: for 6000 x 4000, 6000/1 and 6000/2 are too big and
     * 6000/4 = 1500 fits, so the photo decodes at 1500 x 1000. An unreadable file leaves the
     * bounds at -1, so the loop stops at 1, the decode returns null, and the camera is left as it
     * was.
     */
    private void openPickedPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PHOTO_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        StickerFragment.recycleBitmap();
        // The shared bitmap is set before the fragment is created, so it is in place when the
        // fragment starts.
        StickerFragment.sourceBitmap = bitmap;
        hideCamera();
        stickerFragment = new StickerFragment();
        // On the back stack, the fragment can be removed by back or by popBackStackImmediate.
        // executePendingTransactions runs the add now, so isAdded() is true before any back-stack
        // check.
        getSupportFragmentManager().beginTransaction().add(R.id.rf, stickerFragment).addToBackStack(null).commit();
        getSupportFragmentManager().executePendingTransactions();
        topBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackStackChanged() {
        // Runs on every stack change. The isAdded test detects the pop of the sticker fragment,
        // and clearing the field first stops showCamera from popping again.
        if (stickerFragment != null && !stickerFragment.isAdded()) {
            stickerFragment = null;
            showCamera();
        }
    }

    private void hideCamera() {
        // The camera is released before the hide; commitNow applies the hide at once.
        cameraFragment.releaseCamera();
        getSupportFragmentManager().beginTransaction().hide(cameraFragment).commitNow();
    }

    /**
     * With a sticker fragment open, this only pops it; the listener then clears the field and
     * calls showCamera again, which takes the second path. Otherwise the visible editor pauses,
     * the top bar hides, and the camera fragment is shown and its preview resumed.
     */
    void showCamera() {
        if (stickerFragment != null) {
            getSupportFragmentManager().popBackStackImmediate(); // onBackStackChanged comes back here
            return;
        }
        if (editPictureView.getVisibility() == View.VISIBLE) {
            editPictureView.onPauseEditor();
        }
        topBar.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().show(cameraFragment).commit();
        cameraFragment.mMagicCameraView.onResume();
    }
}
