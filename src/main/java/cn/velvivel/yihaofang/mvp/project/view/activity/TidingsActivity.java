/*
 * Shows a list of xibao entries from a TidingsBean. When the caller passes one as the "tidings"
 * extra, the list is filled from it directly. Otherwise a POST with no parameters is queued
 * through Volley, and its reply fills the list. initRv chooses between these two paths with the
 * tidings field, so it depends on initData having read the extra before initView runs.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.TidingsAdapter;
import cn.velvivel.yihaofang.base.ToolbarActivity;
import cn.velvivel.yihaofang.beans.TidingsBean;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.VolleyController;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TidingsActivity extends ToolbarActivity {

    /**
     * Comes from the intent, or later from the network reply when none was passed.
     */
    private TidingsBean tidings;
    /**
     * Set only on the network path; the intent path in initRv uses a local variable of the same
     * name.
     */
    private List<TidingsBean.XibaoBean> xibao;
    private RecyclerView rv;
    private TidingsAdapter tidingsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarAttribute("喜报", "  ");
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tdings);
    }

    @Override
    protected void initView() {
        rv = (RecyclerView) getView(R.id.rv_tidings);
        initRv();
    }

    @Override
    protected void initData() {
        tidings = (TidingsBean) getIntent().getSerializableExtra("tidings");
    }


    private void initRv() {
        tidingsAdapter = new TidingsAdapter();
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(tidingsAdapter);

        if (tidings != null) {
            List<TidingsBean.XibaoBean> xibao = tidings.getXibao();
            // The list from the passed bean goes to the adapter as is, even when getXibao returns
            // null.
            tidingsAdapter.setData(xibao);
        } else {
            requestTidings();
        }
    }

    private void requestTidings() {
        FastJsonRequest<TidingsBean> tidingsBeanFastJsonRequest = new FastJsonRequest<TidingsBean>(Request.Method.POST, ApiUtils.URL + ApiUtils
                .URL_TIDINGS, TidingsBean.class, new Response.Listener<TidingsBean>() {
            @Override
            public void onResponse(TidingsBean tidingsBean) {
                // A null bean or a null list leaves the adapter untouched, and no message is
                // shown.
                if (tidingsBean != null) {
                    tidings = tidingsBean;
                    xibao = tidingsBean.getXibao();
                    if (xibao != null) {
                        tidingsAdapter.setData(xibao);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, a toast shows the error together with a fixed message.
                ToastUtils.showError(error,"请求喜报数据失败!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request is sent with an empty form body.
                Map<String, String> map = new HashMap<>();
                return map;
            }
        };
        // The tag identifies this request in the shared queue, so it can be cancelled by that
        // name.
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(tidingsBeanFastJsonRequest, "tidingsBeanFastJsonRequest");
    }
}
