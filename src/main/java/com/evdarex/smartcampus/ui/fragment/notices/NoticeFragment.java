/*
 * Shows notices of one NoticesTypeEnum type in a swipe-to-refresh, pageable list with a keyword
 * search box. As the NoticeListPresenter view, it supplies the trimmed keyword and the type index,
 * and it receives the clear, load-more and list callbacks. A search runs from the keyboard's
 * search action, from Enter, or from the search icon, and all three call selectNoticeList.
 * Emptying the box reloads the unfiltered list through onRefresh. onCreateView binds the views,
 * attaches the presenter and starts the first load, and onDestroyView undoes the binding and the
 * attach.
 */
package com.evdarex.smartcampus.ui.fragment.notices;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.notice.DaggerNoticeListFragComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.mvp.model.enums.NoticesTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesBean;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticeListPresenter;
import com.evdarex.smartcampus.mvp.view.notice.NoticeListView;
import com.evdarex.smartcampus.ui.BaseLoadDataFragment;
import com.evdarex.smartcampus.ui.adapter.NoticeInfoListAdapter;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoticeFragment extends BaseLoadDataFragment implements NoticeListView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {


    EditText searchEt;
    RhRecyclerView rvNoticeList;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlContent;
    StatusLayout statusLayout;

    NoticeInfoListAdapter mAdapter;

    @Inject
    NoticeListPresenter mPresenter;
    /**
     * Restored in onCreateView from the int index in the arguments. getType returns that index,
     * while the adapter receives the enum itself.
     */
    private NoticesTypeEnum noticesType;

    public NoticeFragment() {
    }

    public static NoticeFragment newInstance(NoticesTypeEnum noticesType) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        // Only the enum's index is stored, and onCreateView turns it back with
        // NoticesTypeEnum.valueOf(int). The index written here must therefore map back to a value
        // there.
        args.putInt("status", noticesType.getIndex());
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_notice, null);
        // Must run before init, because initView passes noticesType to the adapter constructor.
        noticesType = NoticesTypeEnum.valueOf(getArguments().getInt("status"));
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter.attachView(this);
        init(rootView);
        return rootView;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerNoticeListFragComponent.builder().appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init(View view) {
        initView();
        readData();
    }


    public void initView() {
        // Runs inside initView, after onCreateView has bound statusLayout and rlContent.
        setLoadView(statusLayout, rlContent);
        srfRefresh.setOnRefreshListener(this);
        rvNoticeList.setLayoutManager(new RhLinearLayoutManager(mContext));
        rvNoticeList.setLoadMoreEnable(false);
        rvNoticeList.setOnLoadMoreListener(this);
        mAdapter = new NoticeInfoListAdapter(mContext, new ArrayList<>(), noticesType);
        rvNoticeList.setAdapter(mAdapter);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int i, KeyEvent keyEvent) {
                // Fires for the keyboard's search action or for a hardware Enter key-down.
                // keyEvent can be null when the action comes from the soft keyboard, hence the
                // null check. The key-up that follows Enter falls through and returns false.
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null &&
                                keyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() &&
                                keyEvent.ACTION_DOWN == keyEvent.getAction())) {

                    mPresenter.selectNoticeList();
                    // Returning true consumes the action, so the editor's default handling does
                    // not run.
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves the box empty or whitespace-only reloads the unfiltered
                // list. For example, deleting the last letter of "exam" triggers onRefresh, while
                // typing letters never does.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void readData() {
        mPresenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    /**
     * NoticeFragment_ViewBinding wires this to the search icon. It does the same as the keyboard
     * search action.
     */
    public void onSearchIvClicked() {
        mPresenter.selectNoticeList();
    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean b) {
        rvNoticeList.setLoadMoreEnable(b);
    }

    @Override
    public void loadDataSucc(List<NoticesBean.NoticesInfoBean> list) {
        // Passes the page to the adapter without stopping the refresh indicator. That is the
        // separate setRefreshFalse callback.
        mAdapter.addList(list);
        rvNoticeList.notifyData();
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public String getKeyWord() {
        // The text is trimmed, so "  exam " is sent as "exam" and a blank box yields an empty
        // keyword.
        return searchEt.getText().toString().trim();
    }

    @Override
    public int getType() {
        return noticesType.getIndex();
    }

    @Override
    public void onRefresh() {
        // Refresh passes code 3 and load-more passes code 2 to the same presenter method, which
        // decides what each means.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }
}
