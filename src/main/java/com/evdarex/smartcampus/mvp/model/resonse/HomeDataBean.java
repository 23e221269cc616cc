/*
 * Groups the home screen payload into three lists: ads, notices and store categories. Each getter
 * returns its stored list reference, which is null if the source omitted that list.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class HomeDataBean extends BaseBean {
    private List<ADInfoBean>        ads;        //广告列表数据
    private List<NoticesHomeBean>   notices;    //公告
    private List<StoreTypeBean>     types;      //商家分类

    public List<ADInfoBean> getAds() {
        return ads;
    }

    public void setAds(List<ADInfoBean> ads) {
        this.ads = ads;
    }

    public List<NoticesHomeBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticesHomeBean> notices) {
        this.notices = notices;
    }

    public List<StoreTypeBean> getTypes() {
        return types;
    }

    public void setTypes(List<StoreTypeBean> types) {
        this.types = types;
    }
}
