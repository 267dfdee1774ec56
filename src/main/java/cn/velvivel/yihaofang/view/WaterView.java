/*
 * Draws a circle and two sine-shaped water waves clipped to a circle. The water level is held in
 * up, in pixels above the bottom, and the wave phase in move. onMeasure forces a square of side
 * len and sizes the wave arrays, and onSizeChanged places the background circle. The public
 * methods change up and move from Timer threads or a ValueAnimator and request redraws with
 * postInvalidate. onDetachedFromWindow cancels every timer they started.
 */
package cn.velvivel.yihaofang.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 水波进度圈
 */

public class WaterView extends View {
    private float radius = 260;
    // 水的颜色
    private int ballColor;
    // 圆的半径
    private float mRadius;
    /**
     * 圆和水的画笔
     */

    private Paint roundPaint, waterPaint;

    /**
     * 圆环宽度
     */
    private float mRoundWidth;
   
    private RectF mRectF;
    // 水波的移动量
    private int move;
    // 上升或者下降的高度
    private float up;
    // 水浪的坐标
    private float[] firstWaterLine;
    // 第2条水浪坐标
    private float[] secondWaterLine;
    // 边长（宽高中较小的）
    private int len;
    // 中心x坐标
    private int mCenterX;
    // 中心y坐标
    private int mCenterY;
    // 宽
    private int width;
    // 高
    private int height;
    // 位图对象
    private Bitmap bitmap;
    // 位图画布
    private Canvas bitmapCanvas;
    /**
     * In change(), state 1 means the level is falling toward 0 and state 2 means it is rising to
     * the target.
     */
    public int state = 1;
    /**
     * Only change()'s timer sets this true, and it clears it on finishing; change2 checks it but
     * never sets it.
     */
    private boolean isRunning;
    // 已启动的计时器, 离开窗口时全部停止
    private List<Timer> timers = new ArrayList<>();

    /**
     * This is the only constructor, so the view is built from XML or with an AttributeSet.
     */
    public WaterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        waterPaint = new Paint();
        waterPaint.setAntiAlias(true);
        waterPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlueNew));
        initPaint(context);
    }

    // 初始化
    private void initPaint(Context context) {
        roundPaint = new Paint();
        roundPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorWater));
        roundPaint.setAntiAlias(true);

    }

    // 尺寸变化
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 设置圆心

        mCenterX = w / 2;
        // mRoundWidth is never assigned, so it stays 0 and mRadius equals min. For example,
        // 300×300 gives a center of (150,150) and a radius of 150.
        mCenterY = h / 2;
        // 设置半径（取长宽值最小的）
        int min = Math.min(mCenterX, mCenterY);
        // 减去圆环宽度的一半
        mRadius = min - mRoundWidth / 2;
        mRectF = new RectF(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
    }

    /**
     * The spec sizes are used regardless of mode. A 400×300 offer becomes 300×300, with one wave
     * value per pixel column.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        len = Math.min(width, height);
        // 获取2波的坐标并且分别存起来
        firstWaterLine = new float[len];
        secondWaterLine = new float[len];
        // 宽高都取较小的值
        setMeasuredDimension(len, len);
    }

    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mCenterX, mCenterY, mRadius, roundPaint);
        // cycleFactorW 波的w
        float mCycleFactorW = (float) (2 * Math.PI / len);
        // 计算每个波的坐标
        for (int i = 0; i < len; i++) {
            // The first wave has amplitude 10 and the second amplitude 15 with a 10-radian offset.
            // Subtracting up raises both, and each move step shifts the phase by one radian.
            firstWaterLine[i] = (float) (10 * Math.sin(mCycleFactorW * i + move) - up);

        }
        for (int i = 0; i < len; i++) {
            secondWaterLine[i] = (float) (15 * Math.sin(mCycleFactorW * i + move + 10) - up);

        }
        // 圈内路径
        Path path = new Path();
        // 绘制之前重置下路径
        path.reset();
        // 添加圆形区域，以及画布方向
        float clipRadius = len / 2;
        // The clip circle is centered at len/2, so it matches the drawn circle only while the view
        // is square. The clip is set before save(), so restore() undoes only the translate.
        path.addCircle(len / 2, len / 2, clipRadius, Path.Direction.CCW);
        // 设置剪切区域
        canvas.clipPath(path);
        // 保存当前画布状态
        canvas.save();
        // 移动坐标系到底部
        canvas.translate(0, len);
        // After the translate, y is measured from the bottom. With len 300 and up 120, the surface
        // sits near y=180 ±10 in view coordinates, and each column is filled down past the bottom,
        // where the clip trims it.
        for (int i = 0; i < len; i++) {
            canvas.drawLine(i, firstWaterLine[i], i, len, waterPaint);
        }
        for (int i = 0; i < len; i++) {
            canvas.drawLine(i, secondWaterLine[i], i, len, waterPaint);
        }
        // 恢复保存的画布状态
        canvas.restore();

    }

    /**
     * After 500 ms, every 50 ms, the level first drops by 10 down to 0, then rises by 10 to
     * trueAngle and stops. Starting from 0 with a target of 95, the first tick clamps to 0, then
     * the level rises 10, 20, … 90, and 100 is clamped to 95.
     */
    public void change(final int trueAngle) {
        if (!isRunning) {
            final Timer timerr = new Timer();
            timers.add(timerr);
            timerr.schedule(new TimerTask() {
                @Override
                public void run() {
                    switch (state) {
                        case 1:
                            isRunning = true;
                            up = up - 10;
                            if (up <= 0) {
                                up = 0;
                                state = 2;

                            }
                            break;
                        case 2:
                            up = up + 10;

                            if (up >= trueAngle) {
                                up = trueAngle;
                                state = 1;
                                isRunning = false;
                                // The finished timer stays in timers until detach, so it is
                                // cancelled again there.
                                timerr.cancel();
                            }

                            break;
                    }
                    postInvalidate();

                }
            }, 500, 50);
        }
    }
    // 移动
    public void change2(final int trueAngle) {
        // Animates up from 0 to trueAngle over one second while this timer moves the phase every
        // 300 ms after 700 ms, until the view leaves its window.
        if (!isRunning) {
            // The animator updates up on the main thread while the timer below advances the phase
            // on its own thread.
            lineAniamtion(trueAngle);
            final Timer timerr = new Timer();
            timers.add(timerr);
            timerr.schedule(new TimerTask() {
                @Override
                public void run() {
                    move = move + 1;
                    if (up >= trueAngle) {
                        up = trueAngle;
                    }
                    postInvalidate();
                }
            }, 700, 300);
        }
    }

    /**
     * Moves only the phase, every 400 ms after one second, and leaves up unchanged, until the view
     * leaves its window.
     */
    public void moveWaterLine() {
        Timer timer = new Timer();
        timers.add(timer);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                move++;
                postInvalidate();

            }
        }, 1000, 400);
    }
    // 移动并固定水位高度
    public void moveWaterLine(final int trueAngle) {
        // Every 350 ms after one second, this advances the phase and resets up to trueAngle, so
        // the level holds there against other writers.
        Timer timer = new Timer();
        timers.add(timer);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                move++;
                up = trueAngle;
                postInvalidate();

            }
        }, 1000, 350);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Every timer started by change, change2 or moveWaterLine is cancelled. Clearing isRunning
        // lets change and change2 start again after the view is reattached.
        for (Timer timer : timers) {
            timer.cancel();
        }
        timers.clear();
        isRunning = false;
    }

    // 动画效果
    public void lineAniamtion(float l) {

        // The animator runs from 0 to l over one second, and each frame writes up and requests a
        // redraw.
        ValueAnimator animator = ValueAnimator.ofFloat(0, l);
        animator.setDuration(1000).start();
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {

            }

            public void onAnimationEnd(Animator animator) {

            }

            public void onAnimationCancel(Animator animator) {

            }

            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                up = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });

    }
}
