/*
 * Decides at launch between a one-time consent guide and going straight to the camera, and records
 * the user's choice. onLaunchReady reads the "is_first_launch" preference, which defaults to true.
 * On a first launch it reveals the guide and sizes its top image; otherwise it opens the camera
 * and finishes. Either guide button sets every consent module to one value, clears the flag and
 * opens the camera, so the guide keeps appearing until a button is pressed. onCreate also sets a
 * default color id from the first entry of the app config's color list when that list is not
 * empty.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.AdConsent;
import com.braridor.BaseSplashActivity;
import com.braridor.ConsentManager;
import com.braridor.LaunchDialog;
import com.braridor.LaunchDialogBuilder;
import com.braridor.LaunchDialogListener;
import com.braridor.LogConsent;
import com.braridor.NetworkHelper;
import com.braridor.PreferenceUtil;
import com.braridor.ReportConsent;
import com.braridor.ScreenUtils;
import com.braridor.SdkConsent;
import com.braridor.StatsConsent;
import com.braridor.TrackingConsent;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;

import java.util.List;

public class SplashActivity extends BaseSplashActivity {

	@BindView(R.id.hi)
	RelativeLayout rlGuide;
	@BindView(R.id.hk)
	ImageView topImg;
	LaunchDialog dialog;

	@Override
    public void initContentView() {
        setContentView(R.layout.ac);
        ButterKnife.bind(this);
	}

	@Override
    public void onLaunchReady() {
		boolean isFirstLaunch = PreferenceUtil.getBoolean(SplashActivity.this, "is_first_launch", true);
		if (isFirstLaunch) {
			rlGuide.setVisibility(View.VISIBLE);

			int screenWidth = ScreenUtils.getScreenWidth(this);

			// Keeps a 720:342 width-to-height ratio at full screen width; a 1080-pixel screen
			// gives 342 * 1080 / 720 = 513. Multiplying before dividing keeps integer precision.
			int height = 342 * screenWidth / 720;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					screenWidth, height);
			topImg.setLayoutParams(params);
		}
		else {
			openCamera();
		}
	}

	// Applies the guide choice to every module and marks the guide as seen
	@OnClick({ R.id.hl, R.id.hn, })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.hn: {
			ConsentManager.getInstance().setConsent(true);
			StatsConsent.setConsent(true);
			TrackingConsent.setConsent(true);
			AdConsent.setConsent(true);
			ReportConsent.setConsent(true);
			LogConsent.setConsent(true);
			SdkConsent.setConsent(true);
			// Written after all consents are set, so the guide is not shown again on later
			// launches.
			PreferenceUtil.putBoolean(this, "is_first_launch", false);
			openCamera();
			break;
		}
		case R.id.hl: {
			ConsentManager.getInstance().setConsent(false);
			StatsConsent.setConsent(false);
			TrackingConsent.setConsent(false);
			AdConsent.setConsent(false);
			ReportConsent.setConsent(false);
			LogConsent.setConsent(false);
			SdkConsent.setConsent(false);

			PreferenceUtil.putBoolean(this, "is_first_launch", false);
			openCamera();
			break;
		}
		default:
			break;
		}

	}

	/**
	 * finish takes the splash off the back stack, so going back from the camera does not return
	 * here.
	 */
	private void openCamera() {
		CameraActivity.start(this);
		finish();
	}

	@Override
	protected void showLaunchDialog() {
		LaunchDialogListener listener = new LaunchDialogListener(this);
		dialog = new LaunchDialogBuilder().setListener(listener).build(this);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<ColorItemBean> colorItemBeanList = AppConfig.getConfig(Tyody.getAppContext()).getColorItemBeanList();
		if (colorItemBeanList != null && colorItemBeanList.size() > 0) {
			NetworkHelper.getInstance().setDefaultColorId(colorItemBeanList.get(0).getId());
		}
	}
}
