/*
 * Goods category with id and name from the server plus a mutable selection flag for list UI.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Goods category of a store; select is a UI flag.
 */
public class GoodTypeBean extends BaseBean {
    private String typeId;
    private String typeName;
    /**
     * Defaults to false; setSelect toggles it, and nothing here keeps only one category selected.
     */
    private boolean select;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
