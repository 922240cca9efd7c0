/*
 * Builds the feedback form: onCreate inflates the layout, creates a FeedbackPresenter bound to
 * this activity and attaches a back listener, a submit listener and a text watcher on the content
 * field. Those helper objects receive only the activity, so the static getters are how they reach
 * the two input fields, the submit row and the presenter.
 */
package com.drarerix.camera.widgets.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;
import com.braridor.FeedbackBackClickListener;
import com.braridor.FeedbackContentWatcher;
import com.braridor.FeedbackPresenter;
import com.braridor.FeedbackSubmitClickListener;
import com.drarerix.camera.beans.AppEntity;

public class FeedBackActivity extends BaseActivity {
    //保存反馈内容
    private EditText contentEdit;
    //保存联系方式
    private EditText contactEdit;
    //scrollView
    private ScrollView scrollView;

    //提交按钮
    private RelativeLayout submitLayout;

    /**
     * Created in onCreate before any listener is attached, so a listener that reads it through
     * getPresenter sees a non-null presenter.
     */
    private FeedbackPresenter presenter;

    //反馈内容
    public AppEntity.Feedback feedback = new AppEntity.Feedback();

    /**
     * Static accessors take the activity as an argument because the listener classes live outside
     * this class and cannot read its private fields.
     */
    public static EditText getContactEdit(FeedBackActivity activity) {
        return activity.contactEdit;
    }

    public static RelativeLayout getSubmitLayout(FeedBackActivity activity) {
        return activity.submitLayout;
    }

    public static FeedbackPresenter getPresenter(FeedBackActivity activity) {
        return activity.presenter;
    }

    public static EditText getContentEdit(FeedBackActivity activity) {
        return activity.contentEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        presenter = new FeedbackPresenter(this);
        contentEdit = findViewById(R.id.gn);
        contactEdit = findViewById(R.id.gq);
        scrollView = findViewById(R.id.gj);
        scrollView.setBackgroundColor(Color.WHITE);
        submitLayout = findViewById(R.id.gs);

        findViewById(R.id.gl).setOnClickListener(new FeedbackBackClickListener(this));

        submitLayout.setOnClickListener(new FeedbackSubmitClickListener(this));

        // The submit row starts unclickable, and nothing in this file turns it back on; enabling
        // it is left to the helpers that receive the activity.
        submitLayout.setClickable(false);

        /**
         * 内容输入改变监听
         */
        contentEdit.addTextChangedListener(new FeedbackContentWatcher(this));
    }
}
