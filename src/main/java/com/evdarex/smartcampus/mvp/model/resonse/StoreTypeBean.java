/*
 * Store category tile; typeId and typeName have setters so local tiles can be built in code, while
 * typePic and type have only getters.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Store type tile ("-1"/"-2" typeIds are local tiles).
 */
public class StoreTypeBean extends BaseBean {
    /**
     * String id; the values "-1" and "-2" mark tiles created locally.
     */
    private String typeId;
    private String typeName;
    private String typePic;
    private int type;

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

    public String getTypePic() {
        return typePic;
    }

    public int getType() {
        return type;
    }
}
