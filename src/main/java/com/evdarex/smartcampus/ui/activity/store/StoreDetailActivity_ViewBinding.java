/*
 * Wires StoreDetailActivity's header, tab, pager and promotion views from a layout by resource id,
 * and routes clicks on the three tabs and the back button to the activity's onViewClicked. Each
 * lookup throws if its id is missing or the view has the wrong type, so the layout must hold all
 * of these views. The four view fields keep the clickable views so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.evdarex.smartcampus.ui.activity.store;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.CircleImageView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
	private StoreDetailActivity target;

	private View view2131165482;

	private View view2131165723;

	private View view2131165377;

	private View view2131165261;

	public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
		// Without an explicit root, views are searched for in the activity window's decor view, so
		// setContentView must already have run, as it does in onCreate.
		this(target, target.getWindow().getDecorView());
	}

	public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
		this.target = target;

		View view;
		target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
		target.logonIv = Utils.findRequiredViewAsType(source, R.id.logonIv, "field 'logonIv'", CircleImageView.class);
		target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
		target.storeScore = Utils.findRequiredViewAsType(source, R.id.storeScore, "field 'storeScore'", RatingBar.class);
		target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
		target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.deliveryPriceTv, "field 'deliveryPriceTv'", TextView.class);
		target.goodsSelectionView = Utils.findRequiredView(source, R.id.goodsSelectionView, "field 'goodsSelectionView'");
		// The tab container is both a field and a click target: it is found once, cast into the
		// field, kept for unbind and given a listener.
		view = Utils.findRequiredView(source, R.id.goodsLlyt, "field 'goodsLlyt' and method 'onViewClicked'");
		target.goodsLlyt = Utils.castView(view, R.id.goodsLlyt, "field 'goodsLlyt'", LinearLayout.class);
		view2131165482 = view;
		// ButterKnife's DebouncingOnClickListener passes accepted clicks to doClick, which
		// forwards the clicked view so that onViewClicked can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ratedSelectionView = Utils.findRequiredView(source, R.id.ratedSelectionView, "field 'ratedSelectionView'");
		view = Utils.findRequiredView(source, R.id.ratedLlyt, "field 'ratedLlyt' and method 'onViewClicked'");
		target.ratedLlyt = Utils.castView(view, R.id.ratedLlyt, "field 'ratedLlyt'", LinearLayout.class);
		view2131165723 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.detailSelectionView = Utils.findRequiredView(source, R.id.detailSelectionView, "field 'detailSelectionView'");
		view = Utils.findRequiredView(source, R.id.detailLlyt, "field 'detailLlyt' and method 'onViewClicked'");
		target.detailLlyt = Utils.castView(view, R.id.detailLlyt, "field 'detailLlyt'", LinearLayout.class);
		view2131165377 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.detailPager = Utils.findRequiredViewAsType(source, R.id.detailPager, "field 'detailPager'", ViewPager.class);
		
		target.bigPreferentialText = Utils.findRequiredViewAsType(source, R.id.bigPreferentialText, "field 'bigPreferentialText'", TextView.class);
		target.bigPreferentialLayout = Utils.findRequiredViewAsType(source, R.id.bigPreferentialLayout, "field 'bigPreferentialLayout'", LinearLayout.class);
		target.normalPreferentialText = Utils.findRequiredViewAsType(source, R.id.normalPreferentialText, "field 'normalPreferentialText'", TextView.class);
		target.normalPreferentialLayout = Utils.findRequiredViewAsType(source, R.id.normalPreferentialLayout, "field 'normalPreferentialLayout'", LinearLayout.class);
		
		// The back button has no field on the activity; it is kept here only so unbind can detach
		// its listener.
		view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
		view2131165261 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		StoreDetailActivity target = this.target;
		// Unbinding twice throws, because the first call clears the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headIv = null;
		target.logonIv = null;
		target.storeNameTv = null;
		target.storeScore = null;
		target.scoreTv = null;
		target.deliveryPriceTv = null;
		target.goodsSelectionView = null;
		target.goodsLlyt = null;
		target.ratedSelectionView = null;
		target.ratedLlyt = null;
		target.detailSelectionView = null;
		target.detailLlyt = null;
		target.detailPager = null;
		target.bigPreferentialText = null;
		target.bigPreferentialLayout = null;
		target.normalPreferentialText = null;
		target.normalPreferentialLayout = null;

		// Removing the listeners stops these views from holding the activity through the anonymous
		// listener classes; the view references are dropped afterwards.
		view2131165482.setOnClickListener(null);
		view2131165482 = null;
		view2131165723.setOnClickListener(null);
		view2131165723 = null;
		view2131165377.setOnClickListener(null);
		view2131165377 = null;
		view2131165261.setOnClickListener(null);
		view2131165261 = null;
	}
}
