package com.braridor;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * The activity the fragment's views work for.
     */
    public Activity getProxy() {
        return getActivity();
    }
}
