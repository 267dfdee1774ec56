/*
 * Displays one customer's analysis answers, read as a CustomerAnalyzeBean from the "data" extra,
 * by turning the stored option ids into option names. The id-to-name table (maps) and the
 * per-field option lists (analyzeDialog) come from ACache when cached. Otherwise they come from
 * the presenter's option request, whose answer returnGetCustomerAnalyzeBean turns into maps. Once
 * maps is ready, entryAnalyzeData fills each row and builds data, and getLfArea then asks the
 * presenter for the visit area, whose callback inserts it into data. The toolbar edit action
 * passes houseProcessId and data to CustomerAnalyzeEditActivity.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.customer.bean.AnaylyzeBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerAnalyzeBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetCustomerAnaylzyBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetLfAreaBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerAnalyzeDetailsModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerAnalyzeDetailsPresenter;
import com.dalvinia.common.utils.ACache;
import cn.velvivel.yihaofang.utils.AppUtils;
import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.MyTextView;

import com.dalvinia.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户分析详情页面
 */

public class CustomerAnalyActivity
        extends BaseMvpActivity<CustomerAnalyzeDetailsPresenter, CustomerAnalyzeDetailsModel>
        implements CustomerContract.ICustomerAnalyzeView {

    /**
     * Rows in the order of Constants.customerAnalyId; row i shows analyzesIds entry i with title i
     * of R.array.customerAnalyzeList.
     */
    private List<MyTextView> mtvLists;
    private MyTextView mtvLfArea;
    private MyTextView mtvIsLimit;
    private MyTextView mtvIsCredit;
    private CustomerAnalyzeBean customerAnalyBean;
    /**
     * Raw answer per row from initAnalyze, eleven in all; a multi-choice answer holds several ids
     * joined by commas.
     */
    private List<String> analyzesIds;
    /**
     * Option id to option name for every field, in one table shared by all rows.
     */
    private Map<String, String> maps;
    private AnaylyzeBean lfAreaBean;//来访区域
    private AnaylyzeBean isCredit;      //1, 是  0, 否
    private AnaylyzeBean isLimitBean;   //1, 是  0, 否
    private ACache aCache;
    /**
     * Option lists per field in the order getList adds them, thirteen lists with isOrNo twice,
     * once for limit and once for credit; cached under "customerAnalyzeDialog".
     */
    private List<List<AnaylyzeBean>> analyzeDialog;
    private List<AnaylyzeBean> anaylyzeBeen;
    private static final String TAG = "CustomerAnalyActivity";
    private Intent intent;
    private String houseProcessid;
    /**
     * Id and name pairs handed to the edit screen; built by entryAnalyzeData and then by the visit
     * area callback, which inserts at index 3.
     */
    private List<AnaylyzeBean> data;
    /**
     * The two options for the yes/no fields: "0" is 否 and "1" is 是.
     */
    private List<AnaylyzeBean> isOrNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_analyze;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
        AppUtils.addAnalyzeActivity(this);
        intent = getIntent();
        houseProcessid = intent.getStringExtra("houseprocessId");
        // Used below without a null check, so the launching Intent must carry a
        // CustomerAnalyzeBean under "data".
        customerAnalyBean = (CustomerAnalyzeBean) intent.getSerializableExtra("data");
        aCache = ACache.get(Utils.getContext());
        maps = new HashMap<>();
        analyzeDialog = new ArrayList<>();
        analyzesIds = new ArrayList<>();
        mtvLists = new ArrayList<>();
        anaylyzeBeen = new ArrayList<>();
        data = new ArrayList<>();
        isOrNo = new ArrayList<>();
        isOrNo.add(new AnaylyzeBean("0", "否"));
        isOrNo.add(new AnaylyzeBean("1", "是"));

        // These three views come from initView, which must therefore run before initData.
        mtvLfArea.setTvTitleMinWidth(DensityUtil.dip2px(Utils.getContext(), 90));
        mtvIsLimit.setTvTitleMinWidth(DensityUtil.dip2px(Utils.getContext(), 90));
        mtvIsCredit.setTvTitleMinWidth(DensityUtil.dip2px(Utils.getContext(), 90));
        // Each id must name a MyTextView in this layout, and there may be at most eleven of them,
        // because entryAnalyzeData reads analyzesIds by row index.
        for (int i = 0; i < Constants.customerAnalyId.length; i++) {
            MyTextView myTextView = (MyTextView) findViewById(Constants.customerAnalyId[i]);
            myTextView.setTvTitleMinWidth(DensityUtil.dip2px(Utils.getContext(), 90));
            mtvLists.add(myTextView);
        }
        // Only a value equal to "1" shows 是; any other value shows 否.
        mtvIsLimit.setText(R.string.analyze_is_limit, StringUtils.getValue(customerAnalyBean.getIsLimit()).equals("1") ? "是" : "否");
        mtvIsCredit.setText(R.string.analyze_is_credit, StringUtils.getValue(customerAnalyBean.getIsCredit()).equals("1") ? "是" : "否");
        // The bean keeps the raw value as its id with the same 是/否 label, for insertion into data
        // at index 6 and 7.
        isLimitBean = new AnaylyzeBean(StringUtils.getValue(customerAnalyBean.getIsLimit()), StringUtils.getValue(customerAnalyBean.getIsLimit()).equals("1") ? "是" : "否");
        isCredit = new AnaylyzeBean(StringUtils.getValue(customerAnalyBean.getIsCredit()), StringUtils.getValue(customerAnalyBean.getIsCredit()).equals("1") ? "是" : "否");
        initListener();
        // initAnalyze fills analyzesIds, which entryAnalyzeData reads, so it must run before
        // either branch below.
        initAnalyze();

        // The cached map decides the path. On a hit both tables come from the cache and the rows
        // are filled at once. On a miss the rows wait for returnGetCustomerAnalyzeBean.
        if (aCache.getAsObject("customerAnalyzeMap") != null) {
            LogUtils.i("有缓存哦");
            analyzeDialog = (List<List<AnaylyzeBean>>) aCache.getAsObject("customerAnalyzeDialog");
            maps = (Map<String, String>) aCache.getAsObject("customerAnalyzeMap");
            entryAnalyzeData();
            getLfArea();
        } else {
            LogUtils.i("没有缓存哎");
            getAnalyzeData();
        }

    }

    @Override
    protected void initView() {
        setToolbarTitle("   ", "客户分析", "编辑");
        mtvLfArea = (MyTextView) findViewById(R.id.mtv_04);
        mtvIsLimit = (MyTextView) findViewById(R.id.mtv_08);
        mtvIsCredit = (MyTextView) findViewById(R.id.mtv_09);
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Utils.getContext(), CustomerAnalyzeEditActivity.class);
                intent.putExtra("houseProcessId", houseProcessid);
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) data);
                startActivity(intent);
            }
        });
    }

    /**
     * Resolves each row's ids through maps, shows the names and appends one id/name pair to data
     * per row. For id "3,5" with 3 mapped to A and 5 to B, the builder holds "A\nB\n", and the
     * substring drops the final newline to give "A\nB".
     */
    private void entryAnalyzeData() {
        for (int i = 0; i < mtvLists.size(); i++) {
            String[] stringArray = getResources().getStringArray(R.array.customerAnalyzeList);
            String id = analyzesIds.get(i);
            if (id.contains(",")) {
                StringBuilder sb = new StringBuilder();
                String[] split = id.split(",");
                for (int j = 0; j < split.length; j++) {
                    // An id missing from maps is appended as the text null, because string
                    // concatenation turns a null into "null".
                    String s = maps.get(split[j]);
                    sb.append(s + "\n");
                }
                mtvLists.get(i).setTextAnlyze(stringArray[i], sb.substring(0, sb.length() - 1));
                data.add(new AnaylyzeBean(id, sb.substring(0, sb.length() - 1)));
            } else {
                // For a single id the name is passed as found, or null if maps lacks it.
                mtvLists.get(i).setTextAnlyze(stringArray[i],maps.get(id));
                data.add(new AnaylyzeBean(id, maps.get(id)));
            }

        }
        // With eleven rows, data holds entries 0 to 10. These inserts put limit at 6 and credit at
        // 7 and move loan type and the later fields up by two. data must already have at least six
        // entries.
        data.add(6, isLimitBean);
        data.add(7, isCredit);
    }

    /**
     * 给分析界面赋值
     *
     * @param getCustomerAnaylzyBean
     */
    private void entryCustomerAnalyze(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
        maps = getMaps(getCustomerAnaylzyBean);
        entryAnalyzeData();
    }

    /**
     * Flattens every option group into anaylyzeBeen for getMaps. As a side effect it appends the
     * groups to analyzeDialog and caches that list. With a null map it returns an empty list and
     * caches nothing.
     */
    public List<AnaylyzeBean> getList(GetCustomerAnaylzyBean anaylzyBean) {
        GetCustomerAnaylzyBean.MapBean map = anaylzyBean.getMap();
        if (anaylyzeBeen != null) {
            anaylyzeBeen.clear();
        } else {
            anaylyzeBeen = new ArrayList<>();
        }
        if (map != null) {
            // Each group must be non-null, since ArrayList.addAll throws on a null collection.
            anaylyzeBeen.addAll(map.getUserYear());
            anaylyzeBeen.addAll(map.getMembersFamily());
            anaylyzeBeen.addAll(map.getLookStructure());
            anaylyzeBeen.addAll(map.getIndustry());
            anaylyzeBeen.addAll(map.getDuty());
            anaylyzeBeen.addAll(map.getVisitingPlace());
            // isOrNo is added once here, because both yes/no fields share its ids.
            anaylyzeBeen.addAll(isOrNo);
            anaylyzeBeen.addAll(map.getLoanType());
            anaylyzeBeen.addAll(map.getHaveHouseCount());
            anaylyzeBeen.addAll(map.getPurpose());
            anaylyzeBeen.addAll(map.getCustomerResistance());
            anaylyzeBeen.addAll(map.getAskKey());
            analyzeDialog.add(map.getUserYear());
            analyzeDialog.add(map.getMembersFamily());
            analyzeDialog.add(map.getLookStructure());
            analyzeDialog.add(map.getIndustry());
            analyzeDialog.add(map.getDuty());
            analyzeDialog.add(map.getVisitingPlace());
            // Added twice so that analyzeDialog has one entry per field, limit first and then
            // credit.
            analyzeDialog.add(isOrNo);
            analyzeDialog.add(isOrNo);
            analyzeDialog.add(map.getLoanType());
            analyzeDialog.add(map.getHaveHouseCount());
            analyzeDialog.add(map.getPurpose());
            analyzeDialog.add(map.getCustomerResistance());
            analyzeDialog.add(map.getAskKey());

            aCache.put("customerAnalyzeDialog", (Serializable) analyzeDialog);
        }

        return anaylyzeBeen;
    }

    /**
     * 将枚举型全部存入maps中
     *
     * @param anaylzyBean
     * @return
     */
    public Map<String, String> getMaps(GetCustomerAnaylzyBean anaylzyBean) {
        // Cleared rather than replaced, so the same map object stays in the field.
        if (maps != null) {
            maps.clear();
        } else {
            maps = new HashMap<>();
        }

        List<AnaylyzeBean> list = getList(anaylzyBean);

        // Names go in list order, so when two groups share an id the later group's name wins; a
        // loan type option with id "1" would replace 是.
        for (int i = 0; i < list.size(); i++) {
            AnaylyzeBean anaylyzeBean = list.get(i);
            maps.put(anaylyzeBean.getId(), anaylyzeBean.getName());
        }
        // The table is cached only when the response had a map, so an empty answer leaves nothing
        // cached and the next visit requests again.
        if (anaylzyBean.getMap() != null) {
            aCache.put("customerAnalyzeMap", (Serializable) maps);
        }
        return maps;
    }

    /**
     * The order here must match the rows from Constants.customerAnalyId and the titles in
     * R.array.customerAnalyzeList. Limit, credit and the visit area are not in it and are shown
     * separately.
     */
    private void initAnalyze() {
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getVisitingAgePart()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getMembersFamily()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getLookStructure()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getIndustry()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getDuty()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getVisitingPlace()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getLoanType()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getHaveHouseCount()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getPurpose()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getCustomerResistance()));
        analyzesIds.add(StringUtils.getValue(customerAnalyBean.getAskKey()));

    }

    /**
     * Returns "-" for null, an empty string or 否, and the input otherwise.
     */
    private String filterNo(String s) {
        return s == null || s.equals("否") || s.equals("") ? "-" : s;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * A message containing 来访 is taken as a visit area failure. The row shows "-" and an empty
     * bean fills index 3 of data, as in the empty branch of returnGetGetLfAreaBean. msg must be
     * non-null.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
        if (msg.contains("来访")) {
            mtvLfArea.setText(R.string.analyze_lf_area, "-");
            data.add(3, new AnaylyzeBean());
        }
    }

    @Override
    public void returnGetCustomerAnalyzeBean(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
        // A null answer leaves the rows unfilled and requests no visit area.
        if (getCustomerAnaylzyBean != null) {
            entryCustomerAnalyze(getCustomerAnaylzyBean);
            // Called after entryCustomerAnalyze, so data already has the entries that the insert
            // at index 3 relies on.
            getLfArea();
        }
    }

    /**
     * 获取来访区域
     */
    private void getLfArea() {
        mPresenter.requestGetLfAreaBean(houseProcessid);
    }

    /**
     * 获取分析数据
     */
    private void getAnalyzeData() {
        mPresenter.requestGetCustomerAnaylzyBean();
    }

    @Override
    public void returnGetGetLfAreaBean(GetLfAreaBean getLfAreaBean) {
        // Only the first area is shown. Every branch inserts exactly one entry at index 3, so the
        // later positions in data are the same whether or not the area was found.
        if (getLfAreaBean != null) {
            List<GetLfAreaBean.AraeNameBean> araeName = getLfAreaBean.getAraeName();
            if (araeName != null && araeName.size() > 0) {
                GetLfAreaBean.AraeNameBean araeNameBean = araeName.get(0);
                mtvLfArea.setText(R.string.analyze_lf_area, StringUtils.getValue(araeNameBean.getFullname()));
                lfAreaBean = new AnaylyzeBean(StringUtils.getValue(araeNameBean.getAID()), StringUtils.getValue(araeNameBean.getFullname()));
                data.add(3, lfAreaBean);
            } else {
                mtvLfArea.setText(R.string.analyze_lf_area, "-");
                data.add(3, new AnaylyzeBean());
            }
        }else {
            mtvLfArea.setText(R.string.analyze_lf_area, "-");
            data.add(3, new AnaylyzeBean());
            ToastUtils.MyToastShort("获取来访区域异常!");
        }


    }
}
