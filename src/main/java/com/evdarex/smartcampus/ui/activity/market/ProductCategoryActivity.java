/*
 * Lists product categories passed in by the caller and returns the tapped one as a result. The
 * list arrives as the serializable extra "categoryList". A tap hands "categoryId" and
 * "categoryName" of that entry to IntentUtils.setResult with RESULT_OK.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.ProductCategoryListAdapter;
import com.evdarex.smartcampus.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryActivity extends BaseActivity {

    ListView listView;

    private List<ProductCategoryBean> mList;
    private ProductCategoryListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_listview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolbar();
        setTitle("分类");

        mList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry this extra as an ArrayList of ProductCategoryBean. Its
        // entries are copied into mList, which is the list the adapter displays.
        ArrayList<ProductCategoryBean> list = (ArrayList<ProductCategoryBean>)bundle.getSerializable("categoryList");
        mList.addAll(list);
        mAdapter = new ProductCategoryListAdapter( mContext,mList);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle backbundle = new Bundle();
                // Position i indexes mList, the same list the adapter shows, so the returned id
                // and name belong to the tapped row.
                backbundle.putInt("categoryId",mList.get(i).getCategoryId());
                backbundle.putString("categoryName",mList.get(i).getCateName());
                IntentUtils.setResult(ProductCategoryActivity.this,backbundle,RESULT_OK);
            }
        });

    }
}
