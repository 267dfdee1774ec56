/*
 * Shows the new-user guide as a vertical RecyclerView filled by NewGuildLinesAdapter, under the
 * toolbar title "新手指引".
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.NewGuildLinesAdapter;
import cn.velvivel.yihaofang.base.BaseMvpActivity;

public class NewGuideActivity extends BaseMvpActivity {

    private NewGuildLinesAdapter adapter;
    private RecyclerView rvNewGuildLines;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_guidelines;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        setToolbarTitle("", "新手指引", "");
    }

    @Override
    protected void initView() {
        rvNewGuildLines = (RecyclerView) findViewById(R.id.rv_new_guildlines);
        initRecyclerView();
    }

    @Override
    public void onClick(View view) {

    }

    private void initRecyclerView() {
        adapter = new NewGuildLinesAdapter();
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip some re-measuring.
        rvNewGuildLines.setHasFixedSize(true);
        // A plain vertical list, not reversed, so the first item appears at the top.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false);
        rvNewGuildLines.setLayoutManager(manager);
        rvNewGuildLines.setAdapter(adapter);
    }

}
