/*
 * Fills a grid of store categories through QuickAdapter, which calls convert for each cell. Two
 * typeId values, "-1" and "-2", get bundled drawables, and every other type loads its picture from
 * the server prefix plus typePic. The whole cell's tag is set to its position and then shares one
 * click listener from the caller, which reads that tag to know which category was tapped.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.StoreTypeBean;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.widget.CircleImageView;

import java.util.List;

/**
 * 商家分类
 */
public class StoreTypeAdapter extends QuickAdapter<StoreTypeBean> {
    private View.OnClickListener mListener;

    public StoreTypeAdapter(Context context, List<StoreTypeBean> items, View.OnClickListener listener) {
        super(context, R.layout.item_grid_store_type, items);
        this.mListener = listener;
    }


    @Override
    protected void convert(BaseAdapterHelper helper, StoreTypeBean item) {
        helper.setText(R.id.typeNameTv, item.getTypeName());
        // Cancelling any load still pending on a reused cell stops it from finishing later over
        // the icon set below.
        ImageLoader.getInstance().cancelDisplayTask((CircleImageView) helper.getView(R.id.typeLogoIv));
        // typeId must not be null, since equals is called on it.
        if (item.getTypeId().equals("-1")) {
            helper.setImageResource(R.id.typeLogoIv, R.drawable.icon_others);
        }else if (item.getTypeId().equals("-2")){
            helper.setImageResource(R.id.typeLogoIv, R.drawable.icon_shouqi);
        }else {
            ImageLoader.getInstance().displayImage("http://www.campus.example:8080/" + item.getTypePic(), (CircleImageView)helper.getView(R.id.typeLogoIv));
        }
        // This second setText runs last, so the value that ComUtils.textIsEmpty returns is what
        // the cell shows.
        helper.setText(R.id.typeNameTv, ComUtils.textIsEmpty(item.getTypeName()));
        // The tag holds the adapter position for the shared listener set on the next line.
        helper.setTag(R.id.ll_store_type, helper.getPosition());
        helper.setOnClickListener(R.id.ll_store_type, mListener);

    }
}
