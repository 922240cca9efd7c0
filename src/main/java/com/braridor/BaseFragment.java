/*
 * Support Fragment base whose getProxy returns the host activity, or null when the fragment is
 * detached.
 */
package com.braridor;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public Activity getProxy() {
        return getActivity();
    }
}
