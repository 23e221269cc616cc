/*
 * Lists label groups for one category and returns the checked labels. initView reads the category
 * id from the intent, sets the list up over an empty backing list and asks the presenter for
 * labels. getLabelSucc fills the list. Tapping the right toolbar title collects the checked child
 * names and hands them back as the activity result.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.market.DaggerProductLabelComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.ProductLabelBean;
import com.evdarex.smartcampus.mvp.presenter.market.ProductLabelPresenter;
import com.evdarex.smartcampus.mvp.view.market.ProductLabelView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.ProductLabelListAdapter;
import com.evdarex.smartcampus.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 标签页面
 */

public class ProductLabelActivity extends BaseActivity implements ProductLabelView {

    @BindView(R.id.listView)
    ListView listView;
    @Inject
    ProductLabelPresenter mPresenter;

    /**
     * Holds the label groups from getLabelSucc. onRightClick reads the checked state of their
     * children from here.
     */
    private List<ProductLabelBean> mList;
    private ProductLabelListAdapter mAdapter;
    /**
     * -1 when the intent carries no category. getCategoryId sends it to the presenter as text, so
     * -1 becomes "-1".
     */
    private int categoryId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseUrl("http://www.campus-server.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_label_list);
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerProductLabelComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void initView() {
        initToolbar();
        setTitle("标签");
        setRightTitle("确定");

        categoryId = getIntent().getIntExtra("categoryId",-1);

        mList = new ArrayList<>();

        mAdapter = new ProductLabelListAdapter(mContext,mList);
        listView.setAdapter(mAdapter);

        mPresenter.getProductLabel();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();

        ArrayList<String> mLabelList = new ArrayList<>();

        // Walks groups, then children, in order. For group A with child x checked and y not, and
        // group B with z checked, the result is [x, z]. Duplicate names are kept.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getProductLabelChildren().size(); j++) {
                if (mList.get(i).getProductLabelChildren().get(j).isChecked()){
                    mLabelList.add(mList.get(i).getProductLabelChildren().get(j).getLabelChildName());
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("productLabelRelations",mLabelList);
        // Returned under the key productLabelRelations with RESULT_OK.
        IntentUtils.setResult(this,bundle,RESULT_OK);
    }

    @Override
    public String getCategoryId() {
        return categoryId + "";
    }

    @Override
    public void getLabelSucc(ProductLabelBean productLabelBean) {
        // mList gains the new groups first and is then passed to the adapter's addAll.
        mList.addAll(productLabelBean.getProductLabels());
        mAdapter.addAll(mList);
    }
}
