/*
 * Builds a photo collage. Photo paths come from the arguments and are decoded into bitmaps.
 * applyPuzzConfig loads a piece-set configuration keyed on the photo count, pairs each piece
 * outline with a bitmap, and hands the pieces to the puzzle layout. onCreateView binds the views
 * and runs initViews, which adds three icon tabs, applies the first piece set, and attaches
 * listener classes that use the static accessors. onActivityResult swaps one photo in the
 * arguments and in the layout, refresh rebuilds everything from the arguments, and saveCollage
 * renders the layout to a square bitmap and saves it on a worker thread.
 */
package com.drarerix.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.PuzzTabSelectedListener;
import com.braridor.PuzzSeekBarListener;
import com.braridor.PuzzModelClickListener;
import com.braridor.PuzzBgClickListener;
import com.braridor.PuzzReselectListener;
import com.braridor.PuzzConfigLoader;
import com.braridor.PuzzTemplate;
import com.braridor.PuzzPiece;
import com.braridor.BitmapUtils;
import com.braridor.PuzzSaveCallback;
import com.braridor.SaveBitmapTask;
import com.drarerix.camera.bean.PuzzConfigBean;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

import java.util.ArrayList;
import java.util.List;

public class PuzzFragment extends Fragment {
    @BindView(R.id.ox)
    public PuzzSelectHorizentationGroup puzzModelSelector;
    @BindView(R.id.oy)
    public PuzzSelectHorizentationGroup puzzBgSelector;
    @BindView(R.id.ow)
    public TabLayout tabLayout;
    @BindView(R.id.oz)
    public PuzzEditSeekBarGroup puzzSeekBar;
    @BindView(R.id.ov)
    public PuzzLayout puzzLayout;

    /**
     * Holds one icon per tab, in tab order. initViews loops exactly three times, so this array
     * must hold at least three entries.
     */
    private int[] tabIcons = {
            R.drawable.v8,
            R.drawable.k7,
            R.drawable.rv
    };

    /**
     * Kept in step with photoPaths, index for index. Both lists are recreated on every loadPhotos
     * call.
     */
    private ArrayList<Bitmap> bitmaps;
    private List<String> photoPaths;
    private List<PuzzConfigBean.PieceSetBean> pieceSets;
    private int selectedSetIndex;
    /**
     * Listeners set this through setReplaceIndex. onActivityResult acts on any value except -1.
     */
    private int replaceIndex;
    /**
     * Copied from the active piece set in applyPuzzConfig. getPieceId returns it as a string.
     */
    private int pieceId;


    /**
     * Requires arguments under key_select_photo. newInstance sets arguments only for a non-empty
     * list.
     */
    private void loadPhotos () {
        ArrayList<String> paths = getArguments().getStringArrayList("key_select_photo");
        bitmaps = new ArrayList<>();
        photoPaths = new ArrayList<>();

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes at half the width and height, so a 4000 by 3000 photo becomes 2000 by 1500, a
        // quarter of the pixels.
        opt.inSampleSize = 2;
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
            bitmap = BitmapUtils.rotateIfNeeded(path, bitmap);
            bitmaps.add(bitmap);
            photoPaths.add(path);
        }
    }

    private void initViews () {
        for (int i = 0; i < 3; i++) {
            View tabView =
                    LayoutInflater.from(this.getContext()).inflate(R.layout.d6, null);
            ImageView iconImage = tabView.findViewById(R.id.ps);
            iconImage.setImageResource(tabIcons[i]);

            if (i == 0) {
                TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView);
                // Only the first tab is added as selected.
                tabLayout.addTab(tab, true);
            } else {
                TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView);
                tabLayout.addTab(tab, false);
            }
        }

        tabLayout.addOnTabSelectedListener(new PuzzTabSelectedListener(this));

        // Resets to the first piece set before building, so the view always opens on set 0.
        selectedSetIndex = 0;
        // Must come before setItemCount, because it calls loadPhotos, which creates the bitmaps
        // list whose size is read next.
        applyPuzzConfig();
        puzzModelSelector.setItemCount(bitmaps.size());
        puzzBgSelector.setItemCount(bitmaps.size());

        puzzSeekBar.setOnSeekBarChangeListener(new PuzzSeekBarListener(this));
        puzzModelSelector.setOnItemClickListener(new PuzzModelClickListener(this));
        puzzBgSelector.setOnItemClickListener(new PuzzBgClickListener(this));
        puzzLayout.setOnReselectButtonClickListener(new PuzzReselectListener(this));
    }

    public static PuzzFragment newInstance (ArrayList<String> paths) {
        Bundle bundle = new Bundle();
        PuzzFragment fragment = new PuzzFragment();
        // With a null or empty list, no arguments are set at all.
        if (paths != null && paths.size() > 0) {
            bundle.putStringArrayList("key_select_photo", paths);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cv, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding because initViews uses every bound view.
        initViews();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static List getPieceSets(PuzzFragment fragment) {
        return fragment.pieceSets;
    }

    public String getPieceId() {
        return pieceId + "";
    }

    /**
     * Reads selectedSetIndex, so setSelectedSetIndex must be called first to show a different set.
     * Each call decodes every photo from disk again.
     */
    public void applyPuzzConfig () {
        loadPhotos();
        List<PuzzPiece> puzzPieces = new ArrayList<>();

        // The photo count picks which configuration is loaded, and selectedSetIndex then picks one
        // set within it.
        String puzzKey = BitmapUtils.sizeKey(bitmaps.size());
        PuzzConfigBean config = PuzzConfigLoader.load(Tyody.getAppContext(), puzzKey);
        pieceSets = config.getPuzzConfig();
        List<PuzzConfigBean.PieceBean> pieces = pieceSets.get(selectedSetIndex).getPiecesList();
        pieceId = pieceSets.get(selectedSetIndex).pieceId;
        for (int i = 0; i < pieces.size(); i++) {
            int index = i;
            // With one photo and a two-piece set, both pieces use bitmap 0: i = 0 and i = 1 both
            // map to index 0. In every other case piece i takes photo i, so a set must not have
            // more pieces than there are photos.
            if (bitmaps.size() == 1 && pieces.size() == 2) {
                index = 0;
            }
            puzzPieces.add(new PuzzPiece(bitmaps.get(index), pieces.get(i).getPointList(), photoPaths.get(index)));
        }
        // When the view is not bound, only the lists, pieceSets and pieceId are refreshed.
        if (puzzLayout != null) {
            puzzLayout.setPieces(puzzPieces, new Point(800, 800));
            // Applies the seek bar's current border value, so a rebuild keeps the border the user
            // chose.
            puzzLayout.setBorder(puzzSeekBar.getcurrentBorderValue());
        }
    }


    public static int getReplaceIndex(PuzzFragment fragment) {
        return fragment.replaceIndex;
    }

    public static int setReplaceIndex(PuzzFragment fragment, int replaceIndex) {
        fragment.replaceIndex = replaceIndex;
        return replaceIndex;
    }

    /**
     * Returns the stored index, in the same way as setReplaceIndex.
     */
    public static int setSelectedSetIndex(PuzzFragment puzzFragment, int index) {
        puzzFragment.selectedSetIndex = index;
        return index;
    }

    public void applyTemplate(PuzzTemplate template) {
        if(puzzLayout != null)
            puzzLayout.setTemplate(template);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            String imgPath = data.getStringExtra("photo");
            if (replaceIndex != -1) {

                // Removes the old path and inserts the new one at the same index. For example,
                // paths [a, b, c] with replaceIndex 1 and new path x become [a, x, c]. With a
                // single path nothing is removed, so [a] with index 0 becomes [x, a].
                ArrayList<String> paths = getArguments().getStringArrayList("key_select_photo");
                if (paths.size() != 1) {
                    paths.remove(replaceIndex);
                }
                paths.add(replaceIndex, imgPath);
                // Writes the list back to the arguments so the next applyPuzzConfig or refresh
                // decodes the new photo.
                getArguments().putStringArrayList("key_select_photo", paths);

                // Decoded at full size, unlike the half-size decode in loadPhotos.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                bitmap = BitmapUtils.rotateIfNeeded(imgPath, bitmap);
                // Only the layout gets the new bitmap here. The bitmaps and photoPaths lists keep
                // their old entries until applyPuzzConfig runs again.
                puzzLayout.replacePieceBitmap(bitmap);
            }
        }
    }

    /**
     * Lays the photos out again from the arguments, after the poster tab replaced one of them.
     */
    public void refresh() {
        applyPuzzConfig();
    }

    public int getSelectedLayout() {
        return selectedSetIndex;
    }

    /**
     * Draws the collage square as shown, without the selection, and writes it on a worker thread;
     * the callback then gets the saved file.
     */
    public void saveCollage(final PuzzSaveCallback callback) {
        // Must run before draw so the selection is not painted into the image.
        puzzLayout.clearSelection();
        // The square uses the shorter side and centers the layout in it. For example, a 1080 by
        // 1200 layout gives size 1080 and a translate of (0, -60), cutting 60 px from the top and
        // from the bottom.
        int size = Math.min(puzzLayout.getWidth(), puzzLayout.getHeight());
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate((size - puzzLayout.getWidth()) / 2f, (size - puzzLayout.getHeight()) / 2f);
        puzzLayout.draw(canvas);
        // onSaved is called on this worker thread, not the main thread, so any UI work done in the
        // callback has to be posted back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onSaved(SaveBitmapTask.save(bitmap));
            }
        }).start();
    }
}
