/*
 * Shows a full-screen popup with a year wheel and a month wheel for picking a month between a
 * start and an end calendar. showAsDropDown stores the three calendars and builds both wheels
 * through initWheelView. After that, one shared change listener rebuilds a Calendar from the wheel
 * positions and writes it into currCalendar, which is the same object the caller passed in. The
 * confirm button hands that object to the OnTimeChangeListener and closes the popup, while cancel
 * only closes it. showAsDropDown must run before any wheel can change, since the listener reads
 * startCalendar, endCalendar and currCalendar.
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
import com.evdarex.smartcampus.listener.OnTimeChangeListener;
import com.evdarex.smartcampus.util.CalendarUtil;
import com.evdarex.smartcampus.widget.wheel.OnWheelChangedListener;
import com.evdarex.smartcampus.widget.wheel.StrericWheelAdapter;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import java.util.Calendar;

public class ChooseDateTimePopMenu implements View.OnClickListener{

    private LayoutInflater layoutInflater;

    private PopupWindow popupWindow;

    private Context context;

    private TextView cancelTv;

    private TextView sureTv;

    private OnTimeChangeListener mListener;

    private TextView tvTitle;

    public WheelView yearWheel,monthWheel;

    /**
     * monthAdapter is swapped whenever the month range changes, and the listener parses the
     * selected month back out of its labels, so each label must end in exactly one suffix
     * character after the number.
     */
    private StrericWheelAdapter yearAdapter,monthAdapter;

    /**
     * 当前选中的年月
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR),
            month = Calendar.getInstance().get(Calendar.MONTH);

    /**
     * 开始日期
     */
    private Calendar startCalendar;

    /**
     * 结束日期
     */
    private Calendar endCalendar;

    /**
     * 当前时间
     */
    public Calendar currCalendar;

    /**
     * Inflates the layout and wires both buttons to this class, but the wheels get no adapters
     * until showAsDropDown supplies the date range.
     */
    public ChooseDateTimePopMenu(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        View mainView = layoutInflater.inflate(R.layout.pop_choose_datetime_wheel_layout, null);
        cancelTv = (TextView) mainView.findViewById(R.id.cancelTv);
        sureTv = (TextView) mainView.findViewById(R.id.sureTv);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        tvTitle = (TextView) mainView.findViewById(R.id.cententTitleTv);
        yearWheel = (WheelView)mainView.findViewById(R.id.wheel_year_choose_time);
        monthWheel = (WheelView)mainView.findViewById(R.id.wheel_month_choose_time);

        popupWindow = new PopupWindow(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set because PopupWindow relies on one for outside touches and
        // the back key to close it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void setmListener(OnTimeChangeListener listener) {
        this.mListener = listener;
    }

    public void setWidth(int width){
        popupWindow.setWidth(width);
    }

    /**
     *
     * @param unfoldLL 展开区域
     * @param currCalendar 当前时间
     * @param title 标题
     * @param start 开始时间
     * @param end 结束时间
     */
    public void showAsDropDown(View unfoldLL, Calendar currCalendar, String title, Calendar start, Calendar end){
        tvTitle.setText(title);
        // Despite the method name, the window is placed at the top centre of the anchor's window
        // rather than below the anchor.
        popupWindow.showAtLocation(unfoldLL, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focus and outside touch are set after the window is already showing, so update() is what
        // applies them.
        popupWindow.update();
        // The references are stored, not copied, so later wheel moves write straight into the
        // caller's currCalendar, and cancelling does not undo them.
        this.currCalendar = currCalendar;
        this.startCalendar = start;
        this.endCalendar = end;
        year = currCalendar.get(Calendar.YEAR);
        month = this.currCalendar.get(Calendar.MONTH);
        initWheelView();
    }

    /**
     * 初始化数据
     */
    private void initWheelView() {
        // Detaches the shared listener for the rebuild and reattaches it at the end, so it is not
        // running while adapters and positions are replaced.
        RemoveWheelChangedListener();
        yearAdapter = new StrericWheelAdapter(CalendarUtil.getListBetweenTwoNum(startCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.YEAR),"年"), 8);
        yearWheel.setAdapter(yearAdapter);
        // The position is the year's offset from the start year: current 2020 with start 2018
        // gives item 2.
        yearWheel.setCurrentItem(currCalendar.get(Calendar.YEAR)-startCalendar.get(Calendar.YEAR));
        year = yearWheel.getCurrentItem()+startCalendar.get(Calendar.YEAR);
        // now is today's date with only the year replaced, so currYear below is simply the
        // selected year.
        final Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, year);

        int currYear = now.get(Calendar.YEAR);
        // There are four month ranges. Start and end in the same year give start month to end
        // month, and the start year alone gives start month to 12. The end year alone gives 1 to
        // end month, and any other year gives all twelve.
        if(currYear == endCalendar.get(Calendar.YEAR) && currYear == startCalendar.get(Calendar.YEAR)){
            monthAdapter = new StrericWheelAdapter(CalendarUtil.
                    getListBetweenTwoNum(startCalendar.get(Calendar.MONTH)+1,endCalendar.get(Calendar.MONTH)+1,"月"),8);
            monthWheel.setAdapter(monthAdapter);
            // Labels begin at the start month, so the index is the offset from it: start March (2)
            // and current June (5) give item 3, the label 6月.
            int monthCurrentItem = currCalendar.get(Calendar.MONTH)-startCalendar.get(Calendar.MONTH);
            monthWheel.setCurrentItem(monthCurrentItem);
        }else if(currYear == startCalendar.get(Calendar.YEAR)){
            monthAdapter = new StrericWheelAdapter(CalendarUtil.
                    getListBetweenTwoNum(startCalendar.get(Calendar.MONTH)+1,12,"月"),8);
            monthWheel.setAdapter(monthAdapter);
            int monthCurrentItem = currCalendar.get(Calendar.MONTH)-startCalendar.get(Calendar.MONTH);
            monthWheel.setCurrentItem(monthCurrentItem);
        }else if(currYear == endCalendar.get(Calendar.YEAR)){
            monthAdapter = new StrericWheelAdapter(CalendarUtil.
                    getListBetweenTwoNum(1,endCalendar.get(Calendar.MONTH)+1,"月"),8);
            monthWheel.setAdapter(monthAdapter);
            // Labels begin at 1, so the 0-based Calendar month is already the index: May (4)
            // selects 5月.
            monthWheel.setCurrentItem(currCalendar.get(Calendar.MONTH));
        }else{
            monthAdapter = new StrericWheelAdapter(CalendarUtil.
                    getListBetweenTwoNum(1,12,"月"),8);
            monthWheel.setAdapter(monthAdapter);
            monthWheel.setCurrentItem(currCalendar.get(Calendar.MONTH));
        }

        AddWheelChangedListener();
    }

    /**
     * The addlistener flag makes adding and removing idempotent, so each wheel holds the listener
     * at most once.
     */
    private void RemoveWheelChangedListener(){
        if(addlistener){
            yearWheel.removeChangingListener(wheelChangedListener);
            monthWheel.removeChangingListener(wheelChangedListener);
            addlistener = false;
        }
    }

    private void AddWheelChangedListener(){
        if(!addlistener){
            yearWheel.addChangingListener(wheelChangedListener);
            monthWheel.addChangingListener(wheelChangedListener);
            addlistener = true;
        }
    }

    private boolean addlistener = false;

    /**
     * Runs for both wheels. The year is the wheel index plus the start year, and the month comes
     * from dropping the last character of the month label, so 6月 gives 6.
     */
    private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(View wheel, int oldValue, int newValue) {
            Calendar now = Calendar.getInstance();

            year = yearWheel.getCurrentItem() + startCalendar.get(Calendar.YEAR);
            String curMon = monthAdapter.getItem(monthWheel.getCurrentItem());
            month = Integer.parseInt(curMon.substring(0, curMon.length() - 1));
            // Calendar months are 0-based, hence month-1; the time of day stays that of the moment
            // the listener ran.
            now.set(year, month-1, 8);

            int nowYear = now.get(Calendar.YEAR);
            // Only a year change rebuilds the month wheel, because the allowed months depend on
            // whether the new year is the start year, the end year or both.
            if (wheel.getId() == R.id.wheel_year_choose_time) {
                int endMonth,startMonth;
                if(nowYear == endCalendar.get(Calendar.YEAR) && nowYear == startCalendar.get(Calendar.YEAR)){//同年
                    endMonth = endCalendar.get(Calendar.MONTH) + 1;
                    startMonth = startCalendar.get(Calendar.MONTH) + 1;
                    monthAdapter = new StrericWheelAdapter(CalendarUtil.getListBetweenTwoNum(startMonth,endMonth,"月"), 8);
                    monthWheel.setAdapter(monthAdapter);
                    // Bounded years jump to their first allowed month: switching into a start year
                    // that begins in March selects 3月.
                    monthWheel.setCurrentItem(0);
                }else if(nowYear == startCalendar.get(Calendar.YEAR)){//开始年
                    startMonth = startCalendar.get(Calendar.MONTH) + 1;
                    monthAdapter = new StrericWheelAdapter(CalendarUtil.getListBetweenTwoNum(startMonth,12,"月"), 8);
                    monthWheel.setAdapter(monthAdapter);
                    monthWheel.setCurrentItem(0);
                }else if(nowYear == endCalendar.get(Calendar.YEAR)){//结束年
                    endMonth = endCalendar.get(Calendar.MONTH) + 1;
                    monthAdapter = new StrericWheelAdapter(CalendarUtil.getListBetweenTwoNum(1,endMonth,"月"), 8);
                    monthWheel.setAdapter(monthAdapter);
                    monthWheel.setCurrentItem(0);
                }else{
                    monthAdapter = new StrericWheelAdapter(CalendarUtil.getListBetweenTwoNum(1,12,"月"), 8);
                    monthWheel.setAdapter(monthAdapter);
                    // For an unbounded year the previous month index is kept. now holds month-1
                    // from the old label, so it is 0 to 11, and 5月 stays on item 4.
                    monthWheel.setCurrentItem(Math.min(11,now.get(Calendar.MONTH)));
                }
                // The month is read again from the new adapter so that currCalendar matches the
                // label now shown.
                String curMonS = monthAdapter.getItem(monthWheel.getCurrentItem());
                month = Math.min(12,Integer.parseInt(curMonS.substring(0, curMonS.length() - 1)));
                now.set(Calendar.MONTH, month-1);
            }

            // setTime writes into the caller's Calendar object, so each pick is visible to the
            // caller before confirm is pressed.
            currCalendar.setTime(now.getTime());
        }
    };

    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * Confirm passes currCalendar, which the wheel listener has already kept current, and then
     * closes; cancel closes without notifying.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTv:
            case R.id.emptyView:
                dismiss();
                break;
            case R.id.sureTv:
                if(mListener != null)
                    mListener.onTimeChangeListener(currCalendar);
                dismiss();
                break;
        }
    }
}
