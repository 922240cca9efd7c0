/*
 * Lists the phone's photo albums in a three-column grid. The caller sets the public title and
 * albums fields. The view is bound in onCreateView and the adapter is set up in onViewCreated.
 * Each onResume registers with EventRegistrar and, if albums is set, refills the adapter from it.
 * Taps go to AlbumItemClickListener.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alice.beauty.camera.R;
import com.braridor.AlbumItemClickListener;
import com.braridor.EventRegistrar;
import com.braridor.PhotoAdapter;
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.ArrayList;
import java.util.List;

public class PhoneAlbumsFragment extends Fragment {

    @BindView(R.id.p0)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    private View rootView;
    private PhotoAdapter adapter;
    public String title;
    /**
     * While null, onResume leaves the grid as it is. Once set, every resume reloads the whole list
     * from it.
     */
    public ArrayList<PhoneAlbumItem> albums;

    /**
     * Must run after binding, because it uses mRecyclerview. Fixed size is turned on, and item
     * clicks go to AlbumItemClickListener.
     */
    private void initRecyclerView() {
        adapter = new PhotoAdapter(getContext(), false);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setHasFixedSize(true);
        adapter.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ej, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventRegistrar.register(this);
        if (albums != null) {
            for (PhoneAlbumItem item : albums) {
                item.getUri();
                item.getName();
                item.getPhotoUriList();
            }
            // Copies the albums into a List<Object> for addItems. The adapter is cleared first, so
            // each resume shows the current albums with no duplicates.
            List<Object> items = new ArrayList<>();

            for (PhoneAlbumItem item : albums) {
                items.add(item);
            }
            adapter.clear();
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
