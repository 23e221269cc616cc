/*
 * Describes a label class for a category, with its child labels held as ProductLabelChildrenBean
 * entries and an optional list of further ProductLabelBean objects in productLabels. The nested
 * child type keeps a checked flag beside the fields that come in with the data.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class ProductLabelBean extends BaseBean {
    /**
     * labelClassName : string
     * categoryId : -82591422
     * isStatus : 60859046
     * productLabelChildren : []
     * productLabels : []
     * labelId : 13719412
     */

    private String labelClassName;
    private int categoryId;
    private int isStatus;
    /**
     * labelId is an int here, while the child type keeps its own labelId as Object, so the two
     * cannot be compared directly without converting.
     */
    private int labelId;

    private List<ProductLabelChildrenBean> productLabelChildren;
    private List<ProductLabelBean> productLabels;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelClassName() {
        return labelClassName;
    }

    public void setLabelClassName(String labelClassName) {
        this.labelClassName = labelClassName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public List<ProductLabelChildrenBean> getProductLabelChildren() {
        return productLabelChildren;
    }

    public void setProductLabelChildren(List<ProductLabelChildrenBean> productLabelChildren) {
        this.productLabelChildren = productLabelChildren;
    }

    public List<ProductLabelBean> getProductLabels() {
        return productLabels;
    }

    public void setProductLabels(List<ProductLabelBean> productLabels) {
        this.productLabels = productLabels;
    }

    /**
     * ProductLabelChildrenBean is static and does not extend BaseBean, so it can be created
     * without an outer ProductLabelBean instance.
     */
    public static class ProductLabelChildrenBean {
        /**
         * labelChildId : string
         * labelChildName : 牛仔裤
         * labelId : null
         */
        private int labelChildId;
        private String labelChildName;
        /**
         * 自定义的字段，标记是否选中，默认false
         */
        private boolean checked = false;
        /**
         * Because labelId is typed Object, whatever value is set is kept as is; callers must check
         * for null and test the type before using it.
         */
        private Object labelId;

        public int getLabelChildId() {
            return labelChildId;
        }

        public void setLabelChildId(int labelChildId) {
            this.labelChildId = labelChildId;
        }

        public String getLabelChildName() {
            return labelChildName;
        }

        public void setLabelChildName(String labelChildName) {
            this.labelChildName = labelChildName;
        }

        public Object getLabelId() {
            return labelId;
        }

        public void setLabelId(Object labelId) {
            this.labelId = labelId;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * setChecked is the only method here that changes checked, so clearing a selection means
         * calling it with false on each child.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

}
