/*
 * Final screen of registration. It shows a success title and lets the user either open
 * CompleteMaterialActivity to set up a card or leave. Every exit goes through finshActivity(),
 * which returns RESULT_OK to the opener so that screen can close in turn. A RESULT_OK coming back
 * from CompleteMaterialActivity under request code 0 also ends this screen.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.IntentUtils;

/**
 * 注册流程结束
 */
public class RegisterCompleteActivity extends BaseActivity {
	/**
	 * Filled in by the generated view binding when ButterKnife.bind runs in onCreate.
	 */
	Button createOneCardBtn;
	TextView skipText;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_complete);
		// Binding must happen before init(), so that init()'s listener on mTvLeft replaces the one
		// the binding installed; in the reverse order the binding's listener would win.
		ButterKnife.bind(this);
		init();
	}

	@Override protected void init() {
		initToolbar();
		mTvLeft.setOnClickListener(this);
		mTvTitle.setText("注册成功");
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.createOneCardBtn:
			Bundle bundle = new Bundle();
			// checkHaveCard = 1 is handed to CompleteMaterialActivity; request code 0 is the value
			// onActivityResult checks for.
			bundle.putInt("checkHaveCard", 1);
			IntentUtils.startActivityForResult(this, CompleteMaterialActivity.class, bundle, 0);
			break;
		case R.id.skipText:
			finshActivity();
			break;
		case R.id.tv_left:
			finshActivity();
			break;
		}
	}

	// tv_left's listener is replaced by this in init(), so back reaches onLeftClick: it ends the flow too.
	@Override protected void onLeftClick() {
		finshActivity();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finshActivity();
		}
	}

	private void finshActivity() {
		// RESULT_OK is set even when the user skips, so the opener treats every exit from this
		// screen as completion.
		setResult(RESULT_OK);
		this.finish();
	}
}
