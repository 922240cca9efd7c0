/*
 * Shows the layout R.layout.b0 and nothing more; it keeps no state and handles no input.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;

public class PuzzActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b0);
	}

}
