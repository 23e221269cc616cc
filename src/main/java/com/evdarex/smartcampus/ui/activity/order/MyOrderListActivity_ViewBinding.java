/*
 * Connects MyOrderListActivity's fields to its layout views and routes clicks: the time row calls
 * onClick, and the two tab texts call onViewClicked. Each lookup throws if its view is missing or
 * has the wrong type. The clickable views are kept in view2131165563, view2131165413 and
 * view2131165790 so that unbind can remove their listeners. unbind also nulls every bound field
 * and can succeed only once.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.NoScrollViewPager;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    private MyOrderListActivity target;

    private View view2131165563;
    private View view2131165413;
    private View view2131165790;

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        // When no source view is given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
        // Found as a plain View first so that it can both be cast into the field and receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onClick'");
        target.llChooseTime = Utils.castView(view, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
        view2131165563 = view;
        // The debouncing listener drops further taps until the main thread has handled the first
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both tab texts share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.foodOrderTv, "field 'foodOrderTv' and method 'onViewClicked'");
        target.foodOrderTv = Utils.castView(view, R.id.foodOrderTv, "field 'foodOrderTv'", TextView.class);
        view2131165413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.secondHandOrderTv, "field 'secondHandOrderTv' and method 'onViewClicked'");
        target.secondHandOrderTv = Utils.castView(view, R.id.secondHandOrderTv, "field 'secondHandOrderTv'", TextView.class);
        view2131165790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underlines are plain Views, so no type cast is needed.
        target.foodOrderLine = Utils.findRequiredView(source, R.id.foodOrderLine, "field 'foodOrderLine'");
        target.secondHandOrderLine = Utils.findRequiredView(source, R.id.secondHandOrderLine, "field 'secondHandOrderLine'");
        target.detailPager = Utils.findRequiredViewAsType(source, R.id.detailPager, "field 'detailPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MyOrderListActivity target = this.target;
        // Calling unbind twice throws, because target is cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChooseTime = null;
        target.llChooseTime = null;
        target.foodOrderTv = null;
        target.secondHandOrderTv = null;
        target.foodOrderLine = null;
        target.secondHandOrderLine = null;
        target.detailPager = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131165563.setOnClickListener(null);
        view2131165563 = null;
        view2131165413.setOnClickListener(null);
        view2131165413 = null;
        view2131165790.setOnClickListener(null);
        view2131165790 = null;
    }
}
