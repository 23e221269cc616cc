/*
 * Lists product label groups, each row showing the group's name above a tag flow of its child
 * labels. convert rebuilds the tag flow on every bind. It also installs a select listener that
 * writes the selection back into the child beans' checked flags, so the chosen labels are kept in
 * the data model rather than in the views.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.ProductLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class ProductLabelListAdapter extends QuickAdapter<ProductLabelBean> {
    /**
     * Holds the flow layout of the row bound most recently; the tag views inflated in getView use
     * it as the parent for their layout params.
     */
    private TagFlowLayout flowLayout;

    public ProductLabelListAdapter(Context context, List<ProductLabelBean> data) {
        super(context, R.layout.item_product_label_list, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ProductLabelBean item) {
        helper.setText(R.id.labelClassNameTv, item.getLabelClassName());
        flowLayout = helper.getView(R.id.flowLayout);
        // Clears tags left from the item previously bound to this reused row before the new tag
        // adapter is set.
        flowLayout.removeAllViews();
        flowLayout.setAdapter(new TagAdapter(item.getProductLabelChildren()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                ProductLabelBean.ProductLabelChildrenBean labelChildrenBean = (ProductLabelBean.ProductLabelChildrenBean) o;
                String label = labelChildrenBean.getLabelChildName();
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_product_label_flow, flowLayout, false);
                textView.setText(label);
                return textView;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Keeps the last position the set yields; it stays -1 when the set is empty, and
                // then the loop below unchecks every child.
                int selectIndex = -1;
                for (Integer integer : selectPosSet) {
                    selectIndex = integer;
                }
                for (int i = 0; i < item.getProductLabelChildren().size(); i++) {
                    if (i != selectIndex) {
                        item.getProductLabelChildren().get(i).setChecked(false);
                    } else {
                        // The selected child toggles its flag, so selecting it again while checked
                        // clears it. Every other child is unchecked, so at most one child per
                        // group ends up checked.
                        item.getProductLabelChildren().get(i).setChecked(!item.getProductLabelChildren().get(i).isChecked());
                    }
                }
            }
        });
    }
}
