/*
 * Lets the user choose photos from the device's albums. MediaStore is queried once, the images are
 * grouped into albums, and the albums fragment is shown; tapping an album swaps a photos fragment
 * into the same container. With a max count of 1, the first pick is returned at once as the
 * "photo" result extra. With a higher count, picks collect in selectedPhotos and show as a
 * thumbnail strip, and the start button passes a copy to SimplePosterActivity. The back key and
 * the album-name header return from the photos view to the album list before the activity is left.
 */
package com.drarerix.camera.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;
import com.braridor.DisplayUtil;
import com.braridor.PhotoSelectListener;
import com.braridor.SelectionChangeListener;
import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;
import com.drarerix.camera.fragment.PhonePhotosFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhotoSelectActivity extends BaseActivity implements View.OnClickListener, PhotoSelectListener {
    /**
     * Sets how many photos may be picked; when it is missing the default is 1, which means
     * single-pick mode.
     */
    public static final String EXTRA_MAX_COUNT = "max_count";

    @BindView(R.id.i4)
    TextView mTvPhotocount;
    @BindView(R.id.i5)
    TextView mTvStart;
    @BindView(R.id.i7)
    LinearLayout mLlSelectPhotos;
    @BindView(R.id.i3)
    RelativeLayout mRlBottom;
    @BindView(R.id.i6)
    HorizontalScrollView mHsw;
    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.ix)
    TextView mTvAlBumnName;
    @BindView(R.id.j0)
    ImageView mIvChange;
    @BindView(R.id.iz)
    LinearLayout mLlNameChange;
    @BindView(R.id.go)
    TextView mTvMaxCount;
    @BindView(R.id.i1)
    RelativeLayout mRlPhotoSelect;

    private int maxCount;
    /**
     * Paths in the order they were picked. onPhotoSelected never adds a duplicate and never grows
     * the list past maxCount.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhoneAlbumsFragment albumsFragment;
    /**
     * Non-null only while one album's photos are shown; back handling and the header click test it
     * to decide whether to return to the album list.
     */
    private PhonePhotosFragment photosFragment;
    private SelectionChangeListener selectionChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap);
        ButterKnife.bind(this);

        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // The bottom selection bar is shown only in multi-pick mode.
        mRlBottom.setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        mTvMaxCount.setText(getString(R.string.kv, maxCount));
        mTvPhotocount.setText(getString(R.string.ku, 0));
        mIvBack.setOnClickListener(this);
        mLlNameChange.setOnClickListener(this);
        mTvStart.setOnClickListener(this);

        albumsFragment = new PhoneAlbumsFragment();
        albumsFragment.title = getString(R.string.kt);
        albumsFragment.albums = loadAlbums();
        showAlbums();
    }

    /**
     * Groups all external images by bucket id, newest first. The first row of each bucket creates
     * its album, using the bucket's name and that row's path; every row's path, including the
     * first one, is then appended to its album. Example: rows (a, B1), (b, B2), (c, B1) give B1
     * [a, c] and then B2 [b]. A null cursor gives an empty list.
     */
    private ArrayList<PhoneAlbumItem> loadAlbums() {
        ArrayList<PhoneAlbumItem> albums = new ArrayList<>();
        Map<String, PhoneAlbumItem> buckets = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 is the path, 1 the bucket id, 2
                // the bucket name.
                String path = cursor.getString(0);
                String bucketId = cursor.getString(1);
                PhoneAlbumItem album = buckets.get(bucketId);
                if (album == null) {
                    album = new PhoneAlbumItem(cursor.getString(2), path);
                    buckets.put(bucketId, album);
                    albums.add(album);
                }
                album.getPhotoUriList().add(path);
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return albums;
    }

    /**
     * Clearing photosFragment and the listener marks the album list as current, so the next back
     * press leaves the activity. The same albumsFragment is reused, so the albums are not queried
     * again.
     */
    private void showAlbums() {
        photosFragment = null;
        selectionChangeListener = null;
        getSupportFragmentManager().beginTransaction().replace(R.id.i2, albumsFragment).commit();
        setTitleText(albumsFragment.title);
    }

    /**
     * Each album gets a new photos fragment with this activity as its listener, so picks arrive in
     * onPhotoSelected.
     */
    public void showAlbum(PhoneAlbumItem album) {
        photosFragment = new PhonePhotosFragment();
        photosFragment.album = album;
        photosFragment.setAlbumName(album.getName());
        photosFragment.setListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.i2, photosFragment).commit();
    }

    public void setTitleText(String title) {
        mTvAlBumnName.setText(title);
    }

    public void setOnSelectionChangeListener(SelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    /**
     * Returns the live list, so callers see every later change.
     */
    public List<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    @Override
    public void onPhotoSelected(String path) {
        // Single-pick mode returns the path at once and finishes. Otherwise a second pick of the
        // same path removes it, and a new path is added only while there is room. Example with
        // maxCount 3 and [a, b, c]: picking d is ignored with no refresh, and picking b leaves [a,
        // c].
        if (maxCount <= 1) {
            Intent data = new Intent();
            data.putExtra("photo", path);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        if (selectedPhotos.contains(path)) {
            selectedPhotos.remove(path);
        } else if (selectedPhotos.size() < maxCount) {
            selectedPhotos.add(path);
        } else {
            return;
        }
        refreshSelection();
    }

    /**
     * Rebuilds the whole strip from selectedPhotos as 56dp squares with 4dp margins, then updates
     * the count and notifies the listener. Tapping a thumbnail deselects its path and rebuilds the
     * strip again.
     */
    private void refreshSelection() {
        mTvPhotocount.setText(getString(R.string.ku, selectedPhotos.size()));
        mLlSelectPhotos.removeAllViews();
        int size = DisplayUtil.dpToPx(this, 56);
        int margin = DisplayUtil.dpToPx(this, 4);
        for (String path : selectedPhotos) {
            ImageView thumb = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setOnClickListener(v -> {
                selectedPhotos.remove(path);
                refreshSelection();
            });
            mLlSelectPhotos.addView(thumb, params);
            Glide.with(this).load(path).centerCrop().into(thumb);
        }
        // Posted so the scroll runs after the new thumbnails are laid out, which keeps the newest
        // pick in view.
        mHsw.post(() -> mHsw.fullScroll(View.FOCUS_RIGHT));
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged();
        }
    }

    /**
     * Does nothing when nothing is selected. A copy is passed, so later edits to selectedPhotos
     * don't change what the poster screen got.
     */
    private void start() {
        if (selectedPhotos.isEmpty()) {
            return;
        }
        SimplePosterActivity.start(this, new ArrayList<>(selectedPhotos));
    }

    @Override
    public void onBackPressed() {
        if (photosFragment != null) {
            showAlbums();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gh:
                onBackPressed();
                break;
            // The header acts only while an album's photos are shown.
            case R.id.iz:
                if (photosFragment != null) {
                    showAlbums();
                }
                break;
            case R.id.i5:
                start();
                break;
        }
    }
}
