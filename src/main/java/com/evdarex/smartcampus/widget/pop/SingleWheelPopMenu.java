/*
 * Shows a full-screen popup with a title and one scrolling wheel of strings, lets the user pick
 * one row, and reports the pick on confirm. showAsDropDown stores the list and start index, then
 * initWheelView rebuilds the adapter and re-registers the shared wheelChangedListener, which keeps
 * chosenData in step with the wheel. Clicking the confirm view passes chosenData and the wheel's
 * current index to the listener given to setListener, then closes the window. The cancel view only
 * closes it.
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
import com.evdarex.smartcampus.listener.OnSingleWheelViewChangeListener;
import com.evdarex.smartcampus.widget.wheel.OnWheelChangedListener;
import com.evdarex.smartcampus.widget.wheel.StrericWheelAdapter;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import java.util.List;

public class SingleWheelPopMenu implements View.OnClickListener {
    private Context context;
    private LayoutInflater layoutInflater;

    private PopupWindow popupWindow;
    private TextView cancelTv;
    private WheelView singleWheel;
    private StrericWheelAdapter dataAdapter;
    private TextView sureTv;
    private TextView tvTitle;
    /**
     * Start index passed to the last show; it is read only when the wheel is rebuilt.
     */
    private int chosenPosition = 0;
    /**
     * Text of the selected row. It is seeded from the list on each show, then updated by
     * wheelChangedListener as the wheel moves.
     */
    private String chosenData;
    private List<String> datas;
    /**
     * True while wheelChangedListener is attached to the wheel, so repeated shows never attach it
     * twice.
     */
    private boolean addlistener = false;
    private OnSingleWheelViewChangeListener mListener;

    public void setListener(OnSingleWheelViewChangeListener listener) {
        mListener = listener;
    }

    public SingleWheelPopMenu(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.pop_single_wheel_layout, null);
        cancelTv = (TextView) view.findViewById(R.id.cancelTv);
        sureTv = (TextView) view.findViewById(R.id.sureTv);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.cententTitleTv);
        singleWheel = (WheelView) view.findViewById(R.id.singleWheelView);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);;
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


    }

    public void showAsDropDown(View anchor, String title, List<String> data, int positon) {
        tvTitle.setText(title);
        // The window is placed with top and horizontal-centre gravity in the anchor's window.
        // Focus and outside-touch are set after showing, so update() is needed to apply them to
        // the visible window.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        datas = data;
        this.chosenPosition = positon;
        // Seeded here because the change listener fires only when the wheel moves. The position
        // must be a valid index or List.get throws. For example, data [A, B, C] with position 1
        // gives chosenData B, and the wheel starts on row 1.
        chosenData = data.get(positon);
        initWheelView();
    }

    private void initWheelView() {
        // The listener is detached while the adapter and current item are replaced, then attached
        // again. The addlistener flag keeps it registered at most once however many times the menu
        // is shown.
        RemoveWheelChangedListener();
        dataAdapter = new StrericWheelAdapter(datas, 16);
        singleWheel.setAdapter(dataAdapter);
        singleWheel.setCurrentItem(chosenPosition);
        AddWheelChangedListener();
    }

    private void RemoveWheelChangedListener() {
        if (addlistener) {
            singleWheel.removeChangingListener(wheelChangedListener);
            addlistener = false;
        }
    }

    private void AddWheelChangedListener() {
        if (!addlistener) {
            singleWheel.addChangingListener(wheelChangedListener);
            addlistener = true;
        }
    }


    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(View wheel, int oldValue, int newValue) {
            // Reads the row from the wheel rather than from newValue. Scrolling from row 1 to row
            // 2 over [A, B, C] sets chosenData to C.
            chosenData = dataAdapter.getItem(singleWheel.getCurrentItem());
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.sureTv:
                if (mListener != null) {
                    // There is no break here: after notifying, control falls through to dismiss,
                    // so confirm also closes the window.
                    mListener.onSingleWheelChangeListener(chosenData, singleWheel.getCurrentItem());
                }
            case R.id.emptyView:
            case R.id.cancelTv:
                dismiss();
                break;
        }
    }
}
