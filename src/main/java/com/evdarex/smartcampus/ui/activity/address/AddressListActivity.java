/*
 * Lists the user's saved addresses, lets the user pick one for the caller, and offers set-default,
 * edit, delete and add actions. The first load and pull-to-refresh go through the presenter, and
 * the AddressListView callbacks clearRecyclerView, loadDataSucc and setRefreshFalse update the
 * list and the spinner. Edit and add open AddOrEditAddressActivity with request code 1002, and a
 * return of 100 triggers a reload. A picked row is returned with code 100, while leaving through
 * the left toolbar action sets 101.
 */
package com.evdarex.smartcampus.ui.activity.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.address.DaggerAddressListComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.presenter.address.AddressListPresenter;
import com.evdarex.smartcampus.mvp.view.address.AddressListView;
import com.evdarex.smartcampus.ui.BaseLoadDataActivity;
import com.evdarex.smartcampus.ui.adapter.AddressDetailAdapter;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;
import com.evdarex.smartcampus.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressListActivity extends BaseLoadDataActivity implements AddressListView ,
        SwipeRefreshLayout.OnRefreshListener, CommentItemViewClickListener {

    RhRecyclerView rvAddressList;
    SwipeRefreshLayout srfRefresh;

    @Inject
    AddressListPresenter mPresenter;
    AddressDetailAdapter mAdapter;
    /**
     * init replaces this with the intent extra, which may be null; both forwarding checks use
     * TextUtils.isEmpty, which treats null and empty alike.
     */
    private String orderId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }
    @Override
    public void  setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerAddressListComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void init() {
        orderId=getIntent().getStringExtra("orderId");
        initToolbar();
        initView();
        readData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView in onCreate.
        mPresenter.detachView();
    }

    private void  initView(){
        initStatusLayout();
        srfRefresh.setOnRefreshListener(this);
        rvAddressList.setLayoutManager(new RhLinearLayoutManager(mContext));
        // Paging is switched off for this list; the adapter starts with an empty list that
        // loadDataSucc fills.
        rvAddressList.setLoadMoreEnable(false);
        mAdapter=new AddressDetailAdapter(mContext, new ArrayList<UserAddressBean>(),this,this);
        rvAddressList.setAdapter(mAdapter);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("地址列表");
    }

    @Override
    public void readData() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.addressLl:
                // A row tap relies on the view's tag holding its list position as an Integer; the
                // chosen bean goes back to the caller with code 100 under userAddressBean.
                UserAddressBean bean=mAdapter.getList().get((int)view.getTag());
                Bundle bundle=new Bundle();
                bundle.putSerializable("userAddressBean",bean);
                IntentUtils.setResult(this,bundle,100);
                break;
            case R.id.addAddressBtn:
                Bundle bundle1=new Bundle();
                bundle1.putInt("type",0);
                // The order id is forwarded only when it is non-empty, so otherwise the form reads
                // null for it.
                if(!TextUtils.isEmpty(orderId)){
                    bundle1.putString("orderId",orderId);
                }
                IntentUtils.startActivityForResult(this, AddOrEditAddressActivity.class,bundle1,1002);
                break;
            default:
        }
    }

    @Override
    protected void onLeftClick() {
        // Result 101 is set before the base handling of the left action, and it replaces any 100
        // set earlier by saveAddressSucc.
        setResult(101);
        super.onLeftClick();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the presenter's readDate, the same call made after the form
        // returns, while the first load in readData calls loadData.
        mPresenter.readDate();
    }

    @Override
    public void onViewClickListener(int position, int viewClick) {
        // viewClick selects the action on the row at position: 0 sets it as default, 1 edits it, 2
        // deletes it after confirmation, and any other value does nothing.
        UserAddressBean bean=mAdapter.getList().get(position);
        switch(viewClick) {
            case 0:
                 // The set-default control always marks the row as the default.
                 bean.setIsDefault(1);
                 mPresenter.saveAddress(bean,position);
                break;
            case 1:
                Bundle bundle=new Bundle();
                // Type 1 opens the form in edit mode with this bean as its starting values.
                bundle.putInt("type",1);
                bundle.putSerializable("addressBean",bean);
                if(!TextUtils.isEmpty(orderId)){
                    bundle.putString("orderId",orderId);
                }
                IntentUtils.startActivityForResult(this,AddOrEditAddressActivity.class,bundle,1002);
                break;
            case 2:
                ComUtils.showSimpleDialog(mContext, "提示",
                        "确认要删除该地址", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes; the bean captured is the one at
                        // position when the dialog opened, and its address id is what gets sent.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mPresenter.deleteAddress(bean.getAddressId());
                        }
                    }
                });
                break;
            default:
        }
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
        rvAddressList.notifyData();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void loadDataSucc(List<UserAddressBean> userAddressBeen) {
        // The known default position is reset to -1 because the rows are being replaced; with -1,
        // saveAddressSucc has no earlier row to clear.
        mAdapter.setOldDefaultPosition(-1);
        mAdapter.addList(userAddressBeen);
        rvAddressList.notifyData();
    }

    @Override
    public void saveAddressSucc(UserAddressBean userAddressBean,int position) {
        // Result 100 tells the caller the default changed. The old default row loses its flag
        // before the new one gains it: with old position 2 and a save at 4, row 2 becomes 0, row 4
        // becomes 1 and 4 is remembered. If both positions are the same, the row ends as 1.
        setResult(100);
        if(mAdapter.getOldDefaultPosition()!=-1) {
            mAdapter.getList().get(mAdapter.getOldDefaultPosition()).setIsDefault(0);
        }
        mAdapter.getList().get(position).setIsDefault(1);
        mAdapter.setOldDefaultPosition(position);
        mAdapter.notifyDataSetChanged();
        rvAddressList.notifyData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code of both form launches and 100 is the code the form returns
        // after a save; any other result, such as a plain back out of the form (cancelled), leaves
        // the list as it is.
        if(requestCode==1002&&resultCode==100){
            mPresenter.readDate();
        }
    }
}
