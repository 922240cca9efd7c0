/*
 * Shows the store screen: onCreate only sets the layout and runs Butter Knife's binding, with no
 * data loading or listeners of its own.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;

public class StoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.an);
        ButterKnife.bind(this);
    }

}
