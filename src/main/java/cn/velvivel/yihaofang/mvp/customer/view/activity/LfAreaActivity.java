/*
 * Searches areas as the user types in the toolbar and returns the tapped area to the caller. Each
 * non-empty edit posts the text through Volley and cancels any request still pending, so an older
 * answer cannot overwrite a newer one. Responses fill the list and switch the progress, no-result
 * and retry panels. The retry button resends the current text. Tapping a row finishes with result
 * code 4 and the chosen bean under "bean".
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.SelectLfAreaAdapter;
import cn.velvivel.yihaofang.base.BaseActivity;
import cn.velvivel.yihaofang.beans.SelectLfAreaBean;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.ToolbarUtils;
import cn.velvivel.yihaofang.utils.VolleyController;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LfAreaActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tvCancel;
    private RelativeLayout rlSearchEt;
    private EditText etSearch;
    private ListView lvHouses;
    private SelectLfAreaAdapter selectLfAreaAdapter;
    private TextView tvNoArea;
    private RelativeLayout rl_search_center;
    private RelativeLayout rlNoSearch;
    private RelativeLayout rlLoadingLose;
    private RelativeLayout rlProgress;
    private Button btnLoading;
    private RelativeLayout rlSearch;
    /**
     * Last request sent; kept so the next search or a cleared box can cancel it.
     */
    private Request<?> searchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lf_area);
    }

    private void initListView() {
        selectLfAreaAdapter = new SelectLfAreaAdapter();
        lvHouses.setAdapter(selectLfAreaAdapter);
        lvHouses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectLfAreaBean.AreaNameBean areaNameBean = selectLfAreaAdapter.getData().get(position);

                // The result code is 4, not `RESULT_OK`, so the caller must test for 4.
                setResult(4, new Intent().putExtra("bean", areaNameBean));
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_search_houses);
        lvHouses = (ListView) findViewById(R.id.lv_search_houses);
        rlNoSearch = (RelativeLayout) findViewById(R.id.layout_no_search);
        rlLoadingLose = (RelativeLayout) findViewById(R.id.layout_loading_lose);
        rlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        btnLoading = (Button) findViewById(R.id.btn_loading_again);
        tvNoArea = (TextView) findViewById(R.id.tv_no_area);
        tvNoArea.setText("没有找到匹配的区域,换个条件试试吧");
        btnLoading.setOnClickListener(this);

        // Must run after `lvHouses` is found above, since it attaches the adapter to it.
        initListView();
    }

    @Override
    protected void initData() {
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void initToolbar() {
        // The search box and cancel text live in a separately inflated layout that becomes the
        // action bar's custom view, so they are looked up in `customView`, not the activity.
        View customView = Utils.getInflater().inflate(R.layout.toolbar_search, null);
        tvCancel = (TextView) customView.findViewById(R.id.tv_cancel);
        etSearch = (EditText) customView.findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("onChanged : " + s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text starts a search with the untrimmed text, which `initSearch` trims
                // itself. Empty text cancels the pending request and hides the list and both
                // panels.
                String edStr = s.toString();
                if (!edStr.equals("")) {
                    LogUtils.d(s.toString().trim());

                    initSearch(edStr);
                } else {
                    if (searchRequest != null) {
                        searchRequest.cancel();
                    }
                    lvHouses.setVisibility(View.GONE);
                    rlNoSearch.setVisibility(View.GONE);
                    rlLoadingLose.setVisibility(View.GONE);
                }
            }
        });
        tvCancel.setOnClickListener(this);
        if (toolbar != null) {
            ToolbarUtils.setToolbar(toolbar, this);
        }
        ToolbarUtils.setActionBar(getSupportActionBar(), customView);
    }

    private void initSearch(final String str) {
        // POSTs the query and parses the reply into `SelectLfAreaBean`. `str` is final so the
        // listener and `getParams` can use it. For example, " ab " is sent as "ab".
        FastJsonRequest<SelectLfAreaBean> request = new FastJsonRequest<SelectLfAreaBean>(Request.Method.POST,
                ApiUtils.URL + ApiUtils.URL_SELECT_LF_AREA,
                SelectLfAreaBean.class,
                new Response.Listener<SelectLfAreaBean>() {
                    @Override
                    public void onResponse(SelectLfAreaBean searchHouseBean) {
                        // A null body shows a toast and leaves the panels as they were.
                        if (searchHouseBean != null) {
                            rlProgress.setVisibility(View.GONE);
                            rlLoadingLose.setVisibility(View.GONE);

                            List<SelectLfAreaBean.AreaNameBean> data = searchHouseBean.getAreaName();

                            // Only a non-null, empty list shows the no-result panel. A null list
                            // hides the panel and is still passed to the adapter.
                            if (data != null && data.size() == 0) {
                                rlNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                rlNoSearch.setVisibility(View.GONE);
                            }

                            // The adapter receives the trimmed query together with the rows.
                            selectLfAreaAdapter.setData(data, str.trim());
                            lvHouses.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.MyToastShort("搜索异常!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress panel gives way to the retry panel, whose button calls
                // `initSearch` again.
                ToastUtils.showError(error, "搜索失败!");
                rlProgress.setVisibility(View.GONE);
                rlLoadingLose.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("str", str.trim());
                return map;
            }
        };
        // Cancelling before storing the new request means Volley will not deliver the older
        // request's response to its listener.
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        searchRequest = request;
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(request, "searchHouses");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                rl_search_center.setVisibility(View.GONE);
                rlSearchEt.setVisibility(View.VISIBLE);
                lvHouses.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_loading_again:
                // Retries with the box's current trimmed text and shows progress while waiting.
                String str = etSearch.getText().toString().trim();
                rlLoadingLose.setVisibility(View.GONE);
                rlProgress.setVisibility(View.VISIBLE);
                initSearch(str);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view holds focus, a touch that reaches the activity only hides the keyboard.
        // The touch is then consumed with the result of `hideSoftInputFromWindow` and never passed
        // to `super`.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the `onResume` call so the analytics session closes when the screen leaves
        // the foreground.
        MobclickAgent.onPause(this);
    }
}
