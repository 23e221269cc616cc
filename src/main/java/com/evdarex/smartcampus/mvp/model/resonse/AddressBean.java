/*
 * Response holder reused for two shapes: a province list with city names, or a school list. With
 * no setters, whichever field a reply lacks stays null.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import java.util.List;
import com.evdarex.smartcampus.mvp.model.entity.SchoolBean;

/**
 * City list (basic/queryAddrAndroid) or school list (basic/schoolList).
 */
public class AddressBean extends BaseBean {
    private List<ProvinceBean> address;
    private List<SchoolBean> schoolList;

    public List<ProvinceBean> getAddress() {
        return address;
    }

    public List<SchoolBean> getSchoolList() {
        return schoolList;
    }

    /**
     * One province name with the names of its cities as plain strings.
     */
    public static class ProvinceBean extends BaseBean {
        private String province;
        private List<String> cities;

        public String getProvince() {
            return province;
        }

        public List<String> getCities() {
            return cities;
        }
    }
}
