/*
 * Two-wheel popup for picking a province and then one of its cities, which reports the pick
 * through OnCityChangeListener. The constructor inflates the layout and builds the PopupWindow
 * once. showAsDropDown shows it, stores the lists and starting positions, and calls initWheelView
 * to rebuild both wheel adapters while the change listener is detached. Moving the province wheel
 * swaps in that province's city list and resets the city wheel to its first entry. The confirm
 * button reports the chosen city together with both wheel indexes.
 */
package com.evdarex.smartcampus.widget.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.OnCityChangeListener;
import com.evdarex.smartcampus.widget.wheel.OnWheelChangedListener;
import com.evdarex.smartcampus.widget.wheel.StrericWheelAdapter;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import java.util.List;

public class ChooseCityPopMenu implements View.OnClickListener{

	private LayoutInflater layoutInflater;
	private Context context;
	private PopupWindow popupWindow;
	private WheelView provinceWheel,cityWheel;
	private TextView cancelTv,sureTv,tvTitle;

	private StrericWheelAdapter provinceAdapter;
	private StrericWheelAdapter cityAdapter;
	private List<String> provinces;
	/**
	 * cities.get(i) holds the cities of provinces.get(i). Both lists must stay index-aligned, or
	 * city lookups by province index go out of range.
	 */
	private List<List<String>> cities;
	private String chosenCity;

	private int provincePosition=0;
	private int cityPosition=0;
	/**
	 * Records whether wheelChangedListener is attached, so it is added at most once and removed
	 * only when present.
	 */
	private boolean addlistener=false;

	private OnCityChangeListener mListener;

	public void setListener(OnCityChangeListener listener) {
		this.mListener = listener;
	}

	public ChooseCityPopMenu(Context context) {
		super();
		this.context= context;
		this.layoutInflater = LayoutInflater.from(context);
		// Reuses the date-time wheel layout, with its year and month wheels serving as the
		// province and city wheels.
		View inflate = layoutInflater.inflate(R.layout.pop_choose_datetime_wheel_layout, null);
		cancelTv = (TextView) inflate.findViewById(R.id.cancelTv);
		sureTv = (TextView) inflate.findViewById(R.id.sureTv);
		cancelTv.setOnClickListener(this);
		sureTv.setOnClickListener(this);
		tvTitle = (TextView) inflate.findViewById(R.id.cententTitleTv);
		this.provinceWheel = (WheelView) inflate.findViewById(R.id.wheel_year_choose_time);
		this.cityWheel = (WheelView) inflate.findViewById(R.id.wheel_month_choose_time);
		popupWindow= new PopupWindow(inflate,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void showAsDropDown(View v,String title , final List<String> provinces,final List<List<String>> cities,int provincePosition,int cityPosition){
		tvTitle.setText(title);
		// The popup is anchored at the window top, but with MATCH_PARENT size it covers the whole
		// screen whatever the method is called.
		this.popupWindow.showAtLocation(v, Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		
		this.provinces = provinces;
		this.cities = cities;
		this.provincePosition = provincePosition;
		this.cityPosition = cityPosition;
		// Seeds chosenCity from the given indexes. For example, provincePosition 1 and
		// cityPosition 2 select the third city of the second province.
		chosenCity = cities.get(provincePosition).get(cityPosition);

		initWheelView();
	}

	private void initWheelView(){
		// Detaching first means change events raised while adapters and positions are set cannot
		// reach wheelChangedListener and reset the city wheel.
		RemoveWheelChangedListener();

		provinceAdapter = new StrericWheelAdapter(provinces,10);
		provinceWheel.setAdapter(provinceAdapter);
		provinceWheel.setCurrentItem(provincePosition);

		// The city wheel starts with the list for the initial province, which must contain
		// cityPosition.
		cityAdapter = new StrericWheelAdapter(cities.get(provincePosition),10);
		cityWheel.setAdapter(cityAdapter);
		cityWheel.setCurrentItem(cityPosition);

		AddWheelChangedListener();
	}

	/** 移除滚轮变化监听器*/
	private void RemoveWheelChangedListener() {
		if (addlistener) {
			provinceWheel.removeChangingListener(wheelChangedListener);
			cityWheel.removeChangingListener(wheelChangedListener);
			addlistener=false;
		}
	}
	/**添加滚轮变化监听器*/
	private void AddWheelChangedListener() {
		if (!addlistener) {
			provinceWheel.addChangingListener(wheelChangedListener);
			cityWheel.addChangingListener(wheelChangedListener);
			addlistener=true;
		}
	}

	/**关闭窗口*/
	public void dismiss() {
		if (null != this.popupWindow && this.popupWindow.isShowing()) {
			this.popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sureTv:
			if (mListener != null) {
				int province = provinceWheel.getCurrentItem();
				int city = cityWheel.getCurrentItem();
				// chosenCity is the value last stored by showAsDropDown or the change listener.
				// Unlike the two indexes, it is not read again from cityWheel.
				mListener.onCityChangeListener(chosenCity,province,city);
			}
		// sureTv has no break, so confirming also dismisses the popup.
		case R.id.cancelTv:
		case R.id.emptyView:
			dismiss();
			break; 
		default:
			break;
		}
	}

	private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
		@Override
		public void onChanged(View wheel, int oldValue, int newValue) {
			// Refreshed on any wheel change. When the province wheel moved, it is replaced below
			// once the new city list is in place.
			chosenCity = cityAdapter.getItem(cityWheel.getCurrentItem());
			int id = wheel.getId();
			switch (id) {
			case R.id.wheel_year_choose_time:
				cityAdapter = new StrericWheelAdapter(cities.get(provinceWheel.getCurrentItem()),10);
				cityWheel.setAdapter(cityAdapter);
				// The new province may have fewer cities, so the city wheel restarts at index 0
				// instead of keeping its old position.
				cityWheel.setCurrentItem(0);
				chosenCity = cityAdapter.getItem(cityWheel.getCurrentItem());
				break;
			}
		}
	};
}
