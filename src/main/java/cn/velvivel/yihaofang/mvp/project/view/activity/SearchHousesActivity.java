/*
 * Project search screen with a search box in a custom toolbar, a row of recent-search labels and a
 * result list. Each text change schedules a check 200 ms later. Non-empty text asks the presenter
 * for matching projects and the reply fills the list; empty text hides it. Tapping a result opens
 * that project and records it at the front of the history, which is kept in ACache under
 * "newSearchList". Tapping a label opens the stored project directly.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.SearchProjectListModel;
import cn.velvivel.yihaofang.mvp.project.presenter.SearchProjectListPresenter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.SearchHousesAdapter;
import com.dalvinia.common.utils.ACache;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.helpers.KeyBoardHelper;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.LabelsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchHousesActivity extends BaseMvpActivity<SearchProjectListPresenter, SearchProjectListModel>
        implements ProjectContract.ISearchProjectListView {

    private TextView tvCancel;
    private RecyclerView lvHouses;
    private LabelsView labelsView;
    private EditText etSearch;
    private SearchHousesAdapter searchHousesAdapter;
    private List<NewPropertyBean> searchList; //用于显示搜索标签,和存储的历史搜索listView的内容
    private Handler handler;
    /**
     * Text-change callbacks post through this weak reference; the handler field keeps the target
     * reachable while the activity lives.
     */
    private WeakReference<Handler> weakReference;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_houses;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        lvHouses = ((RecyclerView) findViewById(R.id.lv_search_houses));
        labelsView = ((LabelsView) findViewById(R.id.labels));
        showToolbar();
    }

    @Override
    protected void initData() {
        handler = new Handler();
        weakReference = new WeakReference<Handler>(handler);
        AppUtils.addReprotActivity(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardHelper.showKeyboard(etSearch);
            }
        }, 500);
        // initLabel creates searchList, which the result click handler set up in initListView
        // reads and updates, so this order is needed.
        initLabel();
        initListView();
    }


    @Override
    @NonNull
    protected View getToolbarView() {
        // Inflated without a parent; etSearch and tvCancel are assigned only here, so code that
        // uses them needs this method to have run first.
        View toolbar = Utils.getInflater().inflate(R.layout.toolbar_search, null);
        tvCancel = ((TextView) toolbar.findViewById(R.id.tv_cancel));
        etSearch = (EditText) toolbar.findViewById(R.id.et_search);
        etSearch.setHint("项目搜索");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every change posts its own delayed check and none are cancelled. Typing "abc"
                // quickly therefore sends three requests, and each reads the box text at run time
                // rather than the text at that keystroke.
                weakReference.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The untrimmed text is checked, so a box holding only spaces still sends
                        // a request, with an empty trimmed keyword.
                        if (!s.toString().equals("")) {
                            requestProperty();
                        } else {
                            lvHouses.setVisibility(View.GONE);
                        }
                    }
                }, 200);
            }
        });
        tvCancel.setOnClickListener(this);

        return toolbar;
    }

    private void initLabel() {
        // History is read back from the cache as a List of NewPropertyBean; a missing entry gives
        // null, which is replaced by an empty list.
        searchList = (List<NewPropertyBean>) ACache.get(Utils.getContext()).getAsObject("newSearchList");
        if (searchList == null)
            searchList = new ArrayList<>();
        // Each label shows the stored project's name, and its data object is the bean itself,
        // which the click listener casts back.
        labelsView.setLabels(searchList, new LabelsView.LabelTextProvider<NewPropertyBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, NewPropertyBean data) {
                return data.getName();
            }
        });

        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                NewPropertyBean projectlistBean = (NewPropertyBean) data;
                AppUtils.startProjectActivity(SearchHousesActivity.this, projectlistBean, "houses_search_label");
            }
        });
    }

    private void initListView() {
        searchHousesAdapter = new SearchHousesAdapter();
        lvHouses.setHasFixedSize(true);
        lvHouses.setLayoutManager(new LinearLayoutManager(this));
        lvHouses.setAdapter(searchHousesAdapter);

        // The adapter shows this view when the result data is empty.
        View emptyView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.customer_no_list, null);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_no_list);
        tv.setText("没有找到楼盘,换个条件试试？");
        searchHousesAdapter.setEmptyView(emptyView);


        searchHousesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                NewPropertyBean newPropertyBean = searchHousesAdapter.getData().get(i);
                AppUtils.startProjectActivity(SearchHousesActivity.this, newPropertyBean, "houses_search_list");
                // Duplicates are found by name only. A project already in history is still opened,
                // but its position in the list is not changed.
                boolean equ = false;
                for (int j = 0; j < searchList.size(); j++) {
                    if (searchList.get(j).getName().equals(newPropertyBean.getName())) {
                        equ = true;
                    }
                }
                if (!equ) {
                    if (searchList.size() > 4) {
                        for (int j = 4; j < searchList.size(); j++) {
                            searchList.remove(j);
                        }
                    }
                    // Newest entries go first. The whole list is written back to the cache so the
                    // next initLabel sees it; the labels on screen are not refreshed here.
                    searchList.add(0, newPropertyBean);
                    ACache.get(Utils.getContext()).put("newSearchList", (Serializable) searchList);
                }
            }
        });
    }

    private void requestProperty() {
        // Sends the member ID from IDUtils and the trimmed box text as the keyword.
        mPresenter.loadSearchProjectListRequest(IDUtils.getMemberID(), etSearch.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A retry click resends the current keyword.
            case R.id.btn_loading_again: {
                requestProperty();
                break;
            }
            case R.id.tv_cancel: {
                // On API 21 and above the screen closes with finishAfterTransition, so an entry
                // transition can run in reverse.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            }
        }

    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnSearchProjectListBean(NewPropertyListBean projectListBean) {
        // The trimmed keyword is passed along with the results, and the list is made visible even
        // when it is empty, so the empty view can appear.
        searchHousesAdapter.setNewData(projectListBean.getData().getPropertyList(), etSearch.getText().toString().trim());
        lvHouses.setVisibility(View.VISIBLE);
    }
}
