/*
 * Holds a school's city together with two lists that share one element type. NoticesInfoBean
 * therefore carries both the notice fields and the match fields side by side. Which of those
 * fields are set in a given element depends only on the data received; the bean neither fills nor
 * clears any of them. NoticesInfoBean is a non-static inner class, so building one with new
 * requires an enclosing NoticesBean.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class NoticesBean extends BaseBean {
    private String city;                        //学校城市
    /**
     * The spelling matchs is kept in the field, getter and setter alike; renaming any of them
     * changes the accessor names other code calls.
     */
    private List<NoticesInfoBean> matchs;       //赛事列表
    private List<NoticesInfoBean> notices;      //公告列表

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<NoticesInfoBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticesInfoBean> notices) {
        this.notices = notices;
    }

    public List<NoticesInfoBean> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<NoticesInfoBean> matchs) {
        this.matchs = matchs;
    }

    /**
     *  公告信息
     */
    public class NoticesInfoBean extends BaseBean {
        private String        noticeId;           //公告id
        private String        noticeName;         //公告名称
        /**
         * Kept as a bare int with no mapping to named kinds; an unset value reads 0.
         */
        private int           type;               //公告类型
        private String        createTime;         //发布时间
        private String        endTime;            //结束时间
        private String        noticePic;          //公告链接
        /**
         * Stored as a String, so it must be parsed before any arithmetic, and it may be null when
         * absent.
         */
        private String        commentNum;         //评论数量
        private String        matchName;          //赛事名称
        private String        matchId;            //赛事ID
        private String        matchPic;           //赛事图片

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getNoticePic() {
            return noticePic;
        }

        public void setNoticePic(String noticePic) {
            this.noticePic = noticePic;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        /**
         * Returned as stored; unlike the string ids, 0 here can mean either a real type code or a
         * missing value.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMatchPic() {
            return matchPic;
        }

        public void setMatchPic(String matchPic) {
            this.matchPic = matchPic;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }
}
