/*
 * Shows the installed app version and lets the user check for updates or open the service
 * agreement screen. The injected presenter is attached in onCreate and detached in onDestroy, and
 * checkVersion asks it for update information. updateVersion, part of the AboutSoftwareView
 * contract, receives a VersionInfoBean and shows a two-button dialog. Its confirm button starts a
 * download only after the external storage check passes, and when getMust is true the dialog
 * cannot be dismissed.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.basehttp.DownloadFile;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerAboutSoftwareComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.VersionInfoBean;
import com.evdarex.smartcampus.mvp.presenter.userinfo.AboutSoftwarePresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.AboutSoftwareView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.PermissionUtil;
import com.evdarex.smartcampus.widget.CommonTwoButtonDialog;

import javax.inject.Inject;

public class AboutSoftwareActivity extends BaseActivity implements AboutSoftwareView {

    @BindView(R.id.versionTv)
    TextView versionTv;

    /**
     * Only set by injection in setupActivityComponent; onCreate dereferences it, so injection has
     * to happen before attachView.
     */
    @Inject
    AboutSoftwarePresenter mPresenter;

    /**
     * Kept so the confirm listener, which runs later, reads the bean passed to the latest
     * updateVersion call.
     */
    private VersionInfoBean versionInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_software);
        // Binding must come before init, which writes into versionTv.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerAboutSoftwareComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void init() {
        super.init();
        initToolbar();
        // The soft_version string is used as a format pattern, and ComUtils.getVersion fills its
        // placeholder.
        versionTv.setText(String.format(getResources().getString(R.string.soft_version), ComUtils.getVersion(mContext)));
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("关于软件");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case  R.id.checkVersionBtn:
                mPresenter.checkVersion();
                break;
            case R.id.serveTv:
                IntentUtils.startActivity(mContext,ServerProtocolActivity.class);
                break;
        }
    }
    @Override
    public void updateVersion(VersionInfoBean bean) {
        versionInfoBean =  bean;
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(mContext);
        dialog.setTitle("版本更新提示");
        dialog.setMessage(versionInfoBean.getContent());
        dialog.setYesOnclickListener("确定", new CommonTwoButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // When the storage check fails nothing downloads on this tap, and the user has to
                // confirm again.
                if (PermissionUtil.checkExternalStorage(AboutSoftwareActivity.this)){
                    // The download address is a fixed base with the bean's path appended, so
                    // getDownloadUrl is treated as relative to that base.
                    DownloadFile.setDownLoad("http://www.campus.example:8080/" + versionInfoBean.getDownloadUrl(),mContext);
                }
            }
        });
        dialog.show();
        // Cancelability is set after show(); with getMust true, back and outside touches no longer
        // dismiss the dialog, and only the confirm button remains.
        if (bean.getMust() == true){
            dialog.setCancelable(false);
            dialog.hideCancelButton();
        }else {
            dialog.setCancelable(true);
        }
    }

    @Override
    public boolean isMain() {
        return false;
    }
}
