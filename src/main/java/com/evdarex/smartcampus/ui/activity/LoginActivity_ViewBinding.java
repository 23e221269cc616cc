/*
 * Connects LoginActivity to its layout. It finds each required view by id under a root view,
 * stores it in the activity's fields, and routes clicks and the checked toggle to the activity's
 * onClick and onCheckedChanged. It keeps every view that received a listener, so unbind can remove
 * those listeners and clear the fields exactly once.
 */
package com.evdarex.smartcampus.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses it as its "already cleared" marker.
     */
    private LoginActivity target;
    /**
     * Views that hold listeners, kept only so unbind can detach them.
     */
    private View view7f080027;
    private View view7f080052;
    private View view7f080084;
    private View view7f0800f7;
    private View view7f0800fa;

    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // With the window's decor view as the root, every view in the activity's layout can be
        // found.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // findRequiredViewAsType throws when the id is absent or the view is not an EditText. The
        // quoted text appears in that error message.
        loginActivity.nameEt = Utils.findRequiredViewAsType(view, R.id.nameEt, "field 'nameEt'", EditText.class);
        loginActivity.pwdEt = Utils.findRequiredViewAsType(view, R.id.pwdEt, "field 'pwdEt'", EditText.class);
        // registerTv is both a field and a click source, so the same lookup is cast for the field
        // and reused for the listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.registerTv, "field 'registerTv' and method 'onClick'");
        loginActivity.registerTv = Utils.castView(findRequiredView2, R.id.registerTv, "field 'registerTv'", TextView.class);
        this.view7f0800fa = findRequiredView2;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity, so
        // one tap on login issues one request.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
        // The toggle is not stored as a field, only given a listener. The cast throws
        // ClassCastException if the view with that id is not a CompoundButton.
        View findRequiredViewCheck = Utils.findRequiredView(view, R.id.showPasssWord, "method 'onCheckedChanged'");
        this.view7f080027 = findRequiredViewCheck;
        ((CompoundButton) findRequiredViewCheck).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                loginActivity.onCheckedChanged(compoundButton, z);
            }
        });
        // tv_left is routed to the same onClick, which has no branch of its own for it in
        // LoginActivity.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_left, "method 'onClick'");
        this.view7f080084 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.loginBtn, "method 'onClick'");
        this.view7f080052 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.forgetPwdTv, "method 'onClick'");
        this.view7f0800f7 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity loginActivity = this.target;
        // Clears the activity's fields and detaches every listener, so the released views no
        // longer call back into the activity.
        if (loginActivity != null) {
            this.target = null;
            loginActivity.nameEt = null;
            loginActivity.pwdEt = null;
            loginActivity.registerTv = null;
            this.view7f0800fa.setOnClickListener(null);
            this.view7f0800fa = null;
            ((CompoundButton) this.view7f080027).setOnCheckedChangeListener(null);
            this.view7f080027 = null;
            this.view7f080084.setOnClickListener(null);
            this.view7f080084 = null;
            this.view7f080052.setOnClickListener(null);
            this.view7f080052 = null;
            this.view7f0800f7.setOnClickListener(null);
            this.view7f0800f7 = null;
            return;
        }
        // A second unbind finds target already null and fails instead of silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
