/*
 * Shows a property's photos in a tabbed pager. initData reads the property ID and start index from
 * the intent, builds the pager adapter and asks the presenter for the images. The presenter
 * answers through returnImage or showErrorTip, and both end by calling initTab, so the tabs and
 * pager are attached only after a reply arrives. On success the four image groups are handed to
 * the adapter in a fixed order, with their total count and the requested start item.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.PhotoViewPagerAdapter;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.ProjectPhotoModel;
import cn.velvivel.yihaofang.mvp.project.presenter.ProjectPhotoPresenter;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseMvpActivity<ProjectPhotoPresenter, ProjectPhotoModel>
        implements ProjectContract.IProjectPhotoView {

    /**
     * Created in initData before the request is sent, so it exists by the time either presenter
     * callback fills it or attaches it to the pager.
     */
    private PhotoViewPagerAdapter adapter;
    /**
     * Start index from the caller, 0 when the extra is absent; it is forwarded to the adapter
     * unchanged.
     */
    private int currentItem;
    private String propertyID;
    private TextView tvNum;
    private ImageView ivBack;
    private ViewPager viewPager;
    private XTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initPresenter() {
        // Links this view and the model to the presenter; this has to happen before initData sends
        // the request through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tabLayout = (XTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvNum = (TextView) findViewById(R.id.tv_num);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Null when the extra is missing; it is passed to the presenter as is.
        propertyID = getIntent().getStringExtra("propertyID");
        currentItem = getIntent().getIntExtra("currentItem", 0);
        adapter = new PhotoViewPagerAdapter(getSupportFragmentManager());
        requestImg();
    }


    @Override
    public void onClick(View v) {

    }

    private void initTab() {
        // One tab is added per entry of Constants.tabPhoto, and setupWithViewPager then ties those
        // tabs to the pager pages.
        for (String tab : Constants.tabPhoto) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void requestImg() {
        mPresenter.loadPropertyImageBeanRequest(propertyID);
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {
    }

    /**
     * On error the tabs and pager are still built, but the adapter gets no list from this path.
     */
    @Override
    public void showErrorTip(String msg) {
        initTab();
    }

    @Override
    public void returnImage(ResponseBody<PhotoBean> propertyImageBean) {
        // There are three outcomes. A body with data fills the adapter, and a body without data
        // shows its message as a toast. A null body does neither, and all three reach initTab.
        if (propertyImageBean != null && propertyImageBean.getData() != null) {
            PhotoBean s = propertyImageBean.getData();
            // Each getter's result is cast to ArrayList, so the bean has to return ArrayList
            // instances here.
            ArrayList<PhotoBean.ImageBean> dynamic = (ArrayList<PhotoBean.ImageBean>) s.getEffectImage();
            ArrayList<PhotoBean.ImageBean> realSceneImage = (ArrayList<PhotoBean.ImageBean>) s.getRealSceneImage();
            ArrayList<PhotoBean.ImageBean> trafficImage = (ArrayList<PhotoBean.ImageBean>) s.getTrafficImage();
            ArrayList<PhotoBean.ImageBean> sampleImage = (ArrayList<PhotoBean.ImageBean>) s.getSampleImage();
            int num = 0;
            // The groups go to the adapter in the order effect, real scene, traffic, sample. Tab
            // titles are added separately, in the order of Constants.tabPhoto.
            List<ArrayList<PhotoBean.ImageBean>> list = new ArrayList<>();
            list.add(dynamic);
            list.add(realSceneImage);
            list.add(trafficImage);
            list.add(sampleImage);
            // The total across all four groups: for example, sizes 3, 5, 0 and 2 give num = 10,
            // which is passed to the adapter with the list.
            num += dynamic.size();
            num += realSceneImage.size();
            num += trafficImage.size();
            num += sampleImage.size();
            adapter.setList(list, currentItem, num);
        } else if (propertyImageBean != null) {
            ToastUtils.MyToastShort(propertyImageBean.getMsg());
        }
        initTab();
    }

}
