/*
 * Filter bar for a property list. It has tabs for sale state, area, total price and type, plus a
 * sort control, and each one opens a shared dropdown list below the bar. onFinishInflate binds the
 * views and builds the option lists. initPop must then be called with the host Activity, before
 * any tab is tapped, to create the adapter and a dim background. showPop loads the chosen list
 * into one adapter and shows a single lazily created PopupWindow. The adapter callback stores the
 * selection, updates the tab text and reports all filter values through OnItemClickListener, and
 * the getters derive request values from the same stored selections.
 */
package cn.velvivel.yihaofang.mvp.project.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.PopScreenAdapter;
import cn.velvivel.yihaofang.beans.ScreenLabelBean;
import cn.velvivel.yihaofang.constants.Constants;
import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 楼盘列表筛选
 */
public class ProjectScreenPopView extends RelativeLayout implements View.OnClickListener {

    private TextView tvSale;         //在售状态
    private TextView tvArea;         //区域
    private TextView tvSalePrice;    //总价
    private TextView tvType;         //类型

    private View line1;

    private ImageView ivSort;

    private RelativeLayout rlCity;
    private RelativeLayout rlSort;
    private RelativeLayout rlPrice;

    private Context context;

    /**
     * Read from the screenPop attributes in the two-argument constructor, defaulting to true;
     * false hides the matching block in onFinishInflate.
     */
    private boolean city;         //地区显示
    private boolean sort;         //排序显示
    private boolean price;        //价格显示

    /**
     * Indexed by the id of the price selection in screen3; getMinPrice and getMaxPrice return the
     * entry at that id. For example, id 3 yields "1000000" and "1500000", and id 10 yields
     * "5000000" with an empty maximum. Id 11 or more would be out of range.
     */
    private String[] minPrice = new String[]{"", "", "500000", "1000000", "1500000",
            "2000000", "2500000", "3500000", "4000000", "4500000", "5000000"};

    private String[] maxPrice = new String[]{"", "500000", "1000000", "1500000", "2000000",
            "2500000", "3500000", "4000000", "4500000", "5000000", ""};

    private PopScreenAdapter screenAdapter;

    private PopupWindow popupWindow;

    private RecyclerView rvPop;

    private View popBg;

    private View popView;

    /**
     * Option lists for the five popups, in showPop flag order 0–4: sale state, area, total price,
     * type, sort. The area list starts with a single "全部" entry until setCityList replaces it.
     */
    private List<ScreenLabelBean> list1;
    private List<ScreenLabelBean> list2;
    private List<ScreenLabelBean> list3;
    private List<ScreenLabelBean> list4;
    private List<ScreenLabelBean> list5;

    /**
     * Current selection of each popup. The values passed to OnItemClickListener and returned by
     * the getters are all derived from these.
     */
    private ScreenLabelBean screen1;
    private ScreenLabelBean screen2;
    private ScreenLabelBean screen3;
    private ScreenLabelBean screen4;
    private ScreenLabelBean screen5;

    private OnCityListClickListener onCityListClickListener;

    private OnItemClickListener onItemClickListener;

    /**
     * List position of the last chosen sort option, returned by getSort; it stays 0 until a sort
     * option is picked.
     */
    private int sortPosition;

    public ProjectScreenPopView(Context context) {
        super(context);
    }

    /**
     * Inflates view_pop_screen_project into this view and reads styleable indices 0, 1 and 2 into
     * the city, price and sort flags.
     */
    public ProjectScreenPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pop_screen_project, this, true);
        TypedArray typedArray = Utils.getContext().obtainStyledAttributes(attrs, R.styleable.screenPop);
        city = typedArray.getBoolean(0, true);
        sort = typedArray.getBoolean(2, true);
        price = typedArray.getBoolean(1, true);
        typedArray.recycle();
    }

    /**
     * Binds views once the layout is in place and seeds ivSort's tag with the default sort label,
     * which showPop passes to the adapter for the sort popup. It then hides the blocks that are
     * turned off, wires the clicks and builds the option lists.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvSale = (TextView) findViewById(R.id.tv_sale_state);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvSalePrice = (TextView) findViewById(R.id.tv_sale_price);
        tvType = (TextView) findViewById(R.id.tv_type);

        line1 = findViewById(R.id.line1);

        rlCity = (RelativeLayout) findViewById(R.id.rl_city);
        rlSort = (RelativeLayout) findViewById(R.id.rl_sort);
        rlPrice = (RelativeLayout) findViewById(R.id.rl_price);

        ivSort = (ImageView) findViewById(R.id.iv_sort);
        ivSort.setTag("默认排序");

        if (!city) {
            rlCity.setVisibility(GONE);
        }

        if (!sort) {
            rlSort.setVisibility(GONE);
        }

        if (!price) {
            rlPrice.setVisibility(GONE);
        }

        tvSale.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvSalePrice.setOnClickListener(this);
        tvType.setOnClickListener(this);
        rlSort.setOnClickListener(this);

        initData();
    }

    /**
     * Fills list1, list3, list4 and list5 from rows 0 to 3 of Constants.TAB_POPUP, giving each
     * entry its index i as the second constructor argument. list2 gets only a placeholder "全部"
     * entry. Each selection starts at index 0, and the sort selection is labelled "默认排序".
     */
    private void initData() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();

        screen1 = new ScreenLabelBean(0, 0, "全部");
        screen2 = new ScreenLabelBean(1, 0, "全部");
        screen3 = new ScreenLabelBean(2, 0, "全部");
        screen4 = new ScreenLabelBean(3, 0, "全部");
        screen5 = new ScreenLabelBean(4, 0, "默认排序");

        for (int i = 0; i < Constants.TAB_POPUP[0].length; i++) {
            list1.add(new ScreenLabelBean(0, i, Constants.TAB_POPUP[0][i]));
        }

        list2.add(new ScreenLabelBean(0, 0, "全部"));

        for (int i = 0; i < Constants.TAB_POPUP[1].length; i++) {
            list3.add(new ScreenLabelBean(0, i, Constants.TAB_POPUP[1][i]));
        }

        for (int i = 0; i < Constants.TAB_POPUP[2].length; i++) {
            list4.add(new ScreenLabelBean(0, i, Constants.TAB_POPUP[2][i]));
        }

        for (int i = 0; i < Constants.TAB_POPUP[3].length; i++) {
            list5.add(new ScreenLabelBean(0, i, Constants.TAB_POPUP[3][i]));
        }
    }

    /**
     * Needs to run after inflation and before any tab click, because showPop uses the popView and
     * screenAdapter built here. The context must be an Activity, since the dim background is added
     * to its window. Tapping the popup's root view dismisses it.
     */
    public void initPop(final Context context) {
        this.context = context;
        popView = Utils.getInflater().inflate(R.layout.layout_popup_screen, null);
        rvPop = (RecyclerView) popView.findViewById(R.id.list_view_popup_window);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        screenAdapter = new PopScreenAdapter();
        rvPop.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(Utils.getContext(),
                LinearLayoutManager.VERTICAL, false);
        rvPop.setLayoutManager(manager);
        rvPop.setAdapter(screenAdapter);

        // item uses the same 0–4 numbering as showPop and picks which stored selection to replace.
        // A "全部" label restores the tab's default title in gray, and any other label is shown in
        // blue. All five selections are then reported together and the popup closes.
        screenAdapter.setOnItemClickListener(new PopScreenAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String label, int item, ScreenLabelBean bean) {
                switch (item) {
                    case 0:
                        screen1 = bean;
                        if ("全部".equals(label)) {
                            tvSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                                    .colorGray6));
                            tvSale.setText("售卖");
                        } else {
                            tvSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                                    .colorBlueNew));
                            tvSale.setText(label);
                        }
                        break;

                    case 1:
                        screen2 = bean;
                        if ("全部".equals(label)) {
                            tvArea.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                                    .colorGray6));
                            tvArea.setText("区域");
                        } else {
                            tvArea.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                                    .colorBlueNew));
                            tvArea.setText(label);
                        }
                        break;

                    case 2:
                        screen3 = bean;
                        if ("全部".equals(label)) {
                            tvSalePrice.setTextColor(ContextCompat.getColor(Utils.getContext(),
                                    R.color.colorGray6));
                            tvSalePrice.setText("总价");
                        } else {
                            tvSalePrice.setTextColor(ContextCompat.getColor(Utils.getContext(),
                                    R.color.colorBlueNew));
                            tvSalePrice.setText(label);
                        }
                        break;

                    case 3:
                        screen4 = bean;
                        if ("全部".equals(label)) {
                            tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                                    .colorGray6));
                            tvType.setText("类型");
                        } else {
                            tvType.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color
                                    .colorBlueNew));
                            tvType.setText(label);
                        }
                        break;

                    case 4:
                        screen5 = bean;
                        ivSort.setTag(label);
                        sortPosition = position;
                        break;
                }

                // Sale-state ids below 3 pass through as text and ids of 3 or more gain one, so id
                // 3 is sent as "4". Price ids drop by one, so id 3 is sent as "2". Area and type
                // ids pass through. Id 0 in any of these four becomes an empty string, and sort
                // sends screen5's id.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item,
                            screen1.getId() == 0 ? "" : StringUtils.getString(screen1.getId() + (screen1.getId() < 3 ? 0
                                    : 1)),
                            screen2.getId() == 0 ? "" : StringUtils.getString(screen2.getId()),
                            screen3.getId() == 0 ? "" : StringUtils.getString(screen3.getId() - 1),
                            screen4.getId() == 0 ? "" : StringUtils.getString(screen4.getId()),
                            screen5.getId());
                }

                popupWindow.dismiss();
            }
        });

        // Created once and attached to the Activity's content with a top margin of 155dp on
        // Lollipop and later, or 131dp on earlier versions, so the bar above stays uncovered. It
        // starts hidden, showPop shows it, dismissal hides it, and tapping it dismisses the popup.
        if (popBg == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                    .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            popBg = new View(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutParams.setMargins(0, DensityUtil.dip2px(Utils.getContext(), 155), 0, 0);
            } else {
                layoutParams.setMargins(0, DensityUtil.dip2px(Utils.getContext(), 131), 0, 0);
            }
            popBg.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color
                    .colorPopBg));
            popBg.setVisibility(GONE);
            ((Activity) context).getWindow().addContentView(popBg, layoutParams);
            popBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Flags 0–3 turn that tab's arrow blue and give the adapter the tab's list, its current text
     * and the flag. The sort flag passes the label kept in ivSort's tag instead. An unknown flag
     * loads nothing new but still shows the window.
     */
    private void showPop(int flag) {
        switch (flag) {
            case 0:
                tvSale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                        .home_btn_more_blue, 0);
                screenAdapter.setData(list1, tvSale.getText().toString(), flag);
                break;

            case 1:
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                        .home_btn_more_blue, 0);
                screenAdapter.setData(list2, tvArea.getText().toString(), flag);
                break;

            case 2:
                tvSalePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                        .home_btn_more_blue, 0);
                screenAdapter.setData(list3, tvSalePrice.getText().toString(), flag);
                break;

            case 3:
                tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_btn_more_blue,
                        0);
                screenAdapter.setData(list4, tvType.getText().toString(), flag);
                break;

            case 4:
                screenAdapter.setData(list5, (String) ivSort.getTag(), flag);
                break;
        }

        if (popBg != null) {
            popBg.setVisibility(VISIBLE);
        }

        // Built on the first call with a height of 300dp and focus enabled, then reused for every
        // tab. Outside touches are enabled together with a background drawable so a tap outside
        // can close it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(Utils.getContext(), 300), true);
            //解决输入法盖住view的情况
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_RESIZE);
            // 设置PopupWindow可触摸
            popupWindow.setTouchable(true);
            // 设置PopupWindow外部区域是否可触摸
            popupWindow.setOutsideTouchable(true);
            Drawable drawable = new BitmapDrawable(Utils.getContext().getResources(), (Bitmap)
                    null);
            popupWindow.setBackgroundDrawable(drawable);
            // Every dismissal, however it is triggered, resets all four tab arrows to grey and
            // hides the dim background.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    tvSale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                            .home_btn_more_grey, 0);
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                            .home_btn_more_grey, 0);
                    tvSalePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                            .home_btn_more_grey, 0);
                    tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap
                            .home_btn_more_grey, 0);

                    if (popBg != null) {
                        popBg.setVisibility(GONE);
                    }
                }
            });
        }

        popupWindow.showAsDropDown(line1);
    }

    /**
     * The area tab opens its popup only when list2 holds more than the placeholder entry.
     * Otherwise it asks the host through OnCityListClickListener, which can supply the list with
     * setCityList(list, true).
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sale_state) {
            showPop(0);
        } else if (v.getId() == R.id.tv_area) {
            if (list2.size() > 1) {
                showPop(1);
            } else {
                if (onCityListClickListener != null) {
                    onCityListClickListener.onClick();
                }
            }
        } else if (v.getId() == R.id.tv_sale_price) {
            showPop(2);
        } else if (v.getId() == R.id.tv_type) {
            showPop(3);
        } else if (v.getId() == R.id.rl_sort) {
            showPop(4);
        }
    }

    /**
     * Replaces the area options. When show is true it opens the area popup at once, which requires
     * initPop to have run.
     */
    public void setCityList(List<ScreenLabelBean> list, boolean show) {
        this.list2 = list;
        if (show) {
            showPop(1);
        }
    }

    /**
     * Sets the sale-state selection without changing the tab text; id must be a valid index into
     * Constants.TAB_POPUP[0].
     */
    public void setSellState(int id) {
        screen1 = new ScreenLabelBean(0, id, Constants.TAB_POPUP[0][id]);
    }

    /**
     * Maps the sale-state id to a request value: 1 gives "1,2", 2 gives "3", 3 gives "4,5", and
     * any other id gives an empty string. This is a different mapping from the single value the
     * listener receives for the same id.
     */
    public String getSellState() {
        return screen1.getId() == 1 ? "1,2" : screen1.getId() == 2 ? "3" :
                screen1.getId() == 3 ? "4,5" : "";
    }

    public String getCity() {
        return screen2.getId() == 0 ? "" : StringUtils.getString(screen2.getId());
    }

    /**
     * Uses the same derivation as the listener, the price id minus one or empty for id 0, so id 1
     * returns "0".
     */
    public String getPrice() {
        return screen3.getId() == 0 ? "" : StringUtils.getString(screen3.getId() - 1);
    }

    /**
     * Logs and returns the lower bound stored for the current price id.
     */
    public String getMinPrice() {
        LogUtils.i("minPrice[screen3.getId()] = " + minPrice[screen3.getId()]);
        return minPrice[screen3.getId()];
    }

    /**
     * Logs and returns the upper bound for the current price id, read from the same index as
     * getMinPrice.
     */
    public String getMaxPrice() {
        LogUtils.i("maxPrice[screen3.getId()] = " + maxPrice[screen3.getId()]);
        return maxPrice[screen3.getId()];
    }

    public String getType() {
        return screen4.getId() == 0 ? "" : StringUtils.getString(screen4.getId());
    }

    /**
     * Returns the list position recorded by the adapter callback, not the screen5 id that the
     * listener receives.
     */
    public int getSort() {
        return sortPosition;
    }

    public void setOnCityListClickListener(OnCityListClickListener onCityListClickListener) {
        this.onCityListClickListener = onCityListClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called after each popup selection with the number of the tab that changed and the current
     * value of every filter.
     */
    public interface OnItemClickListener {
        void onClick(int item, String sellState, String city, String price, String type, int
                sort);
    }

    public interface OnCityListClickListener {
        void onClick();
    }
}
