/*
 * Shows a full-screen popup holding one wheel of tower names and reports the chosen index on
 * confirm. showAsDropDown wraps the given TowerBean list in the inner TextAdapter, which shows
 * each bean's tower name. It then resets the wheel and the stored selection to row 0 and opens the
 * window at the bottom. A change listener, registered once in the constructor, copies the wheel's
 * current row into selectItem, and onClick passes that index to the CommentItemViewClickListener
 * on confirm. Confirm, cancel and the empty area all close the window.
 */
package com.evdarex.smartcampus.widget.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.resonse.TowerBean;
import com.evdarex.smartcampus.widget.wheel.OnWheelChangedListener;
import com.evdarex.smartcampus.widget.wheel.WheelAdapter;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import java.util.List;

public class TowerListPop implements View.OnClickListener {

    private Context context;
    private LayoutInflater layoutInflater;
    private PopupWindow popupWindow;

    private TextView cancelTv;
    /**
     * Clicking this view closes the window the same way as cancel.
     */
    private View emptyView;
    private WheelView towerListWv;
    private TextView sureTv;

    private CommentItemViewClickListener mListener;

    TextAdapter mAdapter;
    private List<TowerBean> towerBeanList;
    /**
     * Passed to each new adapter and returned as its maximum item length.
     */
    private int maxLen = 20;
    /**
     * Index reported on confirm. The wheel listener writes it, and each show resets it to 0.
     */
    private int selectItem = 0;

    public void setmListener(CommentItemViewClickListener mListener) {
        this.mListener = mListener;
    }
    public TowerListPop(Context context){
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        View view =layoutInflater.inflate(R.layout.view_pop_tower_list,null);
        cancelTv = (TextView) view.findViewById(R.id.cancelTv);
        sureTv = (TextView) view.findViewById(R.id.sureTv);
        towerListWv = (WheelView) view.findViewById(R.id.towerListWv);
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        // Registered only here, once per instance, so repeated shows never stack listeners. It
        // reads the wheel's current row rather than newValue.
        towerListWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(View wheel, int oldValue, int newValue) {
                selectItem = towerListWv.getCurrentItem();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void showAsDropDown(View anchor,List<TowerBean> towerBeanList) {
        this.towerBeanList = towerBeanList;
        // The adapter keeps a reference to the caller's list, not a copy, so later changes to that
        // list are seen by getItem and getItemsCount.
        mAdapter = new TextAdapter(towerBeanList,maxLen);
        towerListWv.setAdapter(mAdapter);
        // The wheel and selectItem are reset together, so confirming without scrolling reports 0,
        // the first tower, even after an earlier show ended on another row.
        towerListWv.setCurrentItem(0);
        selectItem = 0;
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
        // These flags are set after showAtLocation, so update() applies them to the already
        // visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }



    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.emptyView:
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.sureTv:
                if(mListener!=null){
                    // The second argument is fixed at 0. For a list of three towers scrolled to
                    // the last one, this reports index 2.
                    mListener.onViewClickListener(selectItem,0);
                }
                dismiss();
                break;
        }
    }

    /**
     * Adapts the tower list to the wheel by giving each bean's tower name as the row text.
     */
    private class TextAdapter implements WheelAdapter{

        List<TowerBean> towerList;
        private int maxLen;

        public TextAdapter(List<TowerBean> towerBeenList,int maxlen){
            towerList = towerBeenList;
            maxLen = maxlen;
        }

        public List<TowerBean> getTowerList() {
            return towerList;
        }

        /**
         * Replaces the list that getItem and getItemsCount read from.
         */
        public void setTowerList(List<TowerBean> towerList) {
            this.towerList = towerList;
        }

        @Override
        public String getItem(int index) {
            // Out-of-range indexes return null instead of throwing. With three towers, a request
            // for row -1 or row 3 yields null.
            if (index >= 0 && index < getItemsCount()) {
                return towerList.get(index).getTowerName();
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return towerList.size();
        }

        @Override
        public int getMaximumLength() {
            return maxLen;
        }
    }
}
