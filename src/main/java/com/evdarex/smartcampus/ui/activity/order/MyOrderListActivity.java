/*
 * Lists the user's orders on two pager pages, each an OrderListFragment, filtered by a chosen time
 * shown in the header. A time picked in ChooseDateTimePopMenu arrives in onTimeChangeListener,
 * which clears and reloads only the page on screen. currentPosition tracks the visible page;
 * onPageSelected keeps it in step and restyles the tabs, and the tab texts switch pages through
 * onViewClicked. The fragments get this activity through setParentActivity, and getSelectDate and
 * getOrderType expose the current filter.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerMyOrderListComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.listener.OnTimeChangeListener;
import com.evdarex.smartcampus.mvp.model.enums.OrderStatustEnum;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.FragmentPagerAdapter;
import com.evdarex.smartcampus.ui.fragment.order.OrderListFragment;
import com.evdarex.smartcampus.util.CalendarUtil;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.widget.NoScrollViewPager;
import com.evdarex.smartcampus.widget.pop.ChooseDateTimePopMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyOrderListActivity extends BaseActivity implements OnTimeChangeListener, ViewPager.OnPageChangeListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    TextView tvChooseTime;
    LinearLayout llChooseTime;
    TextView foodOrderTv;
    TextView secondHandOrderTv;
    View foodOrderLine;
    View secondHandOrderLine;
    NoScrollViewPager detailPager;

    /**
     * Index of the visible page, 0 or 1; onRefresh and onTimeChangeListener use it to pick which
     * fragment to act on.
     */
    private int currentPosition = 0;
    /**
     * Time text shown in the header: the current date at start, then the year-month of each pick.
     */
    private String time = "";
    private OrderListFragment orderListFragment;
    private OrderListFragment secondOrderListFragment;
    ChooseDateTimePopMenu popMenu;
    /**
     * The last picked date, passed back to the picker so it reopens there; it is set to now when
     * the picker is first created.
     */
    private Calendar selectCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        initToolbar();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("我的订单");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        DaggerMyOrderListComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    public void initView() {
        time = DateUtils.getNowDateStr();

        tvChooseTime.setText(time);

        // The two pages differ only in their first argument, 0 for the first page and 1 for the
        // second.
        orderListFragment = OrderListFragment.newInstance(0, 0, 0);
        orderListFragment.setParentActivity(this);

        secondOrderListFragment = OrderListFragment.newInstance(1, 0, 0);
        secondOrderListFragment.setParentActivity(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(orderListFragment);
        fragments.add(secondOrderListFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        detailPager.setAdapter(adapter);
        detailPager.setCurrentItem(currentPosition);
        // With only two pages, a limit of 2 keeps both fragments' views retained while switching.
        detailPager.setOffscreenPageLimit(2);

        // Registered before the optional jump to page 1, so that jump also passes through
        // onPageSelected.
        detailPager.addOnPageChangeListener(this);

        // An extra of 1 opens the second page and styles its tab as selected; any other value, or
        // no extra, stays on page 0.
        if (getIntent().getIntExtra("orderListType", 0) == 1) {
            detailPager.setCurrentItem(1);
            currentPosition = 1;
            foodOrderTv.setTextColor(getResources().getColor(R.color.text_black_color));
            foodOrderLine.setVisibility(View.INVISIBLE);
            secondHandOrderTv.setTextColor(getResources().getColor(R.color.bg_bule));
            secondHandOrderLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the same text currently shown in tvChooseTime.
     */
    public String getSelectDate() {
        return time;
    }

    /**
     * The order status to list: the extra "orderType" (HomePageMyFragment) is an OrderStatustEnum
     * ordinal; none means all.
     */
    public int getOrderType() {
        // The extra must be a valid ordinal of the enum; the default 0 yields the first constant's
        // index.
        return OrderStatustEnum.values()[getIntent().getIntExtra("orderType", 0)].getIndex();
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first; only the time row is handled here, and its click is wired up
        // by the view binding.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.ll_choose_time:
                showPop();
                break;
        }
    }

    /**
     * Reloads only the fragment on the visible page.
     */
    public void onRefresh() {
        if (currentPosition == 0) {
            orderListFragment.onRefresh();
        } else {
            secondOrderListFragment.onRefresh();
        }
    }

    private void showPop() {
        // The picker and its starting date are created once and then reused on later opens.
        if (popMenu == null) {
            selectCalendar = Calendar.getInstance();
            popMenu = new ChooseDateTimePopMenu(mContext);
            popMenu.setmListener(MyOrderListActivity.this);
        }

        Calendar minDateCalendar = CalendarUtil.getCalender("2019-01-01");
        // The upper bound is taken fresh on each open, so the latest time offered is the moment
        // the picker opens.
        Calendar maxDateCalendar = Calendar.getInstance();

        popMenu.showAsDropDown(llChooseTime, selectCalendar, "请选择时间", minDateCalendar, maxDateCalendar);
    }

    @Override
    public void onTimeChangeListener(Calendar mCalendar) {
        this.selectCalendar = mCalendar;
        // The header switches from the initial date text to the year-month of the pick.
        time = CalendarUtil.getCurrentYearMonth(mCalendar);
        tvChooseTime.setText(time);

        if (currentPosition == 0) {
            // The old list is emptied before onRefresh reloads it for the new time; the other page
            // is left as it is.
            orderListFragment.clearRecyclerView();
        } else {
            secondOrderListFragment.clearRecyclerView();
        }

        onRefresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;

        // Both tabs are reset first and then the selected one is highlighted. For example,
        // position 1 turns secondHandOrderTv blue and shows its underline.
        foodOrderTv.setTextColor(getResources().getColor(R.color.text_black_color));
        secondHandOrderTv.setTextColor(getResources().getColor(R.color.text_black_color));
        foodOrderLine.setVisibility(View.INVISIBLE);
        secondHandOrderLine.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                foodOrderTv.setTextColor(getResources().getColor(R.color.bg_bule));
                foodOrderLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                secondHandOrderTv.setTextColor(getResources().getColor(R.color.bg_bule));
                secondHandOrderLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.foodOrderTv:
                // Tapping the tab that is already shown does nothing.
                if (currentPosition != 0) {
                    detailPager.setCurrentItem(0);
                }
                break;
            case R.id.secondHandOrderTv:
                if (currentPosition != 1) {
                    detailPager.setCurrentItem(1);
                }
                break;
        }
    }
}
