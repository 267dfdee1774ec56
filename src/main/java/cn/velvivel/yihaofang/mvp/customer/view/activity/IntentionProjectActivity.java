/*
 * Lets the user pick projects from a server-loaded list and hands the picked ones back to the
 * caller. `topList` is the shared selection. It is seeded from the "projects" extra, shown in a
 * horizontal strip, and kept in step with the checked rows of the vertical list. Ticking a row or
 * removing a chip updates `topList`, the strip and the confirm button label together. Text typed
 * into the strip goes to the presenter. The presenter answers through `returnReportBean`, which
 * replaces the list and re-applies the checks from `topList`. Confirming returns `topList` under
 * "intentionProject" with `RESULT_OK`.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.IntentionProjectAdapter;
import cn.velvivel.yihaofang.adapter.IntentionProjectTopAdapter;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.beans.SearchHouseBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.ReportPropertyListModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.ReportPropertyListPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.NewIntentionPropertyAdapter;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.EmptyView;
import cn.velvivel.yihaofang.view.SideBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class IntentionProjectActivity extends BaseMvpActivity<ReportPropertyListPresenter, ReportPropertyListModel> implements CustomerContract.IReportPropertyListView {

    private RecyclerView rvIntentionProject;
    private RecyclerView rvProject;
    private RecyclerView.LayoutManager manager;
    private IntentionProjectAdapter intentionProjectAdapter;
    private IntentionProjectTopAdapter intentionProjectTopAdapter;
    private LinearLayoutManager topManager;

    /**
     * Current selection; `initData` makes it non-null before any adapter or the button label reads
     * it.
     */
    List<SearchHouseBean.PropertynameBean> data;
    private TextView tvNoResult;
    private RelativeLayout rlSearch;
    private FastJsonRequest<SearchHouseBean> request;
    private List<NewReportPropertyListBean.ListBean> topList;
    private NewIntentionPropertyAdapter adapter;
    private LinearLayoutManager manager2;
    private SideBar sideBar;
    private TextView anno;
    /**
     * Rows currently shown in the vertical list; replaced wholesale by each server response.
     */
    private List<NewReportPropertyListBean.ListBean> tempList;
    private List<NewReportPropertyListBean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_project;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        setToolbarTitle("   ", "意向项目", "确定");
        tvNoResult = (TextView) findViewById(R.id.tv_no_result);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search_describe);
        rvProject = (RecyclerView) findViewById(R.id.rv_project);
        rvIntentionProject = (RecyclerView) findViewById(R.id.rv_intention_project);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        anno = (TextView) findViewById(R.id.anno);
    }

    @Override
    protected void initData() {
        // Selections made earlier by the caller, so the screen reopens with them already chosen.
        topList = intent.getParcelableArrayListExtra("projects");
        if (topList == null) {
            topList = new ArrayList<>();
        }
        tempList = new ArrayList<>();
        // Order matters: the adapters need `topList` and `tempList`, `setTvFinish` needs `tvEdit`
        // and `topList`, and the request comes last so its answer finds `adapter` ready.
        initNewAdapter();
        initSideBar();
        setTvFinish();
        initListener();
        // An empty query loads the full list.
        requestPropertyList("");
    }

    /**
     * Builds the checkable vertical list (with an empty-state view) and the horizontal strip of
     * chosen items, then wires their listeners.
     */
    private void initNewAdapter() {
        adapter = new NewIntentionPropertyAdapter();
        rvProject.setHasFixedSize(true);
        manager2 = new LinearLayoutManager(this);
        rvProject.setLayoutManager(manager2);
        EmptyView emptyView = new EmptyView(this);
        emptyView.setContent("没有找到相关楼盘");
        adapter.setEmptyView(emptyView);
        rvProject.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // `checkItem` flips the row first, so `checkTop` reads the new checked state.
                adapter.checkItem(i);
                checkTop(i);
            }
        });

        adapter.setNewData(tempList);

        intentionProjectTopAdapter = new IntentionProjectTopAdapter();
        rvIntentionProject.setHasFixedSize(true);
        topManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvIntentionProject.setLayoutManager(topManager);
        rvIntentionProject.setAdapter(intentionProjectTopAdapter);

        intentionProjectTopAdapter.setOnTextChangeListener(new IntentionProjectTopAdapter.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Every text change in the strip triggers a server query with that text.
                requestPropertyList(s);
            }
        });

        intentionProjectTopAdapter.setOnRecyclerViewItemClickListener(new IntentionProjectTopAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void OnItemClicked(View v, int position, int id, String propertyName) {
                // `position` indexes `topList` itself, because the strip was filled from
                // `topList`.
                topList.remove(position);
                intentionProjectTopAdapter.setList(topList);
                rvIntentionProject.smoothScrollToPosition(intentionProjectTopAdapter.getItemCount());
                setTvFinish();
                // Re-syncs the list's checks with the shortened selection, so the removed item's
                // row becomes unticked.
                adapter.checkItems(topList);
            }
        });

        intentionProjectTopAdapter.setList(topList);
    }

    /**
     * Mirrors one row's new checked state into `topList`. A checked row is appended. An unchecked
     * row is removed by matching `propertyId`, so every copy with that id goes. Example: unticking
     * id 7 removes each bean in `topList` whose id is 7. `iterator.remove` allows deleting while
     * walking the list. The strip, its scroll and the button label are then refreshed.
     */
    private void checkTop(int i) {
        if (adapter.getData().get(i).isChecked()) {
            topList.add(adapter.getData().get(i));
        } else {
            for (Iterator<NewReportPropertyListBean.ListBean> iterator = topList.iterator(); iterator.hasNext(); ) {
                NewReportPropertyListBean.ListBean next = iterator.next();
                if (next.getPropertyId() == adapter.getData().get(i).getPropertyId()) {
                    iterator.remove();
                }
            }
        }
        intentionProjectTopAdapter.setList(topList);
        // Scrolls the strip toward its end so the latest entries stay visible.
        rvIntentionProject.smoothScrollToPosition(intentionProjectTopAdapter.getItemCount());
        setTvFinish();
    }

    /**
     * The side bar shows the touched letter in `anno` and jumps the list to that letter's section.
     */
    private void initSideBar() {
        anno.setVisibility(View.GONE);
        sideBar.setTextView(anno);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is looked up; -1 means no row
                // starts that section, and the list is left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    LogUtils.i("scrollToPosition : " + position);
                    // Offset 0 puts the section's first row at the top of the list rather than
                    // just bringing it into view.
                    manager2.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Shows a plain, disabled confirm button when nothing is picked, otherwise an enabled one with
     * the count, e.g. 3 picks give "确定(3)".
     */
    private void setTvFinish() {
        if (topList != null && topList.size() <= 0) {
            tvEdit.setText("确定");
            setFinishClickable(false);
        } else {
            tvEdit.setText("确定(" + topList.size() + ")");
            setFinishClickable(true);
        }
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast holds because `topList` is either the `ArrayList` read from the intent
                // or the `new ArrayList` made in `initData`.
                intent.putParcelableArrayListExtra("intentionProject", (ArrayList<? extends Parcelable>) topList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void requestPropertyList(String s) {
        mPresenter.requestReportBean(s);
    }

    /**
     * Uses the natural ordering of `ListBean`, which decides the row order the side bar depends
     * on.
     */
    private void sortList() {
        Collections.sort(tempList);
    }

    /**
     * Alternative setup of both lists, using `IntentionProjectAdapter` with sticky section headers
     * over `tempList`.
     */
    private void initRecyclerView() {
        rvProject.setHasFixedSize(true);
        intentionProjectAdapter = new IntentionProjectAdapter(tempList);
        intentionProjectAdapter.setOnRecyclerViewListener(new IntentionProjectAdapter.OnRecyclerViewListener() {

            @Override
            public void onItemClick(int position, CheckBox checkBox) {
                // Toggles the bean in `tempList`, then adds it to or removes it from `topList` by
                // `propertyId`.
                tempList.get(position).setChecked(!tempList.get(position).isChecked());
                intentionProjectAdapter.notifyDataSetChanged();

                if (tempList.get(position).isChecked()) {
                    topList.add(tempList.get(position));
                } else {
                    for (int j = 0; j < topList.size(); j++) {
                        if (topList.get(j).getPropertyId() == tempList.get(position).getPropertyId()) {
                            topList.remove(j);
                        }
                    }
                }

                intentionProjectTopAdapter.setList(topList);
                rvIntentionProject.smoothScrollToPosition(intentionProjectTopAdapter.getItemCount());

                setTvFinish();
                updateSearch();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });

        //init project list
        manager = new LinearLayoutManager(Utils.getContext());
        rvProject.setLayoutManager(manager);
        rvProject.addItemDecoration(new StickyRecyclerHeadersDecoration(intentionProjectAdapter));

        rvProject.setAdapter(intentionProjectAdapter);

        rvIntentionProject.setHasFixedSize(true);
        intentionProjectTopAdapter = new IntentionProjectTopAdapter();
        intentionProjectTopAdapter.setOnRecyclerViewItemClickListener(new IntentionProjectTopAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void OnItemClicked(View v, final int position, int id, String propertyName) {
                //列表选中变无
                for (int i = 0; i < tempList.size(); i++) {
                    // The chip's `propertyId` must be read from `topList` before
                    // `topList.remove(position)` runs, so both clearing loops come before the
                    // removal.
                    if (tempList.get(i).getPropertyId() == topList.get(position).getPropertyId()) {
                        tempList.get(i).setChecked(false);
                    }
                }

                //下面RecyclerView调整
                List<NewReportPropertyListBean.ListBean> searchHousesAdapterData = intentionProjectAdapter.getList();
                if (searchHousesAdapterData != null) {
                    for (int i = 0; i < searchHousesAdapterData.size(); i++) {
                        if (searchHousesAdapterData.get(i).getPropertyId() == topList.get(position).getPropertyId()) {
                            searchHousesAdapterData.get(i).setChecked(false);
                        }
                    }
                }

                //上面rv调整
                topList.remove(position);
                setTvFinish();

                // Sets `tempList` and then the adapter's own earlier list back, so the adapter
                // ends up showing the list it held before, now with the cleared checks.
                intentionProjectAdapter.setList(tempList);
                intentionProjectTopAdapter.setList(topList);
                rvIntentionProject.smoothScrollToPosition(intentionProjectTopAdapter.getItemCount());

                intentionProjectAdapter.setList(searchHousesAdapterData);
            }
        });

        intentionProjectTopAdapter.setOnTextChangeListener(new IntentionProjectTopAdapter.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                String toDayStr = s.toString();
                // Empty text sends no request and only hides the no-result message.
                if (!toDayStr.equals("")) {
                    LogUtils.d(s.toString().trim());
                    requestPropertyList(toDayStr);
                } else {
                    tvNoResult.setVisibility(View.GONE);
                }
            }
        });

        topManager = new LinearLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvIntentionProject.setLayoutManager(topManager);
        rvIntentionProject.setAdapter(intentionProjectTopAdapter);
        intentionProjectTopAdapter.setList(topList);
        rvIntentionProject.smoothScrollToPosition(intentionProjectTopAdapter.getItemCount());
    }

    private void updateSearch() {
    }

    /**
     * Rebuilds `tempList` from `list`. An empty filter copies all rows. Otherwise a row is kept
     * when any space-separated word of its sort letters starts with the filter. A row is added
     * once per matching word, so sort letters "A AB" with filter "A" add it twice.
     */
    private void filterData(String filterStr) {
        tempList.clear();
        if (TextUtils.isEmpty(filterStr)) {
            tempList.addAll(list);
        } else {
            int listSize = list.size();

            for (int i = 0; i < listSize; i++) {
                NewReportPropertyListBean.ListBean tempInfoBean = list.get(i);
                String[] split = tempInfoBean.getSortLetters().split(" ");
                for (String str : split) {
                    if (str.startsWith(filterStr)) {
                        tempList.add(tempInfoBean);
                    }
                }
            }
        }
        intentionProjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_intention_project_top:
                // Swaps the project list for the search area and toggles the soft keyboard.
                rvProject.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, 2);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnReportBean(ResponseBody<NewReportPropertyListBean> data) {
        // A toast appears only when the call failed and carried no data. Data that arrives is
        // shown even if the success flag is false.
        if (!data.isSuccess() && data.getData() == null) {
            ToastUtils.MyToastShort(data.getMsg());
        } else if (data.getData() != null) {
            // `tempList` is replaced, not refilled, so the adapter gets the new list through
            // `setNewData`.
            tempList = data.getData().getList();
            sortList();
            adapter.setNewData(tempList);
            // Fresh beans from the server carry no checked state, so checks are re-applied from
            // `topList`.
            adapter.checkItems(topList);
        }
    }
}
