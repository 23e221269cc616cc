/*
 * Shows the user's own goods on three swipeable pages: sales orders at index 0, items on sale at 1
 * and removed items at 2. A tab row above the pages changes its colors and underline to follow the
 * selected page. Tab taps and page swipes both end in onPageSelected, which records the page in
 * currentPagerNo and restyles the tabs. The sales-order fragment gets a reference to this activity
 * so it can call setTipTvText to update the pending-order badge.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.FragmentPagerAdapter;
import com.evdarex.smartcampus.ui.fragment.market.MyProductListFragment;
import com.evdarex.smartcampus.ui.fragment.order.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyProductActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    TextView inSaleTv;
    TextView hasRemovedTv;
    ViewPager detailPager;
    View inSaleLine;
    View downShelvesLine;
    TextView saleOrderListTv;
    View saleOrderListLine;
    TextView tipTv;
    LinearLayout saleOrderListLayout;
    private MyProductListFragment hasRemovedFragment;
    private MyProductListFragment inSaleFragment;
    /**
     * Index of the selected page. onPageSelected keeps it in step, and onViewClicked uses it to
     * skip reselecting the page already shown.
     */
    private int currentPagerNo = 0;
    private OrderListFragment mySaleOrderFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolbar();
        setTitle("我的物品");

        // Any non-empty value of this extra opens on the removed-items page; a missing or empty
        // extra leaves the pager on page 0.
        String checkMyProduct = getIntent().getStringExtra("checkMyProduct");
        //带有checkMyProduct时跳到已下架界面
        if (!TextUtils.isEmpty(checkMyProduct)) {
            // The change listener is only added at the end of initView, so setCurrentItem below
            // fires no onPageSelected. The tabs are therefore restyled here by hand to match page
            // 2.
            currentPagerNo = 2;
            saleOrderListTv.setTextColor(getResources().getColor(R.color.text_black_color));
            inSaleTv.setTextColor(getResources().getColor(R.color.text_black_color));
            hasRemovedTv.setTextColor(getResources().getColor(R.color.bg_bule));
            saleOrderListLine.setVisibility(View.INVISIBLE);
            inSaleLine.setVisibility(View.INVISIBLE);
            downShelvesLine.setVisibility(View.VISIBLE);
        }

        mySaleOrderFragment = OrderListFragment.newInstance(1, 1, 1);  //销售订单
        mySaleOrderFragment.setMyProductActivity(this);//为了刷新待接单的数字显示
        inSaleFragment = MyProductListFragment.newInstance(1);
        hasRemovedFragment = MyProductListFragment.newInstance(3);
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(mySaleOrderFragment);
        listFragment.add(inSaleFragment);
        listFragment.add(hasRemovedFragment);
        // The order of this list defines the page indices, and it must match the tab indices used
        // in onViewClicked and onPageSelected.
        detailPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), listFragment));
        detailPager.setCurrentItem(currentPagerNo);
        // A limit of 2 keeps every page within two of the current one loaded, which with three
        // pages is all of them.
        detailPager.setOffscreenPageLimit(2);
        detailPager.addOnPageChangeListener(this);

    }

    // ReleaseResultActivity comes back here with CLEAR_TOP|SINGLE_TOP when this screen is already open:
    // turn to 已下架 as onCreate does, and reload both product lists.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Changing the page here goes through the listener added in initView, so onPageSelected
        // restyles the tabs without extra code.
        if (!TextUtils.isEmpty(intent.getStringExtra("checkMyProduct")))
            detailPager.setCurrentItem(2);
        // Both product lists are reloaded whether or not the extra is present.
        inSaleFragment.onRefresh();
        hasRemovedFragment.onRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hasRemovedTv:
                // 已下架
                if (currentPagerNo != 2)
                    detailPager.setCurrentItem(2);
                break;
            case R.id.inSaleTv:
                // 在售
                if (currentPagerNo != 1)
                    detailPager.setCurrentItem(1);

                break;
            case R.id.saleOrderListLayout:
                // 销售订单
                if (currentPagerNo != 0)
                    detailPager.setCurrentItem(0);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Every tab is reset to black with its underline hidden first, so only the matching case
        // highlights one. An index outside 0 to 2 would leave no tab highlighted.
        currentPagerNo = i;
        saleOrderListTv.setTextColor(getResources().getColor(R.color.text_black_color));
        inSaleTv.setTextColor(getResources().getColor(R.color.text_black_color));
        hasRemovedTv.setTextColor(getResources().getColor(R.color.text_black_color));
        saleOrderListLine.setVisibility(View.INVISIBLE);
        inSaleLine.setVisibility(View.INVISIBLE);
        downShelvesLine.setVisibility(View.INVISIBLE);
        switch (i) {
            case 0:
                saleOrderListTv.setTextColor(getResources().getColor(R.color.bg_bule));
                saleOrderListLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                inSaleTv.setTextColor(getResources().getColor(R.color.bg_bule));
                inSaleLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                hasRemovedTv.setTextColor(getResources().getColor(R.color.bg_bule));
                downShelvesLine.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 显示待接单的数量
     */
    public void setTipTvText(int size) {
        //刷新待接单的数字显示
        if (size == 0) {
            tipTv.setVisibility(View.GONE);
        } else if (size > 0) {
            tipTv.setVisibility(View.VISIBLE);
            if (size < 10) {
                tipTv.setText(size + "");
            } else {
                tipTv.setText("9+");
            }
        }
    }
}
