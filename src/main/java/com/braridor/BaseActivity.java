/*
 * Common AppCompatActivity base that adds no behavior of its own.
 */
package com.braridor;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
