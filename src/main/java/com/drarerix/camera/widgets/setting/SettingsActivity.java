/*
 * Drives the settings screen: initViews looks up each switch and text row, fills them from stored
 * preferences and setting objects, then attaches listener objects that each receive the activity.
 * onCreate registers a SettingsReceiver for broadcasts with action "action", and onDestroy
 * unregisters it, so the two calls must stay paired. The three index fields are static, so their
 * values are shared by every instance in the process, and currentIndex picks which preview
 * drawable is shown from iconResIds. Static accessors expose views, the handler, the icon table
 * and the indexes to the helper classes.
 */
package com.drarerix.camera.widgets.setting;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.BaseActivity;
import com.braridor.CacheRowClickListener;
import com.braridor.CacheUtil;
import com.braridor.Analytics;
import com.braridor.FeedbackRowClickListener;
import com.braridor.GridSettings;
import com.braridor.GridSwitchListener;
import com.braridor.HdrSettings;
import com.braridor.HdrSwitchListener;
import com.braridor.LocationSettings;
import com.braridor.LocationSwitchListener;
import com.braridor.MirrorSettings;
import com.braridor.MirrorSwitchListener;
import com.braridor.PreferenceUtil;
import com.braridor.PreviewRowClickListener;
import com.braridor.PrivacyRowClickListener;
import com.braridor.QualityRowClickListener;
import com.braridor.QualitySettings;
import com.braridor.RateRowClickListener;
import com.braridor.SettingsBackClickListener;
import com.braridor.SettingsHandler;
import com.braridor.SettingsReceiver;
import com.braridor.ShareRowClickListener;
import com.braridor.ShutterSettings;
import com.braridor.ShutterSwitchListener;
import com.braridor.SizeSettings;
import com.braridor.SizeSwitchListener;
import com.braridor.SoundSwitchListener;
import com.braridor.TermsRowClickListener;
import com.braridor.VersionRowClickListener;
import com.braridor.VersionUtil;
import com.braridor.WatermarkSettings;
import com.braridor.WatermarkSwitchListener;
import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * SettingsActivity 设置Activity
 */

public class SettingsActivity extends BaseActivity {
    /**
     * Starts at 1 and is copied into currentIndex on every onCreate; because it is static, a value
     * set through setDefaultIndex carries over to later instances of this screen.
     */
    private static int defaultIndex = 1;
    /**
     * Read and written only through getStagedIndex and setStagedIndex.
     */
    private static int stagedIndex = 0;
    private static int currentIndex;
    //声音
    private SwitchCompat soundEffectsSwitch;
    /**
     * Preference key for the sound switch; the same string must be used wherever the value is
     * written, or the switch will always load its false default.
     */
    private final String soundEffectsKey = "pref_key_camera_sound_effects";
    private SwitchCompat shutterSwitch;
    private SwitchCompat watermarkSwitch;
    private SwitchCompat gridSwitch;
    private SwitchCompat locationSwitch;
    private SwitchCompat mirrorSwitch;
    private SwitchCompat hdrSwitch;
    private SwitchCompat sizeSwitch;
    //照片质量
    private TextView qualityText;
    private TextView cacheText;
    private TextView versionText;
    private ImageView previewImage;
    private int pendingMode = 0;
    /**
     * Twenty entries: index 0 holds 0 instead of a drawable, and indexes 1 to 19 hold drawables.
     * currentIndex is used directly as the index, so 0 passes 0 to setBackgroundResource, which
     * clears the background, and any value of 20 or more throws ArrayIndexOutOfBoundsException.
     */
    private int[] iconResIds = {0, R.drawable.p5, R.drawable.p7, R.drawable.p9,
            R.drawable.pa, R.drawable.pc, R.drawable.pe, R.drawable.pg, R.drawable.pi,
            R.drawable.pm, R.drawable.po, R.drawable.pq, R.drawable.ps, R.drawable.pu, R.drawable.pw,
            R.drawable.pz, R.drawable.q1, R.drawable.q3, R.drawable.q5, R.drawable.q7};
    /**
     * Only qualityHigh and qualityLow are compared in initViews; qualityMedium is matched
     * implicitly by the final else branch.
     */
    private final int qualityHigh = 100;//照片质量高(100)
    private final int qualityMedium = 80;//照片质量中(80)
    private final int qualityLow = 60;//照片质量低(60)

    /**
     * Built when the activity is constructed, so it already exists before onCreate and whenever a
     * helper calls getHandler.
     */
    private Handler handler = new SettingsHandler(this);

    /**
     * Static setters return the stored value so a caller can assign and use it in one expression.
     */
    public static int setStagedIndex(int index) {
        SettingsActivity.stagedIndex = index;
        return index;
    }

    public static int[] getIconResIds(SettingsActivity activity) {
        return activity.iconResIds;
    }

    public static TextView getQualityText(SettingsActivity activity) {
        return activity.qualityText;
    }

    public static int getDefaultIndex() {
        return defaultIndex;
    }

    public static Handler getHandler(SettingsActivity activity) {
        return activity.handler;
    }

    public static ImageView getPreviewImage(SettingsActivity activity) {
        return activity.previewImage;
    }

    public static int setDefaultIndex(int index) {
        SettingsActivity.defaultIndex = index;
        return index;
    }

    public static TextView getCacheText(SettingsActivity activity) {
        return activity.cacheText;
    }

    public static int getStagedIndex() {
        return stagedIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay);
        initViews();

        //注册广播
        IntentFilter filter = new IntentFilter("action");
        registerReceiver(receiver, filter);
        // Runs after initViews so previewImage is already found; with defaultIndex 1 the drawable
        // at iconResIds[1] is shown.
        currentIndex = defaultIndex;
        previewImage.setBackgroundResource(iconResIds[currentIndex]);
        Analytics.getInstance().logEvent("settings_home", "");
    }

    /**
     * 初始化各个视图
     */
    private void initViews() {
        /* 首先初始化视图 */
        soundEffectsSwitch = findViewById(R.id.jf);
        qualityText = findViewById(R.id.jd);
        cacheText = findViewById(R.id.k1);
        versionText = findViewById(R.id.jw);
        previewImage = findViewById(R.id.jr);
        shutterSwitch = findViewById(R.id.jg);
        gridSwitch = findViewById(R.id.jh);
        mirrorSwitch = findViewById(R.id.jj);
        locationSwitch = findViewById(R.id.jl);
        watermarkSwitch = findViewById(R.id.jn);
        hdrSwitch = findViewById(R.id.jo);
        sizeSwitch = findViewById(R.id.jp);

        /* 获取之前save的值，包括声音、HDR等 */
        boolean sound = PreferenceUtil.getBoolean(Tyody.getInstance(), soundEffectsKey, false);
        soundEffectsSwitch.setChecked(sound);
        // Maps the stored quality to a label: 100 gives R.string.bn and 60 gives R.string.bo. Any
        // other value, including 80 or an unexpected one such as 90, gives R.string.bp.
        int quality = QualitySettings.getQuality(getApplicationContext());
        int qualityId;
        if (quality == qualityHigh) {
            qualityId = R.string.bn;
        } else if (quality == qualityLow) {
            qualityId = R.string.bo;
        } else {
            qualityId = R.string.bp;
        }
        qualityText.setText(qualityId);

        /* 注册监听事件 */
        findViewById(R.id.gl).setOnClickListener(new SettingsBackClickListener(this));
        versionText.setText(VersionUtil.getVersionName(this));
        // If reading the cache size throws, the stack trace is printed and cacheText keeps
        // whatever text the layout gave it, so the screen still opens.
        try {
            cacheText.setText(CacheUtil.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switches get their initial state before their change listeners are attached further
        // down, so these setChecked calls do not trigger those listeners. The sound switch follows
        // the same order: setChecked comes before its listener is set.
        shutterSwitch.setChecked(ShutterSettings.getInstance().isEnabled());
        gridSwitch.setChecked(GridSettings.isEnabled());
        mirrorSwitch.setChecked(MirrorSettings.isEnabled());
        locationSwitch.setChecked(LocationSettings.isEnabled());
        watermarkSwitch.setChecked(WatermarkSettings.isEnabled());
        hdrSwitch.setChecked(HdrSettings.isEnabled());
        sizeSwitch.setChecked(SizeSettings.isEnabled());
        findViewById(R.id.jq).setOnClickListener(new PreviewRowClickListener(this));
        soundEffectsSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
        findViewById(R.id.jc).setOnClickListener(new QualityRowClickListener(this));
        findViewById(R.id.js).setOnClickListener(new FeedbackRowClickListener(this));
        findViewById(R.id.jv).setOnClickListener(new VersionRowClickListener(this));
        findViewById(R.id.jx).setOnClickListener(new PrivacyRowClickListener(this));
        findViewById(R.id.jy).setOnClickListener(new TermsRowClickListener(this));
        findViewById(R.id.jz).setOnClickListener(new CacheRowClickListener(this));
        findViewById(R.id.ju).setOnClickListener(new ShareRowClickListener(this));
        findViewById(R.id.jt).setOnClickListener(new RateRowClickListener(this));

        /* 注册监听事件 */
        shutterSwitch.setOnCheckedChangeListener(new ShutterSwitchListener(this));
        gridSwitch.setOnCheckedChangeListener(new GridSwitchListener(this));
        mirrorSwitch.setOnCheckedChangeListener(new MirrorSwitchListener(this));
        locationSwitch.setOnCheckedChangeListener(new LocationSwitchListener(this));
        watermarkSwitch.setOnCheckedChangeListener(new WatermarkSwitchListener(this));
        hdrSwitch.setOnCheckedChangeListener(new HdrSwitchListener(this));
        sizeSwitch.setOnCheckedChangeListener(new SizeSwitchListener(this));
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        // Replaces the default back handling. super is not called, so this method does not finish
        // the activity; it only starts CameraActivity with a new intent.
        Intent intent = new Intent(this, CameraActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; skipping it would leave the receiver registered
        // after the activity is gone.
        unregisterReceiver(receiver);
    }

    /**
     * Initialized at construction, before onCreate, so it is non-null when registerReceiver uses
     * it.
     */
    BroadcastReceiver receiver = new SettingsReceiver(this);

}
