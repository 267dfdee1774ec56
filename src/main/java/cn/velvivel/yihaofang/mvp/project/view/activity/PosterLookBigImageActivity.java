/*
 * Shows one poster bitmap full screen under a transparent toolbar that a tap on the image hides or
 * shows. The bitmap does not come through the intent. It is read from the static
 * PictureUtils.poster, which the opener has to set before starting this screen and which finish
 * clears again. initView displays the poster field that initData fills, so it relies on initData
 * running first.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ToolbarActivity;
import cn.velvivel.yihaofang.utils.PictureUtils;

import me.iwf.photopicker.widget.TouchImageView;

public class PosterLookBigImageActivity extends ToolbarActivity {

    private TouchImageView ivImg;
    private Intent intent;
    private String img;
    private int imgId;
    private Bitmap poster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is empty and the back text is spaces; the back arrow is then switched to a
        // white icon.
        setToolbarAttribute("", "    ");
        // The toolbar, its bottom line and the status bar are all painted transparent so the image
        // shows behind them.
        setToolbarTransparent();
        tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back_white, 0, 0, 0);
        initListener();
    }

    private void setToolbarTransparent() {
        toolbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        toolbarLine.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    private void initListener() {
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the toolbar between GONE and VISIBLE; nothing happens when
                // toolbar is null.
                if (toolbar != null)
                    if (toolbar.isShown()) {
                        toolbar.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                    }
            }
        });

        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PosterLookBigImageActivity.this.finish();
            }
        });
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_poster_look_big_image);
    }

    @Override
    protected void initView() {
        ivImg = (TouchImageView) getView(R.id.iv_img);
        ivImg.setImageBitmap(poster);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Only the reference is copied here; the bitmap itself stays reachable through
        // PictureUtils until finish clears it.
        poster = PictureUtils.poster;
    }

    @Override
    public void finish() {
        // Clearing the static field drops its hold on the bitmap. The back listener above also
        // ends here, since it calls finish.
        PictureUtils.poster = null;
        super.finish();
    }
}
