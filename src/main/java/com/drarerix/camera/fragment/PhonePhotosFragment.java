/*
 * Shows the photos of one album in a three-column grid and marks those already selected. Before
 * onResume, the caller must set album, and the host must be a PhotoSelectActivity. onResume reads
 * the album's photo list, sets the activity title and selection listener, and then calls
 * showPhotos with the activity's current selection. Item taps go to PhotoItemClickListener, which
 * reaches this fragment's listener and activity through the static accessors.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alice.beauty.camera.R;
import com.braridor.EventRegistrar;
import com.braridor.PhotoAdapter;
import com.braridor.PhotoItemClickListener;
import com.braridor.PhotoSelectListener;
import com.braridor.SelectionChangeListener;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhonePhotosFragment extends Fragment {


    @BindView(R.id.p0)
    RecyclerView mRecyclerview;
    private View rootView;
    Unbinder unbinder;

    /**
     * Lets the separate listener classes reach the host activity. The result is null until
     * onResume has run with a PhotoSelectActivity host.
     */
    public static PhotoSelectActivity getPhotoSelectActivity(PhonePhotosFragment fragment) {
        return fragment.photoSelectActivity;
    }

    /**
     * Assigned only in onResume, and only when the host is a PhotoSelectActivity.
     */
    private PhotoSelectActivity photoSelectActivity;
    private List<String> photoUris;
    public String albumName;
    private PhotoAdapter adapter;

    /**
     * Must be non-null by onResume, which reads its photo list and name without a check.
     */
    public PhoneAlbumItem album;
    private PhotoSelectListener listener;

    public static PhotoSelectListener getListener(PhonePhotosFragment fragment) {
        return fragment.listener;
    }

    private void initRecyclerView() {
        adapter = new PhotoAdapter(getContext(), true);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setHasFixedSize(true);
        adapter.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cw, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView();
    }

    public void setListener(PhotoSelectListener l) {
        this.listener = l;
    }

    public void setAlbumName(String name) {
        this.albumName = name;
    }

    /**
     * Needs photoUris to be set, as onResume does first. Each URI becomes an item, marked selected
     * if any selected path equals it exactly. Example: URIs [a, b, c] with selection [c] mark only
     * c. A null or empty selection marks none. The adapter is cleared before refilling.
     */
    public void showPhotos(List<String> selectedPhotoPaths) {
        List<Object> data = new ArrayList<>();

        for (int i = 0; i < photoUris.size(); i++) {
            PhonePhotoItem photo = new PhonePhotoItem();
            photo.mPhotouri = photoUris.get(i);
            if (selectedPhotoPaths != null && selectedPhotoPaths.size() > 0) {
                for (int j = 0; j < selectedPhotoPaths.size(); j++) {
                    if (selectedPhotoPaths.get(j).equals(photoUris.get(i))) {
                        photo.mIsSelect = true;
                        break;
                    }
                }
            }

            data.add(photo);
        }
        adapter.clear();
        adapter.addItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventRegistrar.register(this);

        // Refreshed on every resume, so showPhotos always works from the album's current list.
        photoUris = album.getPhotoUriList();
        FragmentActivity activity = getActivity();

        if (activity instanceof PhotoSelectActivity) {
            photoSelectActivity = (PhotoSelectActivity) activity;
            photoSelectActivity.setTitleText(album.getName());
            photoSelectActivity.setOnSelectionChangeListener(new SelectionChangeListener(this));
        }
        // The host must be a PhotoSelectActivity, because this cast is outside the instanceof
        // check above.
        showPhotos(((PhotoSelectActivity) activity).getSelectedPhotos());
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
