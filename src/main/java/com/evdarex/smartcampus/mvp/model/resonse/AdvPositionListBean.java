/*
 * Models an advertising-position response as beans nested inside each other. The outer object
 * holds a list of its own type, and each element links one AdvertisingBean to one AdvPositionBean,
 * together with a relation id, a begin time, an end time and an image URL. AdvertisingBean in turn
 * nests an InnerModuleTypeBean for its in-app module. All four classes are plain holders with no
 * validation, so any field the source omitted stays null or 0. Each class extends BaseBean and
 * overrides toString to print every field, and the outer toString prints its nested list and beans
 * through their own toString.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class AdvPositionListBean extends BaseBean {
    /**
     * The element type is this same class, so one type describes both the wrapper and each entry.
     * To read the entries, iterate this list and call the per-entry getters such as getAdvertising
     * and getAdvPosition on each element.
     */
    private List<AdvPositionListBean> AdvPositionList;
    /**
     * Stays 0 when absent, so 0 cannot be told apart from a missing id.
     */
    private int relationId;
    /**
     * Kept as raw text with no parsing, and nothing checks that beginTime comes before endTime; a
     * caller comparing them must parse both first.
     */
    private String beginTime;
    private String endTime;
    /**
     * This image is stored on the entry itself, separate from any field of the nested advertising
     * or position bean.
     */
    private String imgUrl;
    /**
     * Null when the entry carries no advertising object, so check it before reading its fields.
     */
    private AdvertisingBean advertising;
    /**
     * Null when the entry carries no position object; check it before reading displayType or
     * displayPosition.
     */
    private AdvPositionBean advPosition;

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing through it
     * changes this bean's content.
     */
    public List<AdvPositionListBean> getAdvPositionList() {
        return AdvPositionList;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list show up here.
     */
    public void setAdvPositionList(List<AdvPositionListBean> advPositionList) {
        AdvPositionList = advPositionList;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public void setAdvertising(AdvertisingBean advertising) {
        this.advertising = advertising;
    }

    public AdvPositionBean getAdvPosition() {
        return advPosition;
    }

    public void setAdvPosition(AdvPositionBean advPosition) {
        this.advPosition = advPosition;
    }

    /**
     * Each list element's own toString is called in turn, including its nested advertising and
     * position text, so the output grows with list size and nesting depth.
     */
    @Override
    public String toString() {
        return "AdvPositionListBean{" +
                "AdvPositionList=" + AdvPositionList +
                ", relationId=" + relationId +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", advertising=" + advertising +
                ", advPosition=" + advPosition +
                '}';
    }

    /**
     * Declared without static, so each instance belongs to an enclosing AdvPositionListBean
     * instance; creating one with new requires an outer object, as in outer.new AdvertisingBean().
     */
    public class AdvertisingBean extends BaseBean{

        /**
         *广告id
         */
        private String adId;
        /**
         *广告名称
         */
        private String adName;
        /**
         *客户名称
         */
        private String clientName;

        /**
         *联系电话
         */
        private String clientPhone;
        /**
         *展示天数
         */
        private int showDay;
        /**
         *备注
         */
        private String remark;
        /**
         *操作人id
         */
        private String operationId;
        /**
         *操作人name
         */
        private String operationName;
        /**
         *展示终端——1ios|2android
         */
        private int deliveryAndroid;
        /**
         *展示终端——1ios|2android
         */
        private int deliveryIos;
        /**
         *打开方式（1小程序|2外部连接）
         */
        private int linkType;
        /**
         *外部链接地址
         */
        private String outSideLinkAdr;
        /**
         *innerMoudleType 内部小程序模块类型
         */
        private InnerModuleTypeBean innerModuleType;
        /**
         *已有模块部分
         */
        private String moduleParam;

        /**
         *校管理员审批
         * 0、待审核
         * 1、已通过
         * 2、已驳回
         */
        private int schoolAuditFlag;

        /**
         *平台审批
         * 0、待审核
         * 1、已通过
         * 2、已驳回
         */
        private int sysAuditFlag;

        /**
         *是否启用——1是|2否
         */
        private int  status;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        /**
         * Stays 0 when absent; the bean does not reject zero or negative day counts.
         */
        public int getShowDay() {
            return showDay;
        }

        public void setShowDay(int showDay) {
            this.showDay = showDay;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public String getOperationName() {
            return operationName;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        /**
         * deliveryAndroid and deliveryIos are independent ints; nothing here keeps them consistent
         * with each other.
         */
        public int getDeliveryAndroid() {
            return deliveryAndroid;
        }

        public void setDeliveryAndroid(int deliveryAndroid) {
            this.deliveryAndroid = deliveryAndroid;
        }

        public int getDeliveryIos() {
            return deliveryIos;
        }

        public void setDeliveryIos(int deliveryIos) {
            this.deliveryIos = deliveryIos;
        }

        /**
         * The bean keeps outSideLinkAdr, innerModuleType and moduleParam whatever this value is,
         * so the caller must choose which of them applies from linkType.
         */
        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getOutSideLinkAdr() {
            return outSideLinkAdr;
        }

        public void setOutSideLinkAdr(String outSideLinkAdr) {
            this.outSideLinkAdr = outSideLinkAdr;
        }

        /**
         * Null when the advertising carries no module object, for example when an outside link is
         * used instead.
         */
        public InnerModuleTypeBean getInnerModuleType() {
            return innerModuleType;
        }

        public void setInnerModuleType(InnerModuleTypeBean innerModuleType) {
            this.innerModuleType = innerModuleType;
        }

        public String getModuleParam() {
            return moduleParam;
        }

        public void setModuleParam(String moduleParam) {
            this.moduleParam = moduleParam;
        }

        /**
         * Returned as stored, with no mapping and no range check on the codes; schoolAuditFlag and
         * sysAuditFlag are held separately and nothing here combines them.
         */
        public int getSchoolAuditFlag() {
            return schoolAuditFlag;
        }

        public void setSchoolAuditFlag(int schoolAuditFlag) {
            this.schoolAuditFlag = schoolAuditFlag;
        }

        public int getSysAuditFlag() {
            return sysAuditFlag;
        }

        public void setSysAuditFlag(int sysAuditFlag) {
            this.sysAuditFlag = sysAuditFlag;
        }

        /**
         * An unset field reads 0, which is neither of the documented 1 or 2 codes, so callers
         * should not treat "not 1" as "disabled".
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * String fields are wrapped in single quotes, so a null string prints as 'null' inside the
         * quotes, while int fields print bare.
         */
        @Override
        public String toString() {
            return "AdvertisingBean{" +
                    "adId='" + adId + '\'' +
                    ", adName='" + adName + '\'' +
                    ", clientName='" + clientName + '\'' +
                    ", clientPhone='" + clientPhone + '\'' +
                    ", showDay=" + showDay +
                    ", remark='" + remark + '\'' +
                    ", operationId='" + operationId + '\'' +
                    ", operationName='" + operationName + '\'' +
                    ", deliveryAndroid=" + deliveryAndroid +
                    ", deliveryIos=" + deliveryIos +
                    ", linkType=" + linkType +
                    ", outSideLinkAdr='" + outSideLinkAdr + '\'' +
                    ", innerModuleType=" + innerModuleType +
                    ", moduleParam='" + moduleParam + '\'' +
                    ", schoolAuditFlag=" + schoolAuditFlag +
                    ", sysAuditFlag=" + sysAuditFlag +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Also a non-static inner class, so creating one needs an enclosing outer instance.
     */
    public class InnerModuleTypeBean extends BaseBean{

        /**
         * moduleId : 000003
         * moduleName : 二手
         * moduleClassName : ---
         */

        private String moduleId;
        /**
         * moduleId is a String, so leading zeros like those in the sample id above survive;
         * parsing it into an int would drop them.
         */
        private String moduleName;
        private String moduleClassName;

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleClassName() {
            return moduleClassName;
        }

        public void setModuleClassName(String moduleClassName) {
            this.moduleClassName = moduleClassName;
        }

        @Override
        public String toString() {
            return "InnerModuleTypeBean{" +
                    "moduleId='" + moduleId + '\'' +
                    ", moduleName='" + moduleName + '\'' +
                    ", moduleClassName='" + moduleClassName + '\'' +
                    '}';
        }
    }

    /**
     * Non-static inner class, like the other two nested beans; new instances need an outer
     * AdvPositionListBean.
     */
    public class AdvPositionBean extends BaseBean{
        /**
         * 广告位id
         */
        private String positionId;
        /**
         * 广告位名称
         */
        private String positionName;
        /**
         * 展示页面——1|首页
         */
        private int displayPage;
        /**
         * 页面展示的位置
         */
        private int displayPosition;
        /**
         * 展示类型：1轮播|2静态图片|3文字
         *
         */
        private int displayType;
        /**
         * 展示数量
         */
        private int  displayNum;
        /**
         * 格式
         */
        private String  format;
        /**
         * 客户端下载图片的尺寸
         */
        private int picSize;
        /**
         * 状态
         */
        private int positionStatus;
        /**
         * 添加时间
         */
        private String addTime;
        /**
         * 添加人Id
         */
        private String addUser;
        /**
         * 修改人id
         */
        private String upUser;
        /**
         * 修改时间
         */
        private String upTime;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        /**
         * Returned as stored; unset pages read 0, which is outside the documented value 1.
         */
        public int getDisplayPage() {
            return displayPage;
        }

        public void setDisplayPage(int displayPage) {
            this.displayPage = displayPage;
        }

        public int getDisplayPosition() {
            return displayPosition;
        }

        public void setDisplayPosition(int displayPosition) {
            this.displayPosition = displayPosition;
        }

        /**
         * Only 1, 2 and 3 are documented; an unset field reads 0, and the bean does not reject
         * other values.
         */
        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        /**
         * A count of items at this position; the bean does not check it against the size of any
         * list.
         */
        public int getDisplayNum() {
            return displayNum;
        }

        public void setDisplayNum(int displayNum) {
            this.displayNum = displayNum;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        /**
         * Kept as a bare int, so the unit is whatever the source sends; no conversion happens
         * here.
         */
        public int getPicSize() {
            return picSize;
        }

        public void setPicSize(int picSize) {
            this.picSize = picSize;
        }

        public int getPositionStatus() {
            return positionStatus;
        }

        public void setPositionStatus(int positionStatus) {
            this.positionStatus = positionStatus;
        }

        /**
         * addTime and upTime are unparsed strings, like the outer begin and end times.
         */
        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public String getUpUser() {
            return upUser;
        }

        public void setUpUser(String upUser) {
            this.upUser = upUser;
        }

        public String getUpTime() {
            return upTime;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }

        /**
         * Prints all thirteen fields; string values are quoted and the int codes appear bare.
         */
        @Override
        public String toString() {
            return "AdvPositionBean{" +
                    "positionId='" + positionId + '\'' +
                    ", positionName='" + positionName + '\'' +
                    ", displayPage=" + displayPage +
                    ", displayPosition=" + displayPosition +
                    ", displayType=" + displayType +
                    ", displayNum=" + displayNum +
                    ", format='" + format + '\'' +
                    ", picSize=" + picSize +
                    ", positionStatus=" + positionStatus +
                    ", addTime='" + addTime + '\'' +
                    ", addUser='" + addUser + '\'' +
                    ", upUser='" + upUser + '\'' +
                    ", upTime='" + upTime + '\'' +
                    '}';
        }
    }


}
