/*
 * Bundles the four parts of a second-hand order detail: the order with refund fields, the product,
 * the delivery address and a log of operations in list order.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import java.util.List;

/**
 * Second-hand order detail (secondary/orderInfo).
 */
public class SecondHandOrderDetailBean extends BaseBean {
    private OrderBean order;
    private ProductInfoBean product;
    private UserAddressBean address;
    private List<OrderLogBean> orderLog;

    public OrderBean getOrder() {
        return order;
    }

    public ProductInfoBean getProduct() {
        return product;
    }

    public UserAddressBean getAddress() {
        return address;
    }

    public List<OrderLogBean> getOrderLog() {
        return orderLog;
    }

    /**
     * Extends SecondOrderBean with refund data, so it keeps every inherited order field.
     */
    public static class OrderBean extends SecondOrderBean {
        /**
         * Integer refund amount read as sent; nothing here converts units.
         */
        private int refundAmount;
        private int refundType = -1; // -1: no refund (0/1 show the refund rows)

        public int getRefundAmount() {
            return refundAmount;
        }

        public int getRefundType() {
            return refundType;
        }
    }

    /**
     * Product snapshot shown with the order: image URL, title and integer transfer price.
     */
    public static class ProductInfoBean extends BaseBean {
        private String imgUrl;
        private String productTitle;
        private int transferPrice;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public int getTransferPrice() {
            return transferPrice;
        }
    }

    /**
     * One log entry: an integer operation type, its time and description text.
     */
    public static class OrderLogBean extends BaseBean {
        private int opType;
        private String addTime;
        private String opDescribe;

        public int getOpType() {
            return opType;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getOpDescribe() {
            return opDescribe;
        }
    }
}
