/*
 * ButterKnife binding for NoticeFragment. The constructor looks up five views by id into the
 * fragment's fields and hooks the search icon to onSearchIvClicked, and unbind reverses both.
 * ButterKnife.bind in onCreateView creates it, and unbinder.unbind in onDestroyView releases it.
 */
package com.evdarex.smartcampus.ui.fragment.notices;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View searchIv;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and it names the
    // field in the message.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_noticeList, "field 'rvNoticeList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    // findRequiredView only checks that the view exists; the icon is held here and never stored in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.searchIv, "method 'onSearchIvClicked'");
    searchIv = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchIvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.rvNoticeList = null;
    target.srfRefresh = null;
    target.rlContent = null;
    target.statusLayout = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    searchIv.setOnClickListener(null);
    searchIv = null;
  }
}
