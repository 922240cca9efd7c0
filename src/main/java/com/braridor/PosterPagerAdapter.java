/*
 * Pager adapter that inflates one image page per store poster and loads that poster's normal image
 * through ImageLoader. Pages are added to and removed from the container directly, and the page
 * view itself serves as the key object.
 */
package com.braridor;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class PosterPagerAdapter extends PagerAdapter {
    private final StorePosterUseDetailActivity activity;
    private final List<StoreItemBean> posters;

    public PosterPagerAdapter(StorePosterUseDetailActivity activity, List<StoreItemBean> posters) {
        this.activity = activity;
        this.posters = posters;
    }

    private List<StoreItemBean> posters() {
        // When the list passed in was null, the activity's posters field is read on every call, so
        // a later replacement of that list is seen here.
        return posters != null ? posters : activity.posters;
    }

    @Override
    public int getCount() {
        return posters().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.zsj, container, false);
        ImageLoader.with(activity).load(posters().get(position).getNormalImageUrl())
                .placeholder(R.drawable.st).into((ImageView) page.findViewById(R.id.zsf));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very page view it added.
        return view == object;
    }
}
