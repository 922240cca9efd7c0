/*
 * Hosts two editing tabs over one list of photo paths, a collage fragment and a poster fragment,
 * and saves whichever tab is visible. The paths and an optional poster id arrive in a
 * "selectphotos" bundle. onCreate checks the poster tab and builds both fragments through
 * setupFragments; after that, radio changes reach showFragment through TabChangeListener. Saving
 * the poster strips its editing overlays and hands the layout to SavePosterRunnable on a new
 * thread, while the collage tab saves through its own callback. Static accessors expose bitmap,
 * resultPath, captureView and the capture method to other classes, and a receiver for the "action"
 * broadcast stays registered from onCreate to onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.BaseActivity;
import com.braridor.Analytics;
import com.braridor.PosterActionReceiver;
import com.braridor.PosterFragmentBuilder;
import com.braridor.PuzzSaveCallback;
import com.braridor.SavePosterRunnable;
import com.braridor.TabChangeListener;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.MyComplexLayout;

import java.util.ArrayList;

public class SimplePosterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.il)
    public CameraLoadingView mClvSimpleposter;
    @BindView(R.id.ie)
    ImageView mIvSave;
    @BindView(R.id.rg_simple_poster)
    RadioGroup mRgSimplePoster;
    @BindView(R.id.ih)
    RadioButton mRbSimple;
    @BindView(R.id.ig)
    RadioButton mRbPoster;
    @BindView(R.id.ik)
    FrameLayout mFlContainer;
    /**
     * Copied from the application object on each save click; 0 until the first save.
     */
    public int mode;
    @BindView(R.id.ij)
    ImageView mIvRedLineLeft;
    @BindView(R.id.ii)
    ImageView mIvRedLineRight;
    /**
     * Registered in onCreate and unregistered in onDestroy for the "action" broadcast.
     */
    BroadcastReceiver receiver = new PosterActionReceiver(this);
    private Bitmap bitmap;
    /**
     * Each fragment is created once and reused; currentFragment points at whichever one was last
     * shown.
     */
    private PuzzFragment puzzFragment;
    private PosterFragment posterFragment;
    private ArrayList<String> photos;
    private Fragment currentFragment;
    private Tyody app;
    /**
     * 0 means no preselected poster. A nonzero value is pushed into the poster fragment every time
     * showFragment runs.
     */
    private int posterId;
    private String resultPath;
    /**
     * Set to the stripped poster layout on a poster save and null otherwise, so only a poster save
     * has something here to capture.
     */
    private View captureView;

    /**
     * The static accessors below give other classes access to this activity's private fields and
     * methods; each setter returns the value it stored.
     */
    public static String getResultPath(SimplePosterActivity simplePosterActivity) {
        return simplePosterActivity.resultPath;
    }

    /**
     * Hides the visible fragment, picks the one for checkedId, creating it if needed, and shows or
     * adds it in one faded transaction. An id that matches neither tab keeps the previous
     * currentFragment.
     */
    private void showFragment(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Only a shown fragment is hidden, so an already hidden one is not hidden again.
        if (currentFragment != null && !currentFragment.isHidden()) {
            transaction.hide(currentFragment);
        }
        switch (checkedId) {
            // On the poster tab the right red line marks the selection; on the collage tab it is
            // the left one.
            case R.id.ig:
                if (posterFragment == null) {
                    posterFragment = new PosterFragmentBuilder(photos).build();
                }
                currentFragment = posterFragment;
                mIvRedLineLeft.setVisibility(View.GONE);
                mIvRedLineRight.setVisibility(View.VISIBLE);
                break;
            case R.id.ih:
                if (puzzFragment == null) {
                    puzzFragment = PuzzFragment.newInstance(photos);
                }
                currentFragment = puzzFragment;
                Analytics.getInstance().logEvent("collage_simple", "");
                mIvRedLineLeft.setVisibility(View.VISIBLE);
                mIvRedLineRight.setVisibility(View.GONE);
                break;
        }

        // A fragment already in the manager is only shown, because adding it a second time makes
        // FragmentManager throw.
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            transaction.add(R.id.ik, currentFragment);
        }
        // Reapplies the preselected poster id whenever any tab is shown, as long as the poster
        // fragment exists.
        if (posterFragment != null && posterId != 0) {
            posterFragment.setSelectedId(posterId);
        }
        // commit is asynchronous, so these changes apply on a later main-thread pass, unlike
        // commitNow in setupFragments.
        transaction.commit();
    }

    /**
     * Lays the view out at its natural size: both specs are UNSPECIFIED, so the size is what the
     * view asks for, not what a parent allows. Layout errors are printed and ignored, and the
     * drawing cache is enabled either way so captureBitmap can read it.
     */
    private void measureView(View view) {
        try {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setDrawingCacheEnabled(true);
    }

    public static Bitmap getBitmap(SimplePosterActivity simplePosterActivity) {
        return simplePosterActivity.bitmap;
    }

    // Renders the view through its drawing cache and returns a mutable copy
    private Bitmap captureBitmap(View view) {
        measureView(view);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The copy is mutable ARGB_8888 and independent of the cache, which is released when the
        // cache is disabled on the next line.
        Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static Bitmap setBitmap(SimplePosterActivity simplePosterActivity, Bitmap bitmap) {
        simplePosterActivity.bitmap = bitmap;
        return bitmap;
    }

    /**
     * Lets other classes run the private capture on a view such as the one returned by
     * getCaptureView.
     */
    public static Bitmap captureBitmap(SimplePosterActivity simplePosterActivity, View view) {
        return simplePosterActivity.captureBitmap(view);
    }

    public static View getCaptureView(SimplePosterActivity simplePosterActivity) {
        return simplePosterActivity.captureView;
    }

    public static String setResultPath(SimplePosterActivity simplePosterActivity, String resultPath) {
        simplePosterActivity.resultPath = resultPath;
        return resultPath;
    }

    /**
     * Makes sure both fragments exist, are added and are hidden, then shows the one for tab id
     * checkedId.
     * It is also safe to call again from onNewIntent.
     */
    private void setupFragments(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (puzzFragment == null) {
            puzzFragment = PuzzFragment.newInstance(photos);
        }
        if (posterFragment == null) {
            posterFragment = new PosterFragmentBuilder(photos).build();
        }
        if (!puzzFragment.isAdded()) {
            transaction.add(R.id.ik, puzzFragment);
        }
        // A fragment not yet added reports not hidden, so a newly added fragment is also hidden
        // here before its first show.
        if (!puzzFragment.isHidden()) {
            transaction.hide(puzzFragment);
        }
        if (!posterFragment.isAdded()) {
            transaction.add(R.id.ik, posterFragment);
        }
        if (!posterFragment.isHidden()) {
            transaction.hide(posterFragment);
        }
        // Committed at once, so showFragment already sees both fragments added.
        transaction.commitNow();
        showFragment(checkedId);
    }

    /**
     * Same as the overload below but without posterId, which onCreate then reads as 0.
     */
    public static void start(Context context, ArrayList<String> photos) {
        Intent intent = new Intent(context, SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        intent.putExtra("selectphotos", bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> photos, int posterId) {
        Intent intent = new Intent(context, SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        bundle.putInt("posterId", posterId);
        intent.putExtra("selectphotos", bundle);
        context.startActivity(intent);
    }

    public static void showFragment(SimplePosterActivity simplePosterActivity, int checkedId) {
        simplePosterActivity.showFragment(checkedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code doubles as the index of the photo being replaced. An index past the end
        // leaves the list untouched.
        if (RESULT_OK == resultCode) {
            // The path also replaces the entry at that index in photos, so the activity's list
            // matches the chosen photo.
            String path = data.getStringExtra("photo");
            if (photos != null && photos.size() > requestCode) {
                photos.set(requestCode, path);
            }
            // A visible poster fragment handles the result itself. A hidden one only gets the new
            // path written into the image view at that index, if its layout and list reach that
            // far.
            if (posterFragment != null) {
                if (currentFragment == posterFragment) {
                    posterFragment.onActivityResult(requestCode, resultCode, data);
                } else if (!(posterFragment.mComplexLayout == null || posterFragment.mComplexLayout.imageViews == null || posterFragment.mComplexLayout.imageViews.size() <= requestCode)) {
                    posterFragment.mComplexLayout.imageViews.get(requestCode).setUri(path);
                }
            }
            // puzzFragment is non-null here because onCreate always creates it through
            // setupFragments.
            if (currentFragment == puzzFragment) {
                puzzFragment.onActivityResult(requestCode, resultCode, data);
            } else {
                puzzFragment.refresh();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gh:
                finish();
                return;
            case R.id.ie:
                // The loading view is shown before either save path starts.
                mClvSimpleposter.show();
                app = (Tyody) getApplication();
                mode = app.getMode();
                // Reset on each click, so a non-null value below can only come from the poster
                // branch of this click.
                captureView = null;
                if (currentFragment == posterFragment) {
                    Analytics.getInstance().logEvent("collage_result", "", "" + posterFragment.getSelectedId());
                    MyComplexLayout complexLayout = posterFragment.mComplexLayout;
                    // Removes the frame and menu overlays and clears the selection so none of them
                    // is drawn when the layout is captured.
                    complexLayout.removeView(complexLayout.frameView);
                    complexLayout.removeView(complexLayout.menuView);
                    complexLayout.selectedItems.clear();
                    complexLayout.currentItem = null;
                    captureView = complexLayout;
                    // Pins the layout to its current measured size and centres it in its parent.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(captureView.getMeasuredWidth(), captureView.getMeasuredHeight());
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    captureView.setLayoutParams(params);
                }
                if (captureView != null) {
                    // The capture and save run on a new thread in SavePosterRunnable, so the click
                    // returns at once.
                    new Thread(new SavePosterRunnable(this)).start();
                    return;
                } else if (currentFragment == puzzFragment) {
                    Analytics.getInstance().logEvent("collage_result", "" + puzzFragment.getSelectedLayout(), "");
                    puzzFragment.saveCollage(new PuzzSaveCallback(this));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        ButterKnife.bind(this);

        // Without the bundle, photos stays null and posterId stays 0, and both fragments are still
        // created with the null list.
        Bundle bundle = getIntent().getBundleExtra("selectphotos");
        if (bundle != null) {
            photos = bundle.getStringArrayList("photos");
            posterId = bundle.getInt("posterId", 0);
        }

        // Checking the poster button first makes getCheckedRadioButtonId return its id, so the
        // poster tab is shown first. The listener is attached afterwards, so this initial check
        // does not trigger it.
        mRbPoster.setChecked(true);
        setupFragments(mRgSimplePoster.getCheckedRadioButtonId());
        mRgSimplePoster.setOnCheckedChangeListener(new TabChangeListener(this));
        mIvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter("action");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // would throw.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getBundleExtra("selectphotos");
        if (bundle != null) {
            posterId = bundle.getInt("posterId", 0);
            if (posterId != 0) {
                setupFragments(mRgSimplePoster.getCheckedRadioButtonId());
                if (posterFragment != null) {
                    posterFragment.setNeedsReload(true);
                }
            }
        }
    }
}
