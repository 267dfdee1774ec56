/*
 * Turns AppBarLayout scroll offsets into UI reactions in one of two modes, chosen by whether
 * tvTitle is null. With no title view, for example after the no-argument constructor, each offset
 * is mapped to a State and the abstract onStateChanged fires only when that state differs from the
 * last one. With the views supplied, the visible height of the collapsing layout is compared with
 * its scrim trigger, and toolbar text and icons switch between white and default styling only when
 * the side changes. In the view mode this class never calls onStateChanged.
 */
package cn.velvivel.yihaofang.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private  CollapsingToolbarLayout collapsingLayout;
    private  TextView tvTitle;
    private  TextView tvBack;
    private  ImageView ivShare;
    private  CheckBox ivAttention;
    private int collapseColor;
    private int expandColor;
    /**
     * Starts at 0, which matches neither type, so the first offset on either side of the scrim
     * trigger applies a colour scheme.
     */
    private int textColorType = 0;
    private final int typeExpand = 1;
    private final int typeCollapse = 2;

    public  enum State {
        EXPANDED,
        COLLAPSED,
        IDLE,
        CENTER
    }

    public AppBarStateChangeListener() {
    }

    public AppBarStateChangeListener(CollapsingToolbarLayout collapsingLayout,
                                     TextView tvTitle,
                                     TextView tvBack,
                                     ImageView ivShare,
                                     CheckBox ivAttention
                                     ) {
        this.collapsingLayout = collapsingLayout;
        this.tvTitle = tvTitle;
        this.tvBack = tvBack;
        this.ivShare = ivShare;
        this.ivAttention = ivAttention;
    }


    /**
     * Starts as IDLE, so a first offset that falls in the IDLE range fires no callback.
     */
    private State mCurrentState = State.IDLE;
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A null tvTitle selects the State-callback path; any other value selects the
        // colour-switching path, which also uses collapsingLayout.
        if (tvTitle == null) {
            if (verticalOffset == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else if (Math.abs(verticalOffset) >= 316) {
                if (mCurrentState != State.CENTER) {
                    onStateChanged(appBarLayout, State.CENTER);
                }
                mCurrentState = State.CENTER;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        } else {
            // verticalOffset is zero or negative, so this is the part of the layout still visible,
            // e.g. height 600 and offset -450 leave 150. Below the trigger the collapsed colours
            // are applied, above it the expanded ones, and a height exactly at the trigger changes
            // nothing.
            int scrimHeight = collapsingLayout.getHeight() + verticalOffset;
            if (textColorType != typeCollapse && scrimHeight < collapsingLayout.getScrimVisibleHeightTrigger()) {
                textColorType = typeCollapse;
                setToolbarColor(false);
            } else if (textColorType != typeExpand && scrimHeight > collapsingLayout.getScrimVisibleHeightTrigger()) {
                textColorType = typeExpand;
                setToolbarColor(true);
            }
        }
    }

    /**
     * 真正进行颜色的设置
     */
    private void setToolbarColor(boolean b) {

        if(b){
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back_white,0,0,0);
            tvBack.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorWhite));
            tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorWhite));

            ivShare.setImageResource(R.mipmap.icon_share_white);
            ivAttention.setButtonDrawable(R.drawable.bg_attention_white);

        }else{
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back,0,0,0);
            tvBack.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorDefaultText));
            tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorDefaultText));

            ivShare.setImageResource(R.mipmap.icon_share);
            ivAttention.setButtonDrawable(R.drawable.bg_attention);

        }

    }

    /**
     * Called only from the null-tvTitle path, and only on a transition between states.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

}
