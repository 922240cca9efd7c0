/*
 * Splash base that gates launch on the image read permission. onCreate sets the content view, then
 * calls onLaunchReady at once if the permission is held and otherwise shows the subclass's launch
 * dialog. requestLaunchPermission asks for the permission, and the result callback leads back to
 * onLaunchReady.
 */
package com.braridor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public abstract class BaseSplashActivity extends BaseActivity {
    private static final int REQUEST_LAUNCH = 1;

    public abstract void initContentView();

    public abstract void onLaunchReady();

    protected abstract void showLaunchDialog();

    /**
     * Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; earlier releases use
     * READ_EXTERNAL_STORAGE.
     */
    public static String getLaunchPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before either branch, so onLaunchReady and showLaunchDialog both
        // find their views.
        initContentView();
        if (ContextCompat.checkSelfPermission(this, getLaunchPermission()) == PackageManager.PERMISSION_GRANTED) {
            onLaunchReady();
        } else {
            showLaunchDialog();
        }
    }

    public void requestLaunchPermission() {
        ActivityCompat.requestPermissions(this, new String[]{getLaunchPermission()}, REQUEST_LAUNCH);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // onLaunchReady runs whether the permission was granted or denied, because grantResults is
        // never read.
        if (requestCode == REQUEST_LAUNCH) {
            onLaunchReady();
        }
    }
}
