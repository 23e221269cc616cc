/*
 * Screen for publishing a new product listing or editing an existing one, with all form state
 * collected into one UploadProductBean that the presenter reads through getUploadProductBean. The
 * bean starts either as a copy of a "productBean" intent extra or with face-to-face defaults. The
 * user then edits the title, the description, up to five photos, the prices (through a custom
 * keyboard panel), and a category and labels chosen on child screens whose results return through
 * onActivityResult. On confirm, checkInput validates the form and writes it into the bean. Local
 * photos are then uploaded one at a time, with uploadPicSucc chaining to the next upload until
 * releaseProduct is called. Finally the result screen opens and this one finishes.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.market.DaggerReleaseProductComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.entity.ProductPicBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadPicBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadProductBean;
import com.evdarex.smartcampus.mvp.presenter.market.ReleaseProductPresenter;
import com.evdarex.smartcampus.mvp.view.market.ReleaseProductView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.AddProductAdapter;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.BitmapUtil;
import com.evdarex.smartcampus.util.EditTextUtils;
import com.evdarex.smartcampus.util.EmojiFilter;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.KeyboardUtil;
import com.evdarex.smartcampus.util.PhotoUtils;
import com.evdarex.smartcampus.widget.MaxGridView;
import com.evdarex.smartcampus.widget.MyKeyboardView;
import com.evdarex.smartcampus.widget.pop.CameraInActDialogMenu;
import com.evdarex.smartcampus.widget.view.CustomProductLabelView;
import com.evdarex.smartcampus.widget.view.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 发布宝贝
 */

public class ReleaseProductActivity extends BaseActivity implements ReleaseProductView , AddProductAdapter.MyClickInterface{

    /**
     * Injected in setupActivityComponent; onCreate and onDestroy attach and detach this view
     * around the activity's life.
     */
    @Inject
    ReleaseProductPresenter mPresenter;
    @BindView(R.id.productTitleEtv)
    EditText productTitleEtv;
    @BindView(R.id.productDescriptionEtv)
    EditText productDescriptionEtv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.categoryTv)
    TextView categoryTv;
    @BindView(R.id.setNowPriceEtv)
    EditText setNowPriceEtv;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.priceSelectLayout)
    LinearLayout priceSelectLayout;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    @BindView(R.id.setOlderPriceEtv)
    EditText setOlderPriceEtv;
    @BindView(R.id.noBargainingCb)
    CheckBox noBargainingCb;
    @BindView(R.id.photoGv)
    MaxGridView photoGv;
    @BindView(R.id.releaseAgreementTv)
    TextView releaseAgreementTv;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.saleTypeRadioGroup)
    RadioGroup saleTypeRadioGroup;
    @BindView(R.id.isOnlineRadioButton)
    RadioButton isOnlineRadioButton;
    @BindView(R.id.isFaceRadioButton)
    RadioButton isFaceRadioButton;
    @BindView(R.id.labelsFlowLayout)
    FlowLayout labelsFlowLayout;
    @BindView(R.id.setLabelLayout)
    LinearLayout setLabelLayout;
    @BindView(R.id.setBargainingLayout)
    LinearLayout setBargainingLayout;
    @BindView(R.id.setCategoryLayout)
    LinearLayout setCategoryLayout;
    @BindView(R.id.setPriceLayout)
    LinearLayout setPriceLayout;
    @BindView(R.id.inputCheckNumTv)
    TextView inputCheckNumTv;
    /**
     * Photo grid model with at most maxPhotoNum entries: type 2 is an image URL already on the
     * listing, type 1 is a locally cropped file awaiting upload, and a type 0 "add" slot sits last
     * only while there are fewer than maxPhotoNum entries.
     */
    private List<ProductPicBean> productPicList;
    private AddProductAdapter mAdapter;
    /**
     * Caps the photo grid; reaching it drops the trailing add slot, so five photos give five
     * entries.
     */
    public final int maxPhotoNum = 5;
    private KeyboardUtil keyboardUtil;
    private UploadProductBean uploadProductBean;
    private List<ProductCategoryBean> mCategoryList;
    /**
     * Request codes used to tell the category and label picker results apart in onActivityResult.
     */
    private static final int REQUEST_CATEGORY = 0x69;
    private static final int REQUEST_LABEL = 0x6a;
    /**
     * 分类
     */
    private String categoryName;
    /**
     * -1 means no category chosen yet; both checkInput and the label picker refuse to continue in
     * that state.
     */
    private int categoryId = -1;
    /**
     * Label names returned by the label picker, later copied into the bean as ProductLabelRelation
     * items.
     */
    private ArrayList<String> productLabelRelations = new ArrayList<>();
    /**
     * Index into productPicList of the picture being uploaded, or of the last remote picture
     * copied; uploadPicSucc resumes the scan one past it.
     */
    private int uploadPicPosition = 0;
    /**
     * Sent to the result screen as "releaseStatus"; only 0 is ever set here.
     */
    private int releaseStatus = 0;

    /**
     * Maximum description length; also the starting point of the remaining-characters counter.
     */
    private int maxDesInputNum = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Connection settings are set before the base class's onCreate runs, so any setup done
        // there already has them.
        setBaseUrl("http://www.school-portal.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_product);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);
        // mPresenter is used here, so injection through setupActivityComponent has to be complete
        // by this point.
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerReleaseProductComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy stops presenter callbacks from reaching this finished screen.
        mPresenter.detachView();
    }

    private void initView() {
        initToolbar();
        setTitle("发布");
        // Edit mode: when a product is passed in, its fields are copied into a fresh
        // UploadProductBean, which is then shown in the form.
        if (getIntent().getSerializableExtra("productBean") != null ){
            ProductBean productBean = (ProductBean) getIntent().getSerializableExtra("productBean");
            uploadProductBean = new UploadProductBean();
            uploadProductBean.setProductCode(productBean.getProductCode());
            uploadProductBean.setCategoryId(productBean.getCategoryId());
            uploadProductBean.setProductTitle(productBean.getProductTitle());
            uploadProductBean.setCategoryName(productBean.getCategoryName());
            uploadProductBean.setTransferPrice(productBean.getTransferPrice());
            uploadProductBean.setStartingPrice(productBean.getStartingPrice());
            uploadProductBean.setProductDescription(productBean.getProductDescription());
            uploadProductBean.setIsBargain(productBean.getIsBargain());
            // Only the two exact flag pairs select a radio button; any other pair leaves the group
            // unchecked, although the flags are still copied below.
            if (productBean.getIsFace() == 0 && productBean.getIsOnline() == 1){
                isFaceRadioButton.setTextColor(getResources().getColor(R.color.gray));
                isOnlineRadioButton.setTextColor(getResources().getColor(R.color.color_0099FF));
                saleTypeRadioGroup.check(R.id.isOnlineRadioButton);
            }else if (productBean.getIsFace() == 1 && productBean.getIsOnline() == 0 ){
                isFaceRadioButton.setTextColor(getResources().getColor(R.color.color_0099FF));
                isOnlineRadioButton.setTextColor(getResources().getColor(R.color.gray));
                saleTypeRadioGroup.check(R.id.isFaceRadioButton);
            }
            uploadProductBean.setIsOnline(productBean.getIsOnline());;
            uploadProductBean.setIsFace(productBean.getIsFace());
            uploadProductBean.setAddress(productBean.getAddress());
            uploadProductBean.setProductImgRelations(productBean.getProductImgRelations());
            uploadProductBean.setProductLabelRelations(productBean.getProductLabelRelations());
            productTitleEtv.setText(uploadProductBean.getProductTitle());
            productDescriptionEtv.setText(uploadProductBean.getProductDescription());
            // The price row shows the transfer price; the starting price appears only inside the
            // price panel.
            priceTv.setText(""+uploadProductBean.getTransferPrice());
            categoryId = uploadProductBean.getCategoryId();
            categoryName = uploadProductBean.getCategoryName();
            categoryTv.setText(uploadProductBean.getCategoryName());
        }else {
            // New listing: defaults to face-to-face. Because the check happens before the change
            // listener is attached below, the bean flags are set directly here.
            uploadProductBean = new UploadProductBean();
            saleTypeRadioGroup.check(R.id.isFaceRadioButton);
            isFaceRadioButton.setTextColor(getResources().getColor(R.color.color_0099FF));
            isOnlineRadioButton.setTextColor(getResources().getColor(R.color.gray));
            uploadProductBean.setIsFace(1);
            uploadProductBean.setIsOnline(0);
        }

        // Builds the grid from the bean's images. For example, 3 existing images give three type 2
        // entries plus an add slot, while 5 give five entries and no slot.
        productPicList = new ArrayList<>();
        if (!JListKit.isEmpty(uploadProductBean.getProductImgRelations())){
            for (int i = 0;i<uploadProductBean.getProductImgRelations().size();i++){
                ProductPicBean productPicBean = new ProductPicBean();
                productPicBean.setType(2);
                productPicBean.setUri(uploadProductBean.getProductImgRelations().get(i).getImgUrl());
                productPicList.add(productPicBean);
            }
            if (productPicList.size() < maxPhotoNum){
                ProductPicBean productPicBean = new ProductPicBean();
                productPicBean.setType(0);
                productPicList.add(productPicBean);
            }
        }else {
            ProductPicBean productPicBean = new ProductPicBean();
            productPicBean.setType(0);
            productPicList.add(productPicBean);
        }

        // Existing labels are drawn only in edit mode; otherwise the flow layout keeps its
        // layout-defined visibility.
        if (!JListKit.isEmpty(uploadProductBean.getProductLabelRelations())){
            setFlowLayoutData();
        }
        // One watcher class serves both fields, switching on the view id to apply each field's
        // length cap.
        productTitleEtv.addTextChangedListener(new MyTextWatcer(productTitleEtv));
        productDescriptionEtv.addTextChangedListener(new MyTextWatcer(productDescriptionEtv));

        keyboardUtil = new KeyboardUtil(this);
        setKeyboardUtil();

        // The adapter reports deletions and add-slot taps back through onMyClick, because this
        // activity is passed as its click interface.
        mAdapter = new AddProductAdapter(mContext, productPicList, this);

        mAdapter.setActivity(this);
        photoGv.setAdapter(mAdapter);
        // Keeps the colours and the isFace/isOnline pair in step with the selection; exactly one
        // of the two flags is 1.
        saleTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.isFaceRadioButton){
                    isFaceRadioButton.setTextColor(getResources().getColor(R.color.color_0099FF));
                    isOnlineRadioButton.setTextColor(getResources().getColor(R.color.gray));
                    uploadProductBean.setIsFace(1);
                    uploadProductBean.setIsOnline(0);
                }else {
                    isFaceRadioButton.setTextColor(getResources().getColor(R.color.gray));
                    isOnlineRadioButton.setTextColor(getResources().getColor(R.color.color_0099FF));
                    uploadProductBean.setIsFace(0);
                    uploadProductBean.setIsOnline(1);
                }
            }
        });

        // setFilters replaces the field's input filters, so the title gets only the emoji filter;
        // its 20-character cap comes from the text watcher instead.
        InputFilter[] filters = {new EmojiFilter(mContext)};
        productTitleEtv.setFilters(filters);
        mCategoryList = new ArrayList<>();
        // The categories arrive asynchronously in getCategorySucc; until then, tapping the
        // category row shows an error toast.
        mPresenter.getProductCategory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and album results both go on to a square crop, and its result comes back as
        // REQUEST_CROP.
        if (requestCode == PhotoUtils.REQUEST_CAMERA  && resultCode == RESULT_OK) {
            PhotoUtils.setAspectSquare(true);
            PhotoUtils.startPhotoZoom(this, PhotoUtils.currPicUrl);//裁剪图片
        }else if (requestCode == PhotoUtils.REQUEST_ALBUM && resultCode == RESULT_OK) {
            PhotoUtils.setAspectSquare(true);
            PhotoUtils.startAblumToCrop(this, data);
        }else if (requestCode == PhotoUtils.REQUEST_CROP && resultCode == RESULT_OK){
            // A cancelled crop is ignored. A null bitmap shows a toast, and an exception shows
            // another one.
            cutPicToUpload();
        }else if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_OK){
            // A missing extra gives -1, which reads as "no category".
            categoryId = data.getIntExtra("categoryId",-1);
            categoryName = data.getStringExtra("categoryName");
            // Labels belong to a category, since the picker is opened with categoryId, so a
            // different category name discards the labels already chosen.
            if (!categoryName.equals(categoryTv.getText().toString())){
                if (!JListKit.isEmpty(uploadProductBean.getProductLabelRelations())){
                    uploadProductBean.getProductLabelRelations().clear();
                    labelsFlowLayout.removeAllViews();
                    labelsFlowLayout.setVisibility(View.GONE);
                }
            }
            categoryTv.setText(categoryName);
        }else if (requestCode == REQUEST_LABEL && resultCode == RESULT_OK){
            // A label result replaces rather than merges: both lists are cleared, and each
            // returned name becomes a relation that carries only its child name.
            productLabelRelations.clear();
            uploadProductBean.getProductLabelRelations().clear();
            productLabelRelations.addAll(data.getStringArrayListExtra("productLabelRelations"));
            if (!JListKit.isEmpty(productLabelRelations)){
                for (int i = 0;i<productLabelRelations.size();i++){
                    UploadProductBean.ProductLabelRelation productLabelRelation = uploadProductBean.new ProductLabelRelation();
                    productLabelRelation.setLabelChildName(productLabelRelations.get(i));
                    uploadProductBean.getProductLabelRelations().add(productLabelRelation);
                }
            }
            setFlowLayoutData();
        }

    }

    /**
     * Rebuilds every chip from the bean's label list on each call, so each delete listener's
     * captured index always matches the current list position.
     */
    private void setFlowLayoutData(){
        labelsFlowLayout.removeAllViews();
        if (!JListKit.isEmpty(uploadProductBean.getProductLabelRelations())){
            labelsFlowLayout.setVisibility(View.VISIBLE);
            for (int i = 0;i<uploadProductBean.getProductLabelRelations().size();i++){
                CustomProductLabelView productLabelView = new CustomProductLabelView(mContext);
                productLabelView.setLabelName(uploadProductBean.getProductLabelRelations().get(i).getLabelChildName());
                productLabelView.setDeleteClickListener(new MyLabelDeleteClick(i));
                labelsFlowLayout.addView(productLabelView);
            }
        }else {
            labelsFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化自定义键盘
     */
    private void setKeyboardUtil() {
        // OK stores the transfer price only when it is non-empty and above 0, so entering "0"
        // keeps the previous price. The starting price is stored whenever it is non-empty, 0
        // included.
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {//点击确认
                if (!TextUtils.isEmpty(setNowPriceEtv.getText().toString().trim()) && Integer.parseInt(setNowPriceEtv.getText().toString().trim()) > 0){
                    uploadProductBean.setTransferPrice(Integer.parseInt(setNowPriceEtv.getText().toString().trim()));
                    priceTv.setText(""+uploadProductBean.getTransferPrice());
                }
                if (!TextUtils.isEmpty(setOlderPriceEtv.getText().toString().trim())){
                    uploadProductBean.setStartingPrice(Integer.parseInt(setOlderPriceEtv.getText().toString().trim()));
                }
                // A ticked "no bargaining" box is stored as isBargain 0, otherwise 1;
                // setPriceLayout reverses this mapping when the panel reopens.
                uploadProductBean.setIsBargain(noBargainingCb.isChecked()?0:1);
                priceSelectLayout.setVisibility(View.GONE);
            }
        });

        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {//点击取消
                priceSelectLayout.setVisibility(View.GONE);
            }
        });

        // Touching either price field points the custom keyboard at it; returning false lets the
        // EditText still handle the touch itself.
        setNowPriceEtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(setNowPriceEtv);
                return false;
            }
        });

        setOlderPriceEtv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(setOlderPriceEtv);
                return false;
            }
        });
    }

    /**
     * 裁剪图片
     */
    private void cutPicToUpload() {
        // The target size comes from dimension resources, so it is in pixels for the current
        // screen density.
        float destWidth = getResources().getDimension(R.dimen.d_pic_adjust_width);
        float destHeight = getResources().getDimension(R.dimen.d_pic_adjust_height);
        Bitmap hadCutPic = null;
        try {
            // The cropped file is decoded to the target size and written back over the same path,
            // so the upload later reads the resized image.
            hadCutPic = BitmapUtil.compressFile(mContext, PhotoUtils.currPicCropUrl, destWidth, destHeight);
            if (hadCutPic!= null){
                if (BitmapUtil.saveBitmap(hadCutPic, PhotoUtils.currPicCropUrl)){
                    hadCutPic.recycle();
                    // The trailing add slot becomes the new local photo, and a fresh slot is
                    // appended while there is room. For example, [photo, slot] becomes [photo,
                    // photo, slot], and four photos plus a slot become five photos with no slot.
                    if (productPicList.size()<=maxPhotoNum){
                        productPicList.get(productPicList.size()-1).setType(1);
                        productPicList.get(productPicList.size()-1).setUri(PhotoUtils.currPicCropUrl);
                        if (productPicList.size() < maxPhotoNum){
                            ProductPicBean productPicBean = new ProductPicBean();
                            productPicBean.setType(0);
                            productPicList.add(productPicBean);
                        }
                        // The adapter keeps its own copy, so it is cleared and refilled from
                        // productPicList after each change.
                        mAdapter.clear();
                        mAdapter.addAll(productPicList);
                    }
                }
            }else{
                showToast("图片选取失败，请重试");
            }
        } catch (Exception e) {
            showToast("图片裁剪失败");
            e.printStackTrace();
        }
    }

    @OnClick({R.id.maskView, R.id.setBargainingLayout,R.id.confirmBtn,R.id.setCategoryLayout,R.id.setLabelLayout,R.id.setPriceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maskView:
                priceSelectLayout.setVisibility(View.GONE);
                break;
            case R.id.setBargainingLayout:
                noBargainingCb.setChecked(!noBargainingCb.isChecked());
                break;
            case R.id.confirmBtn:
                Logger.d(uploadProductBean);
                // checkInput also writes the validated fields into the bean, so it must run before
                // any upload. On failure it runs a second time only to get the message for the
                // toast.
                if (TextUtils.isEmpty(checkInput())){
                    uploadPicPosition = 0;
                    // Image relations are rebuilt from the grid on each attempt, which also clears
                    // what a failed earlier attempt added.
                    uploadProductBean.getProductImgRelations().clear();
                    boolean uploadStarted = false;
                    showProgressDialog("上传图片中，请稍后...");
                    // Remote (type 2) pictures are copied straight in, while the first local (type
                    // 1) picture starts an upload and stops the loop; uploadPicSucc continues from
                    // there, so the final order follows the grid. The add slot is skipped.
                    for (int i = 0;i<productPicList.size();i++){
                        if (productPicList.get(i).getType() == 1){
                            uploadStarted = true;
                            uploadPicPosition = i;
                            mPresenter.upPics(productPicList.get(i).getUri());
                            break;
                        }else if (productPicList.get(i).getType() == 2){
                            UploadProductBean.ProductImgRelation productImgRelation = uploadProductBean.new ProductImgRelation();
                            productImgRelation.setImgUrl(productPicList.get(i).getUri());
                            uploadProductBean.getProductImgRelations().add(productImgRelation);
                            uploadPicPosition = i;
                        }
                    }
                    // With no local pictures there is nothing to upload, so the listing is
                    // released at once.
                    if (!uploadStarted){
                        mPresenter.releaseProduct();
                    }
                }else {
                    showToast(checkInput());
                }
                break;
            case R.id.setCategoryLayout:
                // The category list is passed to the picker, so it must already be loaded by
                // getCategorySucc.
                if (JListKit.isEmpty(mCategoryList)){
                    showToast("数据错误，请退出重试");
                    return;
                }
                Bundle categoryBundle = new Bundle();
                categoryBundle.putSerializable("categoryList", (Serializable) mCategoryList);
                IntentUtils.startActivityForResult(this, ProductCategoryActivity.class, categoryBundle,REQUEST_CATEGORY);
                break;
            case R.id.setLabelLayout:
                if (categoryId == -1){
                    showToast("请先选择分类");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("categoryId", categoryId);
                IntentUtils.startActivityForResult(this, ProductLabelActivity.class, bundle,REQUEST_LABEL);
                break;
            // Opens the price panel with the keyboard on the current-price field, prefilling only
            // prices above 0 and restoring the bargaining tick from isBargain.
            case R.id.setPriceLayout:
                keyboardUtil.attachTo(setNowPriceEtv);
                setNowPriceEtv.setFocusable(true);
                setNowPriceEtv.setFocusableInTouchMode(true);
                setNowPriceEtv.requestFocus();
                priceSelectLayout.setVisibility(View.VISIBLE);
                if (uploadProductBean.getTransferPrice() > 0){
                    setNowPriceEtv.setText(""+uploadProductBean.getTransferPrice());
                    EditTextUtils.setSelectToEnd(setNowPriceEtv);
                }
                if (uploadProductBean.getStartingPrice() > 0){
                    setOlderPriceEtv.setText(""+uploadProductBean.getStartingPrice());
                    EditTextUtils.setSelectToEnd(setOlderPriceEtv);
                }
                noBargainingCb.setChecked(uploadProductBean.getIsBargain()==0);
                break;
        }
    }

    @Override
    public void onMyClick(int position, int viewPosition) {

        // position is the action from the adapter: 0 deletes the entry at viewPosition and 1 opens
        // the camera/album menu, whose results arrive in onActivityResult.
        switch (position) {
            case 0:
                productPicList.remove(viewPosition);
                // After a delete, an add slot is appended if there is room and the last entry is
                // not already one. For example, deleting one of five photos gives four photos plus
                // a slot.
                if (productPicList.size() < maxPhotoNum && productPicList.get(productPicList.size()-1).getType() != 0) {
                    ProductPicBean productPicBean = new ProductPicBean();
                    productPicBean.setType(0);
                    productPicList.add(productPicBean);
                }
                mAdapter.clear();
                mAdapter.addAll(productPicList);
                // The same index is removed from the bean's image relations when it is within that
                // list's range.
                if (!JListKit.isEmpty(uploadProductBean.getProductImgRelations()) && viewPosition<uploadProductBean.getProductImgRelations().size()){
                    uploadProductBean.getProductImgRelations().remove(viewPosition);
                }
                break;
            case 1:
                CameraInActDialogMenu.show(mContext, this);
                break;
        }
    }

    /**
     * 验证输入
     */
    private String checkInput() {
        // Checks run in a fixed order and return the first failing message; fields that pass are
        // written into the bean as the checks proceed, and "" means valid.
        if (TextUtils.isEmpty(productTitleEtv.getText().toString().trim())){
            return "请输入商品名称";
        }
        uploadProductBean.setProductTitle(productTitleEtv.getText().toString().trim());
        //商品简介不能为空
        if (TextUtils.isEmpty(productDescriptionEtv.getText().toString().trim())){
            return "请输入商品简介";
        }
        uploadProductBean.setProductDescription(productDescriptionEtv.getText().toString().trim());
        //至少有一张图片
        if (productPicList.size() == 1 ){
            return  "请至少上传一张商品照片";
        }
        //必须填写现价
        if (uploadProductBean.getTransferPrice() == 0){
            return "请输入价格";
        }
        //请选择一个分类
        if (categoryId == -1){
            return "请选择一个分类";
        }else {
            uploadProductBean.setCategoryId(categoryId);
            uploadProductBean.setCategoryName(categoryName);
        }
        // The address is always overwritten with the school name from the stored user info,
        // including in edit mode.
        uploadProductBean.setAddress(BaseConfig.getUserInfo(mContext).getSchoolName());
        return "";
    }

    @Override
    public void uploadPicSucc(UploadPicBean result) {
        dismissProgressDialog();
        ++uploadPicPosition;
        UploadProductBean.ProductImgRelation productImgRelation = uploadProductBean.new ProductImgRelation();
        productImgRelation.setImgUrl(result.getPicUrl());
        uploadProductBean.getProductImgRelations().add(productImgRelation);
        boolean uploadStarted = false;
        if (uploadPicPosition<productPicList.size()){
            for (int i = uploadPicPosition;i<productPicList.size();i++){
                if (productPicList.get(i).getType() == 1){
                    uploadStarted = true;
                    uploadPicPosition = i;
                    mPresenter.upPics(productPicList.get(i).getUri());
                    break;
                }else if (productPicList.get(i).getType() == 2){
                    UploadProductBean.ProductImgRelation productImgRelation1 = uploadProductBean.new ProductImgRelation();
                    productImgRelation1.setImgUrl(productPicList.get(i).getUri());
                    uploadProductBean.getProductImgRelations().add(productImgRelation1);
                    uploadPicPosition = i;
                }
            }
            if (!uploadStarted){
                mPresenter.releaseProduct();
            }
        }else {
            mPresenter.releaseProduct();
        }
    }

    @Override
    public void uploadPicFail() {
        dismissProgressDialog();
    }

    @Override
    public void getCategorySucc(ProductCategoryBean result) {
        // Results are appended, so a second call would add the categories again.
        mCategoryList.addAll(result.getProductCategoryList());
    }

    @Override
    public void releaseProductSucc() {
        dismissProgressDialog();
        Bundle bundle = new Bundle();
        // The result screen receives status 0, and this screen finishes so that back does not
        // return to the submitted form.
        releaseStatus = 0;
        bundle.putInt("releaseStatus", releaseStatus);
        IntentUtils.startActivity(mContext, ReleaseResultActivity.class,bundle);
        finish();
    }

    @Override
    public void releaseProductFail() {
        dismissProgressDialog();
    }

    @Override
    public UploadProductBean getUploadProductBean() {
        // Returns the live bean object that this screen keeps changing, and the presenter builds
        // its release request from it.
        return uploadProductBean;
    }

    /**
     * Applies length caps while the user types, in onTextChanged, leaving the other two callbacks
     * empty.
     */
    private class MyTextWatcer implements TextWatcher {

        private View view;

        private MyTextWatcer(View view){
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()){
                case R.id.productTitleEtv:
                    // Over 20 characters, the title is cut to its first 20 and the cursor moved to
                    // the end. The setText call fires this watcher again, but the text is then
                    // within the cap, so there is no loop.
                    if ( productTitleEtv.getText().toString().length()>20){
                        productTitleEtv.setText(productTitleEtv.getText().toString().substring(0,20));
                        productTitleEtv.setSelection(productTitleEtv.getText().toString().length());
                    }
                    break;
                case R.id.productDescriptionEtv:
                    // The counter is computed before truncation. Pasting to 510 characters first
                    // shows -10, then the truncating setText fires the watcher again and the
                    // counter shows 0.
                    inputCheckNumTv.setText(""+(maxDesInputNum-productDescriptionEtv.getText().toString().length()));
                    if ( productDescriptionEtv.getText().toString().length()>maxDesInputNum) {
                        productDescriptionEtv.setText(productDescriptionEtv.getText().toString().substring(0,maxDesInputNum));
                        productDescriptionEtv.setSelection(productDescriptionEtv.getText().toString().length());
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Deletes the label at the index captured when its chip was built, then redraws all chips so
     * the remaining indices shift down correctly.
     */
    private class MyLabelDeleteClick implements View.OnClickListener {
        int position;
        private MyLabelDeleteClick(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            uploadProductBean.getProductLabelRelations().remove(position);
            setFlowLayoutData();
        }
}

    @Override
    public void onBackPressed() {
        // Back first closes an open price panel without saving, just like the cancel key and the
        // mask; only when the panel is closed does it leave the screen.
        if (priceSelectLayout.getVisibility() == View.VISIBLE){
            priceSelectLayout.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}
