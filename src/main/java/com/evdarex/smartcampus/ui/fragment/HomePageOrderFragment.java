/*
 * Shows two order lists in a pager under a date chooser and keeps the visible list in step with
 * the chosen date. onCreateView binds the views. init then sets up the toolbar, and initView puts
 * the two OrderListFragment pages into detailPager and registers this fragment as their parent and
 * as the pager's listener. onPageSelected keeps currentPosition and the tab highlight current, and
 * toTop, onRefresh and onTimeChangeListener act only on the page at that position. A date picked
 * in the ChooseDateTimePopMenu arrives in onTimeChangeListener, replaces time, and clears and
 * reloads the visible list; getSelectDate returns that time.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerHomePageOrderComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.listener.OnTimeChangeListener;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.adapter.FragmentPagerAdapter;
import com.evdarex.smartcampus.ui.fragment.order.OrderListFragment;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.CalendarUtil;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.widget.NoScrollViewPager;
import com.evdarex.smartcampus.widget.pop.ChooseDateTimePopMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the picker's OnTimeChangeListener and as detailPager's page change listener.
 */
public class HomePageOrderFragment extends BaseFragment implements OnTimeChangeListener, ViewPager.OnPageChangeListener {

    /**
     * HomePageOrderFragment_ViewBinding sets these fields, so they are not private, and unbind in
     * onDestroyView sets all seven back to null.
     */
    TextView tvChooseTime;
    LinearLayout llChooseTime;
    TextView foodOrderTv;
    TextView secondHandOrderTv;
    View foodOrderLine;
    View secondHandOrderLine;
    NoScrollViewPager detailPager;
    Unbinder unbinder;


    /**
     * Holds the text of the chosen date: the current date after initView, then the picker's value.
     * getSelectDate returns it.
     */
    private String time = "";
    /**
     * Index of the selected page, 0 or 1, which picks the child that toTop, onRefresh and
     * onTimeChangeListener address.
     */
    private int currentPosition = 0;


    /**
     * Created on the first showPop and reused after that, so later openings use the same menu
     * object.
     */
    ChooseDateTimePopMenu popMenu;
    /**
     * Last picked date, handed back to the picker as its starting selection. It is set to now when
     * the menu is first made.
     */
    private Calendar selectCalendar;
    private OrderListFragment orderListFragment;
    private OrderListFragment secondOrderListFragment;

    public static HomePageOrderFragment newInstance() {
        return new HomePageOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_order_layout, null);
        // Binding must come before init, because initView writes to tvChooseTime and detailPager.
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    protected void init(View view) {
        initToolbar(view);
        setLeftVisiable(View.INVISIBLE);
        setTitle("我的订单");
        initView();
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerHomePageOrderComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    public void initView() {
        time = DateUtils.getNowDateStr();
        tvChooseTime.setText(time);
        // The two pages differ only in the first argument, 0 for page 0 and 1 for page 1. Each
        // page is told that this fragment is its parent.
        orderListFragment = OrderListFragment.newInstance(0, 0, 0);
        orderListFragment.setParentFragment(this);
        secondOrderListFragment = OrderListFragment.newInstance(1, 0, 0);
        secondOrderListFragment.setParentFragment(this);
        List fragments = new ArrayList<>();
        fragments.add(orderListFragment);
        fragments.add(secondOrderListFragment);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        detailPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), fragments));
        // The listener is added only after this call, so no onPageSelected runs for the starting
        // page and the tab colours stay as the layout sets them.
        detailPager.setCurrentItem(currentPosition);
        // A limit of 2 covers both pages, so switching tabs keeps the other list and its loaded
        // rows alive.
        detailPager.setOffscreenPageLimit(2);
        detailPager.addOnPageChangeListener(this);
    }


    public void toTop() {
        if (currentPosition == 0) {
            orderListFragment.toTop();
        } else {
            secondOrderListFragment.toTop();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date row is handled here; clicks on other ids go no further than the base
        // class.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_choose_time:
                showPop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_TOKEN);
        TextUtils.isEmpty(token);
    }

    public void onRefresh() {
        if (currentPosition == 0) {
            orderListFragment.onRefresh();
        } else {
            secondOrderListFragment.onRefresh();
        }
    }

    /**
     * The range is recomputed on each opening, from a fixed earliest date up to the moment of the
     * call.
     */
    private void showPop() {
        if (popMenu == null) {
            selectCalendar = Calendar.getInstance();
            popMenu = new ChooseDateTimePopMenu(mContext);
            popMenu.setmListener(this);

        }
        Calendar minDateCalendar = CalendarUtil.getCalender("2019-01-01");
        Calendar maxDateCalendar = Calendar.getInstance();
        popMenu.showAsDropDown(llChooseTime, selectCalendar, "请选择时间",minDateCalendar, maxDateCalendar);

    }

    @Override
    public void onTimeChangeListener(Calendar c) {
        // Stored first so that the next showPop opens the picker on this date.
        selectCalendar = c;
        time = CalendarUtil.getCurrentYearMonth(c);
        tvChooseTime.setText(time);
        // Clearing before the reload removes the rows of the previous date. The page that is not
        // on screen is left as it was.
        if (currentPosition == 0) {
            orderListFragment.clearRecyclerView();
        } else {
            secondOrderListFragment.clearRecyclerView();
        }
        onRefresh();
    }

    public String getSelectDate() {
        return time;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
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

    /**
     * setCurrentItem triggers onPageSelected, which updates currentPosition and the tab look. The
     * guard skips a click on the tab that is already shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.foodOrderTv:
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
