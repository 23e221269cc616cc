/*
 * Shows the shopping cart as a popup listing the goods of an OrderGoodsBean, with the boxes fee
 * below. showAsDropDown binds the bean's goods to a fresh ShopingCarListAdapter and opens the
 * window. refreshShopCar later swaps new goods into that same adapter, so it needs a prior
 * showAsDropDown. Quantity clicks from list items arrive through onViewClickListener and go to the
 * OnGoodsNumberChangeListener. The clear-cart text and the empty area both close the popup through
 * CancelShoppingPopListener. setListener must supply all three listeners before any click, as none
 * is null-checked.
 */
package com.evdarex.smartcampus.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdarex.smartcampus.MyApplication;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.CancelShopingCarListener;
import com.evdarex.smartcampus.listener.CancelShoppingPopListener;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.listener.OnGoodsNumberChangeListener;
import com.evdarex.smartcampus.mvp.model.entity.OrderGoodsBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.ui.adapter.ShopingCarListAdapter;
import com.evdarex.smartcampus.widget.MaxListView;

/**
 * @Description : 购物车
 */

public class ShopingCarPop implements View.OnClickListener,CommentItemViewClickListener{

    private TextView cancelShopingCarTv;

    private TextView boxsPriceTv;

    private LayoutInflater layoutInflater;

    private PopupWindow popupWindow;

    private Context context;

    private Activity activity;

    private CancelShopingCarListener mListener;

    private OnGoodsNumberChangeListener mChangeListener;

    private CancelShoppingPopListener mCancelShoppingPopListener;

    private OrderGoodsBean orderGoodsBean;

    private MaxListView goodsList;

    private LinearLayout popConent;

    private ShopingCarListAdapter mAdapter;

    private View emptyView;

    //立减金额视图控件
    private LinearLayout countingPreferentialLayout,unreachedLayout;

    private TextView preferentialContent, differenceMoney, reachedText;

    private LinearLayout boxesPriceLl;

    /**
     * Set only by the constructor and forwarded with quantity changes. The type parameter of
     * showAsDropDown shadows it and only decides whether the box fee row shows.
     */
    private int type = 0;

    public ShopingCarPop(Context context,Activity activity,int type) {
        this.context = context;
        this.activity = activity;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_pop_shoping_car, null);
        cancelShopingCarTv = (TextView)view.findViewById(R.id.cancel_shoping_car);
        boxsPriceTv = (TextView)view.findViewById(R.id.boxesPriceTv);
        popConent = (LinearLayout)view.findViewById(R.id.pop_conent);
        countingPreferentialLayout = (LinearLayout)view.findViewById(R.id.countingPreferentialLayout);
        unreachedLayout = (LinearLayout)view.findViewById(R.id.unreachedLayout);
        preferentialContent = (TextView)view.findViewById(R.id.preferentialContent);
        differenceMoney = (TextView)view.findViewById(R.id.differenceMoney);
        reachedText = (TextView)view.findViewById(R.id.reachedText);
        boxesPriceLl = (LinearLayout)view.findViewById(R.id.boxesPriceLl);
        goodsList = (MaxListView)view.findViewById(R.id.goodsList);
        // Caps the list at two thirds of MyApplication.height, multiplying before dividing, so
        // 1920 gives 1280.
        goodsList.setListViewHeight(MyApplication.height * 2/3);
        emptyView = view.findViewById(R.id.emptyView) ;
        cancelShopingCarTv.setOnClickListener(this);
        // Touching the area outside the content closes the popup.
        emptyView.setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void showAsDropDown(View unfoldLL,OrderGoodsBean mBean,int type){
        orderGoodsBean = mBean;
        // A new adapter is created on every show, replacing the one refreshShopCar would update.
        mAdapter = new ShopingCarListAdapter(context,orderGoodsBean.getGoodsInfoBeanList(),this);
        goodsList.setAdapter(mAdapter);
        boxsPriceTv.setText("¥"+orderGoodsBean.getBoxesFee());
        // Type 1 hides the box fee row; every other value shows it.
        if(type == 1){
            boxesPriceLl.setVisibility(View.GONE);
        }else{
            boxesPriceLl.setVisibility(View.VISIBLE);
        }
        // The showAsDropDown overload with a gravity argument exists only from API 19, so older
        // devices take the screen-coordinate branch.
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(unfoldLL, 0, 2, Gravity.TOP);
        } else {
            // 19以下按屏幕坐标显示，高度取到锚点视图顶部
            int[] location = new int[2];
            unfoldLL.getLocationOnScreen(location);
            // For example, an anchor whose top is at y 1700 gives a 1700-pixel window from the
            // screen's top left, ending where the anchor begins.
            popupWindow.setHeight(location[1]);
            popupWindow.showAtLocation(unfoldLL, Gravity.NO_GRAVITY, 0, 0);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public void refreshShopCar(OrderGoodsBean mBean){
        this.orderGoodsBean = mBean;
        // Clears and refills the existing adapter. The box fee text is updated, but the row's
        // visibility stays as the last show left it.
        mAdapter.clearList();
        mAdapter.addList(mBean.getGoodsInfoBeanList());
        boxsPriceTv.setText("¥"+orderGoodsBean.getBoxesFee());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_shoping_car:
                // Passes 1 to the clear-cart listener, then tells the close listener, then hides
                // the window.
                mListener.onCancleShopingCar(1);
                mCancelShoppingPopListener.onCancelShoppingPop();
                dismiss();
                break;
            case R.id.emptyView:
                mCancelShoppingPopListener.onCancelShoppingPop();
                dismiss();
                break;
        }
    }

    public void setListener(CancelShopingCarListener cancelShopingCarListener,OnGoodsNumberChangeListener changeListener,
                            CancelShoppingPopListener cancelShoppingPopListener){
        this.mListener = cancelShopingCarListener;
        this.mChangeListener = changeListener;
        this.mCancelShoppingPopListener = cancelShoppingPopListener;
    }

    /**
     * Uses the type given to the constructor, not the one passed to showAsDropDown.
     */
    @Override
    public void onViewClickListener(int position, int step) {
        // position indexes the adapter's current list, and the step is passed through unchanged.
        mChangeListener.onNumberChangeClick(mAdapter.getList().get(position),step,type);
    }

    /**
     * These getters hand out the discount views for the caller to fill and show; this class never
     * changes them itself.
     */
    public LinearLayout getCountingPreferentialLayout() {
        return countingPreferentialLayout;
    }

    public TextView getPreferentialContent() {
        return preferentialContent;
    }

    public TextView getDifferenceMoney() {
        return differenceMoney;
    }

    public LinearLayout getUnreachedLayout() {
        return unreachedLayout;
    }

    public TextView getReachedText() {
        return reachedText;
    }

}
