/*
 * Shows poster templates in a horizontal list and previews the selected one in a complex layout
 * that is filled with the photos in photoPaths. onActivityCreated connects that layout to this
 * fragment, builds the adapter and listeners, creates and attaches the presenter, then asks it to
 * load templates. The loaded list arrives in onTemplatesLoaded, which keeps only templates whose
 * piece count matches the number of photos, puts a null slot at index 0, and marks one template
 * selected. Listener classes read and write the private state through the static accessors.
 * onActivityResult writes a picked photo into the slot named by replaceIndex.
 */
package com.drarerix.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alice.beauty.camera.R;
import com.braridor.EventRegistrar;
import com.braridor.PosterAdapter;
import com.braridor.PuzzInfo;
import com.braridor.PosterItemClickListener;
import com.braridor.PosterReselectListener;
import com.braridor.PosterPhotoListener;
import com.braridor.PosterPresenter;
import com.braridor.PosterView;
import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.widgets.MyComplexLayout;

import java.util.ArrayList;
import java.util.List;

public class PosterFragment extends Fragment implements PosterView {
    @BindView(R.id.os)
    RecyclerView mRecyclerView;
    @BindView(R.id.ot)
    public MyComplexLayout mComplexLayout;

    /**
     * Assigned from outside this class. When it is null, onTemplatesLoaded keeps no templates at
     * all, because its filter checks for null first.
     */
    public ArrayList<String> photoPaths;

    private Unbinder unbinder;
    private PosterAdapter adapter;
    private View rootView;
    private View headerView;
    private PosterPhotoListener listener;
    private PosterPresenter presenter;
    private List<PosterTempleteItem> templates;

    /**
     * The default is 1 because index 0 of the template list is the null slot, so the first real
     * template sits at position 1.
     */
    private int selectedPosition = 1;
    /**
     * A value of -1 means no photo slot is waiting for a replacement, and onActivityResult ignores
     * results while it holds -1.
     */
    private int replaceIndex = -1;
    /**
     * Holds the id of a template to reselect on the next load. A value of 0 means none, and the
     * first real template is chosen instead.
     */
    private int selectedId;

    private boolean needsReload = false;

    // Accessors used by the listener classes
    public static int setReplaceIndex(PosterFragment fragment, int replaceIndex) {
        fragment.replaceIndex = replaceIndex;
        return replaceIndex;
    }

    public static PosterAdapter getAdapter(PosterFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Delegates to computeScale, so listeners size a template preview the same way the initial
     * selection in onTemplatesLoaded does.
     */
    public static float getScale(PosterFragment fragment, PuzzInfo templateInfo) {
        return fragment.computeScale(templateInfo);
    }

    public static int getSelectedPosition(PosterFragment fragment) {
        return fragment.selectedPosition;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setSelectedPosition(PosterFragment fragment, int selectedPosition) {
        fragment.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    /**
     * attachView hands this fragment to the presenter as its view. This has to happen before
     * loadTemplates is called.
     */
    private void initPresenter () {
        presenter = new PosterPresenter();
        presenter.attachView(this);
    }

    /**
     * Relies on onCreateView having already bound mRecyclerView and mComplexLayout.
     */
    private void initViews () {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new PosterAdapter(getContext());
        adapter.setOnItemClickListener(new PosterItemClickListener(this));
        mRecyclerView.setAdapter(adapter);

        // Inflated once without a parent. onTemplatesLoaded adds it back to the adapter on every
        // load.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.eo, null);

        mRecyclerView.setHasFixedSize(true);

        mComplexLayout.setOnReselectButtonClickListener(new PosterReselectListener(this));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventRegistrar.register(this);
        mComplexLayout.setPosterFragment(this);

        // initViews runs first so that the adapter exists before loadTemplates can lead to
        // onTemplatesLoaded, which uses it.
        initViews();
        initPresenter();

        presenter.loadTemplates();
    }


    /**
     * Fits the template inside a 308 by 462 dp box while keeping its aspect ratio. For example, at
     * density 2 the box is 616 by 924 px; a 1232 by 924 template gives width scale 0.5 and height
     * scale 1.0, so the result is 0.5. A zero width or height gives Infinity on that axis, so the
     * other axis decides.
     */
    private float computeScale (PuzzInfo templateInfo) {
        float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 308.0F, getResources().getDisplayMetrics());
        float maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 462.0F, getResources().getDisplayMetrics());

        float widthScale = maxWidth / templateInfo.width;
        float heightScale = maxHeight / templateInfo.height;

        return Math.min(widthScale, heightScale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cu, null);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is still null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            String imgPath = data.getStringExtra("photo");
            // The photo is written only when a slot is pending, the result carries a path, and the
            // index falls inside photoPaths. The listener is optional.
            if (replaceIndex != -1 && imgPath != null) {
                if (photoPaths.size() > replaceIndex) {
                    photoPaths.set(replaceIndex, imgPath);
                    if(this.listener != null) {
                        listener.onPhotoReplaced(replaceIndex, imgPath);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onTemplatesLoaded(List<PosterTempleteItem> result) {
        // Every load starts from a cleared adapter and adds the header view again.
        adapter.clear();
        adapter.addHeaderView(headerView);

        List<PosterTempleteItem> filterTemplates = new ArrayList<>();
        for (PosterTempleteItem item :
                result) {
            // Keeps only templates that match the photo count. For example, with 3 photo paths,
            // only templates with pieceCount 3 and a non-null template URI stay.
            if(photoPaths != null && item.getPuzzInfo().pieceCount == photoPaths.size() && item.getTempletUri() != null)
                filterTemplates.add(item);
        }
        // Because of this slot, real templates start at index 1. Both branches below allow for it:
        // the search skips null items, and the default choice is index 1.
        filterTemplates.add(0, null); // 在filterTemplates的索引为0的位置插入null数值
        adapter.setData(filterTemplates);
        templates = filterTemplates;

        // If no template matches selectedId, nothing is marked selected and selectedPosition keeps
        // its previous value.
        if (selectedId != 0) {
            int size = filterTemplates.size();
            // A size greater than 1 means at least one real template exists besides the null slot.
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    PosterTempleteItem item = filterTemplates.get(i);
                    if (item != null && item.getPuzzInfo() != null && item.getPuzzInfo().id == selectedId) {
                        item.setSelected(true);
                        selectedPosition = i;
                        PuzzInfo info = item.getPuzzInfo();
                        mComplexLayout.setPuzzInfo(info, computeScale(info), photoPaths);
                        break;
                    }
                }
            }
        } else {
            if(filterTemplates.size() > 1) {
                PosterTempleteItem item = filterTemplates.get(1);
                item.setSelected(true);
                selectedPosition = 1;
                PuzzInfo info = item.getPuzzInfo();
                mComplexLayout.setPuzzInfo(info, computeScale(info), photoPaths);
            }
        }
        // Called after the selected flags are set, so the list redraws with the highlight in
        // place.
        adapter.notifyDataSetChanged();
    }

    /**
     * May stay unset, because onActivityResult checks for null before calling it.
     */
    public void setListener(PosterPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Requests a template reload on the next onStart. That onStart clears the flag, so each request
     * triggers at most one reload.
     */
    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    @Override
    public void onStart() {
        // onActivityCreated runs before onStart, so presenter is already created by the time this
        // reload uses it.
        super.onStart();
        if (needsReload) {
            needsReload = false;
            presenter.loadTemplates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
