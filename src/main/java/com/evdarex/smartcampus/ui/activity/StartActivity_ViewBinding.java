/*
 * Connects StartActivity to its layout. It finds countDownTv and the ad image by id, stores them
 * in the activity's fields, and routes both views' clicks, debounced, to onViewClicked, which
 * tells them apart by id. unbind clears the fields and listeners once and fails if called again.
 */
package com.evdarex.smartcampus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;
    /**
     * The two clickable views, kept so unbind can remove their listeners.
     */
    private View view7f080053;
    private View view7f080083;

    public StartActivity_ViewBinding(StartActivity startActivity) {
        this(startActivity, startActivity.getWindow().getDecorView());
    }

    public StartActivity_ViewBinding(StartActivity startActivity, View view) {
        this.target = startActivity;
        // Each lookup throws if the id is missing. The cast that follows throws if the view has
        // the wrong type.
        View findRequiredView = Utils.findRequiredView(view, R.id.countDownTv, "field 'countDownTv' and method 'onViewClicked'");
        startActivity.countDownTv = Utils.castView(findRequiredView, R.id.countDownTv, "field 'countDownTv'", TextView.class);
        this.view7f080053 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                startActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.activity_start_adimage, "field 'imgStart' and method 'onViewClicked'");
        startActivity.imgStart = Utils.castView(findRequiredView2, R.id.activity_start_adimage, "field 'imgStart'", ImageView.class);
        this.view7f080083 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                startActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        StartActivity startActivity = this.target;
        if (startActivity != null) {
            this.target = null;
            startActivity.countDownTv = null;
            startActivity.imgStart = null;
            this.view7f080053.setOnClickListener(null);
            this.view7f080053 = null;
            this.view7f080083.setOnClickListener(null);
            this.view7f080083 = null;
            return;
        }
        // target is null only after an earlier unbind, so a repeated call is reported as an error.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
