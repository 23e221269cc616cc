/*
 * Fills a list of product picture cells from ProductPicBean items, where each item's type picks
 * what the cell shows. Type 0 shows the add tile, type 1 a local image file decoded from the
 * item's path, and type 2 a remote image that ImageLoader fetches from a fixed server base plus
 * the item's path. A tap on the add tile or on a picture's delete icon is reported through
 * MyClickInterface with a tag and the row position, and the owner of the list then changes the
 * data.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.entity.ProductPicBean;
import com.evdarex.smartcampus.ui.activity.market.ReleaseProductActivity;

import java.util.List;

public class AddProductAdapter extends QuickAdapter<ProductPicBean> {
    private MyClickInterface myClickInterface;
    private MyClickListener listener;
    private ReleaseProductActivity activity;

    public AddProductAdapter(Context context, List<ProductPicBean> data, MyClickInterface myClickInterface) {
        super(context, R.layout.item_add_product, data);
        this.myClickInterface = myClickInterface;
    }

    public void setActivity(ReleaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProductPicBean item) {
        // Types other than 0, 1 and 2 change nothing, so a recycled cell keeps the visibility and
        // listeners of the item it showed before.
        if (item.getType() == 1) {
            helper.getView(R.id.showProductLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.addProductLayout).setVisibility(View.GONE);
            // decodeFile returns null for a path it cannot decode, and that clears the image.
            helper.setImageBitmap(R.id.productImg, BitmapFactory.decodeFile(item.getUri()));
            // A new listener is made on each bind so that it captures this row's position, because
            // cells are reused for other rows.
            helper.getView(R.id.deleteProductImg).setOnClickListener(new MyClickListener(helper.getPosition()));
        } else if (item.getType() == 0) {
            helper.getView(R.id.showProductLayout).setVisibility(View.GONE);
            helper.getView(R.id.addProductLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.addProductLayout).setOnClickListener(new MyClickListener(helper.getPosition()));
        } else if (item.getType() == 2) {
            helper.getView(R.id.showProductLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.addProductLayout).setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + item.getUri(), (ImageView) helper.getView(R.id.productImg));
            helper.getView(R.id.deleteProductImg).setOnClickListener(new MyClickListener(helper.getPosition()));
        }
    }

    private class MyClickListener implements View.OnClickListener {
        private int position;

        private MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The tag tells the receiver what was tapped: 0 for a picture's delete icon, 1 for the
            // add tile; clicks on any other view are ignored.
            switch (v.getId()) {
                case R.id.deleteProductImg:
                    myClickInterface.onMyClick(0, position);
                    break;
                case R.id.addProductLayout:
                    myClickInterface.onMyClick(1, position);
                    break;
            }
        }
    }

    /**
     * The owner implements this; tag is 0 for a delete tap and 1 for an add tap, and position is
     * the adapter row.
     */
    public interface MyClickInterface {
        void onMyClick(int tag, int position);
    }
}
