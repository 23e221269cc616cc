/*
 * Hosts two NoticeFragment tabs, notices and school news, in R.id.notice_frame and switches
 * between them with the toolbar's two options. Each fragment is created and added under its tag
 * the first time its tab is chosen. After that the tabs are only hidden and shown, so each
 * fragment instance is reused rather than rebuilt.
 */
package com.evdarex.smartcampus.ui.activity.notice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.NoticesTypeEnum;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.fragment.notices.NoticeFragment;

public class NoticesListActivity extends BaseActivity {

    private NoticeFragment fragmentNotices;
    private NoticeFragment fragmentNews;
    /**
     * Used only inside setOptionOne; each call there begins and commits its own transaction.
     */
    FragmentTransaction mFt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notices);
        // Restored tabs are looked up first, because initToolbarTwoOption already selects a tab.
        if (savedInstanceState != null) {
            fragmentNotices = (NoticeFragment) getSupportFragmentManager().findFragmentByTag("notices");
            fragmentNews = (NoticeFragment) getSupportFragmentManager().findFragmentByTag("news");
        }
        initToolbarTwoOption();

        // The screen opens on the notices tab.
        setOptionOne(true);
    }

    @Override
    public void initToolbarTwoOption() {
        super.initToolbarTwoOption();

        setOptionTitle("公告通知", "学校新闻");
    }

    @Override
    public void setOptionOne(boolean optionOne) {
        super.setOptionOne(optionOne);

        mFt = getSupportFragmentManager().beginTransaction();

       // Both existing tabs are hidden first, so only the chosen one stays visible. Example: true
       // on first launch hides nothing and adds notices; false then hides notices and adds news;
       // true again hides both and shows notices.
       if(fragmentNotices != null){
            mFt.hide(fragmentNotices);
       }

       if(fragmentNews != null){
           mFt.hide(fragmentNews);
       }

       if(optionOne){

            if(fragmentNotices == null){
                fragmentNotices = NoticeFragment.newInstance(NoticesTypeEnum.OWN_JOB_OR_NOTIFY);
                mFt.add(R.id.notice_frame, fragmentNotices, "notices");
            }else{
                mFt.show(fragmentNotices);
            }

        }else{

            if(fragmentNews == null){
                fragmentNews = NoticeFragment.newInstance(NoticesTypeEnum.SUCCESS_OR_SCHOOOL);
                mFt.add(R.id.notice_frame, fragmentNews, "news");
            }else{
                mFt.show(fragmentNews);
            }
        }

       mFt.commit();

    }
}
