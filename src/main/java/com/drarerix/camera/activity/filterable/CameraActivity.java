package com.drarerix.camera.activity.filterable;

import com.braridor.BaseActivity;

/**
 * The camera screen: hosts CameraFragment and the photo editors.
 */
public class CameraActivity extends BaseActivity {
}
