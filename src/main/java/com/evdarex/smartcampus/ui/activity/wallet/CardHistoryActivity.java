/*
 * Shows card transaction history on two pages, payments (0) and income (1), each a
 * CardHistoryFragment inside a ViewPager. currentPageNo tracks the visible page: tab taps move the
 * pager, and the pager's onPageSelected restyles the tabs. A month picker opened from the
 * toolbar's right icon sets the shared time string, which becomes the title and is pushed to both
 * fragments.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.OnTimeChangeListener;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.FragmentPagerAdapter;
import com.evdarex.smartcampus.ui.fragment.wallet.CardHistoryFragment;
import com.evdarex.smartcampus.util.CalendarUtil;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.widget.pop.ChooseDateTimePopMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CardHistoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnTimeChangeListener {

    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.payIconView)
    View payIconView;
    @BindView(R.id.incomeTv)
    TextView incomeTv;
    @BindView(R.id.incomeIconView)
    View incomeIconView;
    @BindView(R.id.payTipLy)
    LinearLayout payTipLy;
    @BindView(R.id.infoPager)
    ViewPager infoPager;

    private CardHistoryFragment payFragment;
    private CardHistoryFragment incomeFragment;
    /**
     * Last chosen month; created on the first popup open and replaced by each pick, so the picker
     * reopens on it.
     */
    private Calendar selectCalendar;
    ChooseDateTimePopMenu popMenu;
    /**
     * Title text and filter sent to the fragments; it starts as today's date string and becomes a
     * year-month string once a month is picked.
     */
    private String time = "";
    private int currentPageNo;// fragment页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_history);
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
        // This title is replaced right away by the date string initView sets, since init calls
        // initToolbar first.
        setTitle("消费记录");
        setRightIcon(R.drawable.icon_choose_time_title);
    }

    void initView() {
        time = DateUtils.getNowDateStr();
        payFragment = CardHistoryFragment.newInstance(0);
        incomeFragment = CardHistoryFragment.newInstance(1);
        infoPager.setOnPageChangeListener(this);
        List list = new ArrayList<>();
        list.add(payFragment);
        list.add(incomeFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(
                getSupportFragmentManager(), list);
        infoPager.setAdapter(adapter);
        // Page 0 is already current on a new pager, so onPageSelected may not fire here, and the
        // payment tip row is made visible directly.
        currentPageNo = 0;
        payTipLy.setVisibility(View.VISIBLE);
        infoPager.setCurrentItem(currentPageNo);
        // With a limit of 2 and only two pages, neither fragment is destroyed when it is off
        // screen.
        infoPager.setOffscreenPageLimit(2);
        setTitle(time);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        showPop();
    }

    @OnClick({R.id.payLlyt, R.id.incomeLlyt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.incomeLlyt:
                // The guard skips the work when the tapped tab is already showing. Tab colours are
                // not set here, because setCurrentItem triggers onPageSelected, which calls
                // tabsStatus.
                if (currentPageNo != 1) {
                    currentPageNo = 1;
                    infoPager.setCurrentItem(currentPageNo);
                    setTitle(time);
                }
                break;
            case R.id.payLlyt:
                if (currentPageNo != 0) {
                    currentPageNo = 0;
                    if (infoPager != null)
                        infoPager.setCurrentItem(currentPageNo);
                    setTitle(time);
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPageNo = position;
        tabsStatus();
    }

    // tabStatus设置
    private void tabsStatus() {
        // Both tabs are reset to the common colour with no underline, then only the current page's
        // tab is highlighted; the tip row shows only on page 0. Any value other than 0 or 1 leaves
        // both tabs plain.
        payTv.setTextColor(getResources().getColor(R.color.text_common_color));
        incomeTv.setTextColor(getResources().getColor(R.color.text_common_color));
        payIconView.setBackground(null);
        incomeIconView.setBackground(null);
        switch (currentPageNo) {
            case 0:
                payTipLy.setVisibility(View.VISIBLE);
                payTv.setTextColor(getResources().getColor(R.color.text_bule_color));
                payIconView.setBackgroundColor(getResources().getColor(R.color.text_bule_color));
                break;
            case 1:
                payTipLy.setVisibility(View.GONE);
                incomeTv.setTextColor(getResources().getColor(R.color.text_bule_color));
                incomeIconView.setBackgroundColor(getResources().getColor(R.color.text_bule_color));
                break;
        }
    }

    private void showPop() {
        // The popup and its starting calendar are built once and then reused.
        if (popMenu == null) {
            selectCalendar = Calendar.getInstance();
            popMenu = new ChooseDateTimePopMenu(mContext);
            popMenu.setmListener(this);
        }
        // The allowed range runs from a fixed start calendar to the moment the popup opens, so end
        // is computed again on every show.
        Calendar start = CalendarUtil.getCalender("2019-01-01");
        Calendar end = Calendar.getInstance();
        popMenu.showAsDropDown(payTipLy, selectCalendar, "请选择时间", start, end);
    }

    @Override
    public void onTimeChangeListener(Calendar calendar) {
        selectCalendar = calendar;
        // Both fragments get the new month even when only one is visible, so switching tabs shows
        // the same period.
        time = CalendarUtil.getCurrentYearMonth(calendar);
        setTitle(time);
        payFragment.setTime(time);
        incomeFragment.setTime(time);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
