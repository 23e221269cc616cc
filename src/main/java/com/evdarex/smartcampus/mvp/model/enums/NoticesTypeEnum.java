/*
 * Maps notice category codes 0 to 6 to their labels, ranging from project posts and announcements
 * to competition entries. valueOf(int) turns a stored code back into its constant.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/*
*
* 公告通知枚举
* */
public enum  NoticesTypeEnum {

    OWN_JOB_OR_NOTIFY("创业项目或公告通知",0),
    SUCCESS_OR_SCHOOOL("成功项目或者学校新闻",1),
    MATCH("比赛活动",2),
    LOOK_BACK("活动回顾",3),
    JOB("就业信息",4),
    CREATE_INDUSTRY("创业大赛",5),
    PRODUCTION_DETAILS("创业大赛参赛作品",6);

    private String name;
    private int index;

    NoticesTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Searches by code rather than by constant name. For example, 6 gives PRODUCTION_DETAILS, and
     * anything outside 0 to 6 gives null, so callers must handle null.
     */
    public static NoticesTypeEnum valueOf(int index){
        for (NoticesTypeEnum nte : values()){
            if (nte.getIndex() == index){
                return nte;
            }
        }
        return null;
    }
}
