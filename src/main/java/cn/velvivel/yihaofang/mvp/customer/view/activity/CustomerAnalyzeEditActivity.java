/*
 * Lets the user edit a customer analysis made of fourteen answer rows, each stored as an id and
 * name pair in data and shown by CustomerAnalyzeAdapter. Tapping a row opens an area picker
 * activity, a multi-select dialog or a single-choice dialog, and the choice replaces that row in
 * place. The option lists behind the dialogs come from ACache under "customerDialog" and
 * "analyzeMap" when both are present, and otherwise from a server request whose response fills
 * both caches. The toolbar action posts every row's id to the update endpoint, and the back action
 * asks for confirmation before finishing. initRv reads data, so initData must run before initView.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.CustomerAnalyzeAdapter;
import cn.velvivel.yihaofang.base.ToolbarActivity;
import cn.velvivel.yihaofang.beans.CustomerAnalyBean;
import cn.velvivel.yihaofang.beans.SelectLfAreaBean;
import cn.velvivel.yihaofang.beans.UpdateCustomerAnalyzeBean;
import cn.velvivel.yihaofang.manager.DetailsListenerManager;
import cn.velvivel.yihaofang.mvp.customer.bean.AnaylyzeBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetCustomerAnaylzyBean;
import com.dalvinia.common.utils.ACache;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.VolleyController;
import cn.velvivel.yihaofang.view.AnalyzeDialog;
import cn.velvivel.yihaofang.view.ProgressDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户分析编辑
 */

public class CustomerAnalyzeEditActivity extends ToolbarActivity {
    private RecyclerView rvAnalyze;
    private CustomerAnalyzeAdapter adapter;
    /**
     * Answer rows indexed by question position, 0 to 13; position 3 is the area row, and getParams
     * reads every index, so the list must hold at least fourteen entries.
     */
    private List<AnaylyzeBean> data;
    private String houseProcessid;
    private FastJsonRequest<UpdateCustomerAnalyzeBean> updateCustomerAnalyzeBeanFastJsonRequest;
    private Dialog dialog;
    private Handler handler;
    private Intent intent;
    private List<String> analyzes;
    private List<AnaylyzeBean> anaylyzeBeen;
    /**
     * Two-entry yes/no option list, "0" for no and "1" for yes, used for both yes/no questions at
     * positions 7 and 8.
     */
    private List<AnaylyzeBean> isOrNo;
    /**
     * Option lists for the dialogs, one per question except the area row; positions below 3 use
     * the same index, and positions above 3 use position minus one because the area question has
     * no list here.
     */
    private List<List<AnaylyzeBean>> analyzeDialog;
    private DetailsListenerManager manager;
    /**
     * Lookup from option id to option name over every option list, rebuilt by getMaps and cached
     * under "analyzeMap".
     */
    private Map<String, String> maps;
    private GetCustomerAnaylzyBean getCustomerAnaylzyBean;
    private ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarAttribute("编辑", "客户分析", "完成");
        initListener();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_customer_analyze_edit);
    }

    @Override
    protected void initData() {
        // Registers this screen so the AppUtils.removeAnalyzeActivity call after a successful save
        // can act on it.
        AppUtils.addAnalyzeActivity(this);
        intent = getIntent();
        houseProcessid = intent.getStringExtra("houseProcessId");
        data = intent.getParcelableArrayListExtra("list");
        customerAnalyBean = (CustomerAnalyBean) intent.getSerializableExtra("data");
        getCustomerAnaylzyBean = (GetCustomerAnaylzyBean) intent.getSerializableExtra("getCustomerAnaylzyBean");
        analyzes = new ArrayList<>();
        anaylyzeBeen = new ArrayList<>();
        maps = new HashMap<>();
        adapter = new CustomerAnalyzeAdapter();
        isOrNo = new ArrayList<>();
        analyzeDialog = new ArrayList<>();
        isOrNo.add(new AnaylyzeBean("0", "否"));
        isOrNo.add(new AnaylyzeBean("1", "是"));
        manager = DetailsListenerManager.getInstence();

        dialog = ProgressDialog.createLoadingDialog(this, "保存中...");
        // The no-argument Handler binds to the looper of the thread running initData, so the
        // loading dialog is shown on that thread even when the message is sent from the worker
        // thread in the save click.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (dialog != null) {
                    dialog.show();
                }
            }
        };

        aCache = ACache.get(Utils.getContext());
        // Cached lists are used only when both keys are present; if either is missing both are
        // fetched again, because getList and getMaps write the two keys together.
        if (aCache.getAsObject("analyzeMap") != null&&aCache.getAsObject("customerDialog")!=null) {
            LogUtils.i("有缓存哦");
            analyzeDialog = (List<List<AnaylyzeBean>>) aCache.getAsObject("customerDialog");
            maps = (Map<String, String>) aCache.getAsObject("analyzeMap");
        } else {
            LogUtils.i("没缓存啊");
            getAnalyzeData();
        }
    }

    @Override
    protected void initView() {
        rvAnalyze = (RecyclerView) getView(R.id.rv_analyze);
        initRv();
    }

    private void initListener() {
        setOnToolbarEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown through a message rather than directly, so show()
                // runs in a later looper pass after this click handler has returned.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                }).start();
                // Cancels any save still queued under the same tag, so a quick double tap leaves
                // only the newest request in flight.
                if (updateCustomerAnalyzeBeanFastJsonRequest != null) {
                    VolleyController.getInstance(Utils.getContext()).cancelPendingRequests("updateCustomerAnalyzeBeanFastJsonRequest");
                    updateCustomerAnalyzeBeanFastJsonRequest = null;
                }
                updateCustomerAnalyzeBeanFastJsonRequest = new FastJsonRequest<UpdateCustomerAnalyzeBean>(
                        Request.Method.POST,
                        ApiUtils.URL + ApiUtils.URL_UPDATE_CUSTOMER_ANALYZE,
                        UpdateCustomerAnalyzeBean.class,
                        new Response.Listener<UpdateCustomerAnalyzeBean>() {
                            @Override
                            public void onResponse(UpdateCustomerAnalyzeBean updateCustomerAnalyzeBean) {
                                if (dialog != null) dialog.dismiss();
                                if (updateCustomerAnalyzeBean != null) {
                                    // Only the exact state "success" counts as saved; any other
                                    // state shows the failure toast and leaves the screen open.
                                    if (updateCustomerAnalyzeBean.getState().equals("success")) {
                                        ToastUtils.MyToastShort("保存成功!");
                                        // Notifies DetailsListenerManager listeners with an empty
                                        // payload, then lets AppUtils act on the screens
                                        // registered in initData.
                                        manager.sendBroadCast("");
                                        AppUtils.removeAnalyzeActivity();
                                    } else {
                                        ToastUtils.MyToastShort("保存失败!");
                                    }
                                } else {
                                    ToastUtils.MyToastShort("保存异常!");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (dialog != null) dialog.dismiss();
                        ToastUtils.showError(volleyError, "更新客户分析失败!");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Each server field is taken from a fixed row index, e.g. the row at index
                        // 9 supplies LoanType; reordering the adapter rows would send answers
                        // under the wrong field names.
                        Map<String, String> map = new HashMap<>();
                        map.put("houseProcessid", houseProcessid);
                        map.put("VisitingAgePart", data.get(0).getId());
                        map.put("MembersFamily", data.get(1).getId());
                        map.put("LookStructure", data.get(2).getId());
                        // The area row goes through StringUtils.getValue, unlike the other rows,
                        // whose ids are sent as they are.
                        map.put("LookerArea", StringUtils.getValue(data.get(3).getId()));
                        map.put("Industry", data.get(4).getId());
                        map.put("Duty", data.get(5).getId());
                        map.put("VisitingPlace", data.get(6).getId());
                        map.put("IsLimit", data.get(7).getId());
                        map.put("IsCredit", data.get(8).getId());
                        map.put("LoanType", data.get(9).getId());
                        map.put("HaveHouseCount", data.get(10).getId());
                        map.put("Purpose", data.get(11).getId());
                        map.put("CustomerResistance", data.get(12).getId());
                        map.put("AskKey", data.get(13).getId());
                        LogUtils.printMap("客户分析", map);
                        return map;
                    }
                };
                VolleyController.getInstance(Utils.getContext()).
                        addToRequestQueue(updateCustomerAnalyzeBeanFastJsonRequest, "updateCustomerAnalyzeBeanFastJsonRequest");
            }
        });
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local dialog hides the loading-dialog field inside this listener.
                AlertDialog dialog = new AlertDialog.Builder(CustomerAnalyzeEditActivity.this)
                        .setMessage("确定放弃编辑吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the screen without saving; nothing edited here is kept.
                                finish();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                // AlertDialog creates its buttons only once it is shown, so the colours are set
                // after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                        .colorRed));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(Utils.getContext(),
                LinearLayoutManager.VERTICAL, false);
        rvAnalyze.setHasFixedSize(true);
        rvAnalyze.setLayoutManager(manager);
        rvAnalyze.setAdapter(adapter);
        // Passes the row list received in initData; later edits replace entries in this same list
        // and push it to the adapter again.
        adapter.setData(data);
        adapter.setOnItemClickedListener(new CustomerAnalyzeAdapter.OnItemClickedListener() {
            @Override
            public void ItemClicked(View view, int position) {
                showCheckDialog(position);
            }
        });
    }

    /**
     * Chooses the editor for a row: position 3 opens LfAreaActivity with request code 3, positions
     * 6, 12 and 13 take several answers, and every other position takes one.
     */
    private void showCheckDialog(final int position) {
        if (position == 3) {
            startActivityForResult(new Intent(this, LfAreaActivity.class), 3);
        } else if (position == 6 || position == 12 || position == 13) {
            // A list count of position minus one or less means the options have not arrived yet,
            // e.g. position 13 needs at least thirteen lists, so the user is told to retry.
            if (analyzeDialog.size() <= position - 1) {
                ToastUtils.MyToastShort("选项加载中，请稍后重试");
                return;
            }
            // Position 6 reads list 5 (VisitingPlace), position 12 reads list 11
            // (CustomerResistance) and position 13 reads list 12 (AskKey).
            final List<AnaylyzeBean> bean = analyzeDialog.get(position - 1);
            AnalyzeDialog analyzeDialog = new AnalyzeDialog(this, 1, bean,
                    data.get(position).getId());
            analyzeDialog.setOnConfirmItemClickedListener(
                    new AnalyzeDialog.OnConfirmItemClickedListener() {
                        @Override
                        public void onItemClicked(List<Integer> arr) {
                            // Joins the picked options into one row: picking entries with ids "11"
                            // and "13" builds "11,13," and names separated by newlines, and the
                            // substring calls then drop the final comma and the final newline.
                            StringBuilder sbId = new StringBuilder();
                            StringBuilder sbName = new StringBuilder();
                            for (int i = 0; i < arr.size(); i++) {
                                AnaylyzeBean b = bean.get(arr.get(i));
                                sbId.append(b.getId() + ",");
                                sbName.append(b.getName() + "\n");
                            }
                            if (arr.size() > 0) {
                                data.set(position, new AnaylyzeBean(
                                        sbId.toString().substring(0,
                                                sbId.length() - 1),
                                        sbName.toString().substring(0,
                                                sbName.length() - 1)));
                            } else {
                                // An empty pick stores a row with a blank id and name, which is
                                // then sent as an empty value on save.
                                data.set(position, new AnaylyzeBean("", ""));
                            }
                            adapter.setData(data);
                        }
                    });
            analyzeDialog.showDialog(this);
        } else {
            int p;
            // Skips the area row that has no list: position 9 maps to list 8 (LoanType), while
            // position 2 keeps list 2 (LookStructure).
            if (position > 3) {
                p = position - 1;
            } else {
                p = position;
            }
            if (analyzeDialog.size() <= p) {
                ToastUtils.MyToastShort("选项加载中，请稍后重试");
                return;
            }
            final List<AnaylyzeBean> bean = analyzeDialog.get(p);
            AnalyzeDialog analyzeDialog = new AnalyzeDialog(this, 0, bean,
                    data.get(position).getId());
            analyzeDialog
                    .setOnItemClickedListener(new AnalyzeDialog.OnItemClickedListener() {
                        @Override
                        public void onItemClicked(int p) {
                            // Stores the chosen option object itself as the row, so the row keeps
                            // that option's id and name.
                            data.set(position, bean.get(p));
                            adapter.setData(data);
                        }
                    });
            analyzeDialog.showDialog(this);
        }
    }


    /**
     * Keeps the fetched response and rebuilds maps; getMaps calls getList, which also fills
     * analyzeDialog, and both results are written to the cache.
     */
    private void entryCustomerAnalyze(GetCustomerAnaylzyBean success) {
        getCustomerAnaylzyBean = success;
        maps = getMaps(success);
    }

    private CustomerAnalyBean customerAnalyBean;

    /**
     * Flattens every option list into one list for the id-to-name lookup and also appends each
     * list to analyzeDialog in question order. analyzeDialog is appended to rather than cleared,
     * so its indexes line up only when it starts empty. The yes/no list enters the flat list once
     * but analyzeDialog twice, once for each yes/no question. With no map in the response nothing
     * is added and "customerDialog" is not written, so the next visit fetches again.
     */
    public List<AnaylyzeBean> getList(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
        GetCustomerAnaylzyBean.MapBean data = getCustomerAnaylzyBean.getMap();
        if (anaylyzeBeen != null) {
            anaylyzeBeen.clear();
        } else {
            anaylyzeBeen = new ArrayList<>();
        }
        if (data != null) {
            anaylyzeBeen.addAll(data.getUserYear());
            anaylyzeBeen.addAll(data.getMembersFamily());
            anaylyzeBeen.addAll(data.getLookStructure());
            anaylyzeBeen.addAll(data.getIndustry());
            anaylyzeBeen.addAll(data.getDuty());
            anaylyzeBeen.addAll(data.getVisitingPlace());
            anaylyzeBeen.addAll(isOrNo);
            anaylyzeBeen.addAll(data.getLoanType());
            anaylyzeBeen.addAll(data.getHaveHouseCount());
            anaylyzeBeen.addAll(data.getPurpose());
            anaylyzeBeen.addAll(data.getCustomerResistance());
            anaylyzeBeen.addAll(data.getAskKey());

            analyzeDialog.add(data.getUserYear());
            analyzeDialog.add(data.getMembersFamily());
            analyzeDialog.add(data.getLookStructure());
            analyzeDialog.add(data.getIndustry());
            analyzeDialog.add(data.getDuty());
            analyzeDialog.add(data.getVisitingPlace());
            analyzeDialog.add(isOrNo);
            analyzeDialog.add(isOrNo);
            analyzeDialog.add(data.getLoanType());
            analyzeDialog.add(data.getHaveHouseCount());
            analyzeDialog.add(data.getPurpose());
            analyzeDialog.add(data.getCustomerResistance());
            analyzeDialog.add(data.getAskKey());
            aCache.put("customerDialog", (Serializable) analyzeDialog);
        }
        return anaylyzeBeen;
    }
    /**
     * Builds id-to-name pairs from getList's flat list; since HashMap.put replaces earlier values,
     * an id shared by two lists ends up with the name from the later list.
     */
    public Map<String, String> getMaps(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
        if (maps != null) {
            maps.clear();
        } else {
            maps = new HashMap<>();
        }
        List<AnaylyzeBean> anaylyzeBeen = getList(getCustomerAnaylzyBean);
        for (int i = 0; i < anaylyzeBeen.size(); i++) {
            AnaylyzeBean bean = anaylyzeBeen.get(i);
            maps.put(bean.getId(), bean.getName());
        }
        aCache.put("analyzeMap", (Serializable) maps);
        return maps;
    }


    /**
     * Asks the server for the option lists with no extra form fields; a null response is ignored,
     * leaving analyzeDialog empty so the dialogs keep showing the retry message.
     */
    private void getAnalyzeData() {
        FastJsonRequest<GetCustomerAnaylzyBean> getCustomerAnaylzyBeanFastJsonRequest = new FastJsonRequest<GetCustomerAnaylzyBean>(Request.Method.POST,
                ApiUtils.URL + ApiUtils.URL_CUSTOMER_ANALYZY,
                GetCustomerAnaylzyBean.class,
                new Response.Listener<GetCustomerAnaylzyBean>() {
                    @Override
                    public void onResponse(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
                        if (getCustomerAnaylzyBean != null) {
                            entryCustomerAnalyze(getCustomerAnaylzyBean);
                        }
                    }
                }, new Response.ErrorListener() {
            // Fetch errors are shown to the user, and no option lists are loaded.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showError(volleyError, "获取客户分析选项失败!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return super.getParams();
            }
        };
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(
                getCustomerAnaylzyBeanFastJsonRequest, "getCustomerAnaylzyBeanFastJsonRequest");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the area picker started from showCheckDialog, and only result
        // code 4 carries a chosen area in the "bean" extra.
        if (requestCode == 3 && resultCode == 4) {
            SelectLfAreaBean.AreaNameBean bean = (SelectLfAreaBean.AreaNameBean) data
                    .getSerializableExtra("bean");
            if (bean != null) {
                // The parameter named data is the result Intent, so the row list is reached
                // through this.data; the area id and full name become row 3.
                this.data.set(3, new AnaylyzeBean(bean.getAid(), bean.getFullname()));
                adapter.setData(this.data);
            }
        }
    }

    /**
     * Shows the loading dialog in onPreExecute on the main thread; the background step does no
     * work and returns null, and onPostExecute adds nothing to the base behaviour.
     */
    class MyAsyncTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            if (dialog != null) dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object... params) {
            return null;
        }
    }
}
