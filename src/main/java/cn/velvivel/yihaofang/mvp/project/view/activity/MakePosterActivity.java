/*
 * Builds a shareable property poster: the presenter returns a list of poster templates, and each
 * chosen template image is downloaded on a background task and drawn onto a 750 px wide canvas. A
 * white footer on that canvas carries the member's name, phone number and a QR code for the
 * property's share page. The finished bitmap is kept in the icon field, and the share, full-size
 * view and save buttons all require it to be non-null. Each download task sets the shared progress
 * dialog field and dismisses it when it finishes. initListener uses view fields set in initView,
 * so those must be found before onCreate calls it.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.MakePosterAdapter;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.PosterBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.DetailsPosterModel;
import cn.velvivel.yihaofang.mvp.project.presenter.DetailsPosterPresenter;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.PictureUtils;
import cn.velvivel.yihaofang.utils.QRCodeUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.ProgressDialog;
import cn.velvivel.yihaofang.view.ShareDialog;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SocializeImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description: 制作海报
 */
public class MakePosterActivity extends BaseMvpActivity<DetailsPosterPresenter, DetailsPosterModel> implements ProjectContract.IProjectPosterView {

    /**
     * 成员变量
     */
    private ImageView ivPoster;
    private int pageNum = 0;
    private int pageSize = 10;
    private int lastVisibleItem;
    private FastJsonRequest<PosterBean> posterBeanFastJsonRequest;
    private Intent intent;
    private int propertyID;
    private String propertyName;
    /**
     * Last finished poster; it stays null until the first download has been drawn, and every
     * button handler checks it before use.
     */
    private Bitmap icon;
    private RecyclerView rvPoster;
    private MakePosterAdapter adapter;
    private Dialog dialog;
    private Dialog loadingDialog;
    private TextView tvLookPic, tvSaveLocation;
    private RelativeLayout rlShare;
    private LinearLayout llShare;
    private SocializeImageView socializeImageView1;
    private SocializeImageView socializeImageView2;
    private SocializeImageView socializeImageView3;
    private TextView tvCancel;
    /**
     * Share payload built from icon when the toolbar button is tapped; both WeChat branches in
     * onClick send this value.
     */
    private UMImage image;
    private TextView tvCopy;
    private List<PosterBean> data;
    private Handler handler;
    private WeakReference<Handler> weakReference;
    /**
     * Request code sent with the storage permission request from the save button.
     */
    private int REQUEST_CODE = 234;
    /**
     * Most recently started download; onDestroy cancels only this task, because each thumbnail tap
     * replaces the reference.
     */
    private MyTask myTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("   ", "楼盘海报", "");
        // The toolbar's right-hand text view becomes the share button by taking an end drawable;
        // its click is wired in initListener.
        tvEdit.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_share,0);
        initListener();
        // The poster list arrives later in returnImage, which starts the first download.
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_poster;
    }


    @Override
    protected void initPresenter() {
        // Binds the presenter to this view and the model; requestData depends on this binding.
        mPresenter.setVM(this, mModel);
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (icon != null) {
                    // A fresh UMImage is built on each tap so it wraps the poster that is drawn at
                    // that moment.
                    image = new UMImage(MakePosterActivity.this, icon);
                    new ShareDialog(MakePosterActivity.this, image).show();
                } else {
                    ToastUtils.MyToastShort("请选择海报!");
                }
            }
        });

        //查看大图
        tvLookPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (icon != null) {
                    Intent intent = new Intent(MakePosterActivity.this, PosterLookBigImageActivity.class);
                    // The bitmap reaches the next screen through a static field of PictureUtils,
                    // not through the intent.
                    PictureUtils.poster = icon;
                    startActivity(intent);
                } else {
                    ToastUtils.MyToastShort("请选择海报!");
                }

            }
        });

        //保存到本地
        tvSaveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (icon != null) {
                    // The save work is posted as a Runnable to the Handler created in initData
                    // instead of running directly in the click.
                    weakReference.get().post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.i("开始保存");
                            int result = ContextCompat.checkSelfPermission(MakePosterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // Zero is PERMISSION_GRANTED. When the user already refused once, a
                            // toast is shown first; the permission dialog then opens, and this
                            // tap does not save.
                            if (result != 0) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(MakePosterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ToastUtils.MyToastShort("您已禁止该权限，需要重新开启。");
                                }
                                ActivityCompat.requestPermissions(MakePosterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                            } else {
                              // saveImageToGallery reports success as a boolean, and that choice
                              // picks which toast is shown.
                              boolean isSaveSuccess=HttpImageUtils.saveImageToGallery(MakePosterActivity.this,icon);
                              if(isSaveSuccess){
                                  ToastUtils.MyToastShort("保存成功在ehaofang文件夹!");
                              }else {
                                  ToastUtils.MyToastShort("保存失败!");
                              }
                            }
                        }
                    });

                } else {
                    ToastUtils.MyToastShort("请选择海报!");
                }
            }
        });

        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed overlay outside the panel hides the share panel, the same as
                // Cancel.
                rlShare.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlShare.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 找到控件
     */
    @Override
    protected void initView() {
        ivPoster = (ImageView) findViewById(R.id.iv_poster);
        rvPoster = (RecyclerView) findViewById(R.id.rv_poster);

        tvLookPic = (TextView) findViewById(R.id.tv_look_big_pic);
        tvSaveLocation = (TextView) findViewById(R.id.tv_save_to_location);
        rlShare = (RelativeLayout) findViewById(R.id.rl_share);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        socializeImageView1 = (SocializeImageView) findViewById(R.id.socialize_image_view_01);
        socializeImageView2 = (SocializeImageView) findViewById(R.id.socialize_image_view_02);
        socializeImageView3 = (SocializeImageView) findViewById(R.id.socialize_image_view_03);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        socializeImageView1.setOnClickListener(this);
        socializeImageView2.setOnClickListener(this);
        // Only the first two share targets get a click listener; the third icon and the copy text
        // stay hidden.
        socializeImageView3.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);
        initRv();

    }

    private void initRv() {
        adapter = new MakePosterAdapter(Glide.with(this));
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPoster.setHasFixedSize(true);
        rvPoster.setLayoutManager(manager);
        rvPoster.setAdapter(adapter);
        // The first thumbnail starts selected, which matches returnImage downloading data.get(0)
        // first.
        adapter.setCheck(0);
        adapter.setOnPosterClickListener(new MakePosterAdapter.OnPosterClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position indexes into data, the list handed to adapter.setData, and the image
                // host prefix is prepended to the relative path.
                String url = ApiUtils.URL_IMG_SEVEN_CLOUD + data.get(position).getImageUrl();
                // A new task is created on each tap because an AsyncTask instance can execute only
                // once.
                myTask = new MyTask();
                myTask.execute(url);
            }
        });
    }

    /**
     * Draws the final poster into icon and shows it in ivPoster; it touches a view, so it runs on
     * the main thread from MyTask.onPostExecute.
     */
    private void drawNewBitmap(Bitmap bitmap) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        // 海报缩放到750宽，底部留出信息栏
        int width = 750;
        // The poster keeps the source aspect ratio at a fixed 750 px width and adds 100*ratio px
        // below for the footer. For example, at ratio 1 a 1000x1500 source gives
        // 1500/1000*750 + 100 = 1225 px.
        int height = (int) ((float) bHeight / bWidth * width + 100 * getRATIO());
        // ARGB_8888 uses 4 bytes per pixel, so a 750x1225 poster holds about 3.7 MB.
        icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        // The draw filter turns on antialiasing and bitmap filtering for every draw on this
        // canvas, including the scaled photo and the QR code.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);

        //画背景
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorWhite));//设置画笔颜色为白色
        // The white footer covers the bottom 100*ratio px; at ratio 1 with height 1225 it spans y
        // 1125 to 1225.
        canvas.drawRect(0f, height - 100 * getRATIO(), width, height, p);//画白色矩形区域

        //画二维码
        Bitmap dst = getUniCodeWithIcon();

        // The QR code sits in the bottom-right corner, inset 8*ratio from the right edge and
        // 10*ratio from the bottom.
        float dst_left = width - dst.getWidth() - 8 * getRATIO();
        float dst_top = height - dst.getHeight() - 10 * getRATIO();
        canvas.drawBitmap(dst, dst_left, dst_top, paint);

        //画图片
        Rect rect = new Rect(0, 0, bWidth, bHeight);
        // The template is scaled into the area above the footer; the height formula keeps the
        // source aspect ratio, apart from truncation by the int casts.
        Rect rect1 = new Rect(0, 0, width, (int) (height - 100 * getRATIO()));
        canvas.drawBitmap(bitmap, rect, rect1, paint);


        // Text sizes scale with ratio, so at ratio 1.44 the name is drawn at 40 px and the phone
        // number at 28 px.
        TextPaint textPaintName = myTextPaint(R.color.colorDefaultText, (int) (28 * getRATIO()));
        TextPaint textPaintPhone = myTextPaint(R.color.colorDefaultText, (int) (20 * getRATIO()));
        myTextPaint(R.color.colorDefaultText, (int) (12 * getRATIO()));

        //画名字

        canvas.drawText(IDUtils.getName(), 20 * getRATIO(), height - 60 * getRATIO(), textPaintName);
        //画电话
        canvas.drawText(IDUtils.getPhone(), 20 * getRATIO(), height - 20 * getRATIO(), textPaintPhone);

        //画扫我查看或详情
        canvas.drawText("扫我查看", width - textPaintPhone.measureText("扫我查看") - 15 * getRATIO() - dst.getWidth(), height - dst.getWidth() / 2 - 15 * getRATIO(), textPaintPhone);
        // Both captions end 15*ratio px left of the QR code; their baselines sit 15*ratio above
        // and 8*ratio below a point that is half the QR width up from the bottom.
        canvas.drawText("更多详情", width - textPaintPhone.measureText("更多详情") - 15 * getRATIO() - dst.getWidth(), height - dst.getWidth() / 2 + 8 * getRATIO(), textPaintPhone);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        // The composed bitmap replaces the preview, and from this point the buttons can act on it.
        ivPoster.setImageBitmap(icon);

    }

    private Bitmap getUniCodeWithIcon() {
        // The QR code encodes the share URL with the property and member IDs at 80*ratio px
        // square; when the intent lacked propertyID, 0 is encoded.
        Bitmap bitmapCode = QRCodeUtils.generateBitmap(ApiUtils.URL_PROJECT_DETAIL_SHARE + "propertyID=" + propertyID + "&memberId=" + IDUtils.getMemberID(), (int) (80 * getRATIO()), (int) (80 * getRATIO()));
        //生成logo
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        //返回logo和二维码合成的图片
        return QRCodeUtils.addLogo(bitmapCode, logo);
    }

    /**
     * Returns a bold paint at 25*ratio px with a random opaque colour; nextInt(255) gives each
     * channel a value from 0 to 254.
     */
    public TextPaint myTextPaint() {
        int TEXT_SIZE = 25;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        TEXT_SIZE = Math.round(TEXT_SIZE * getRATIO());
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Random rand = new Random();
        textPaint.setColor(Color.argb(255, rand.nextInt(255), rand.nextInt(255), rand.nextInt(255)));
        return textPaint;
    }

    /**
     * The colour resource is resolved through the application context, and size is used as pixels
     * with no scaling.
     */
    public TextPaint myTextPaint(int colorId, int size) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setTextSize(size);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(ContextCompat.getColor(Utils.getContext(), colorId));
        return textPaint;
    }

    /**
     * x and y are scaled by ratio, and the text wraps within width minus twice the scaled x at 1.5
     * line spacing; the canvas translation is not undone, so later draws on that canvas stay
     * offset unless the caller saves and restores it.
     */
    public void drawText(Canvas canvas, TextPaint Paint, String textString, int x, int y, int width) {
        int start_x = Math.round(x * getRATIO());
        int start_y = Math.round(y * getRATIO());
        StaticLayout staticLayout = new StaticLayout(textString, Paint, width - start_x * 2, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.0f, false);
        canvas.translate(start_x, start_y);
        staticLayout.draw(canvas);
    }

    /**
     * Scale factor against a 750x1234 design screen, taking the smaller axis so layouts fit both
     * ways; 1080x1920 gives min(1.44, 1.556) = 1.44. It is read fresh from the display metrics on
     * every call.
     */
    private float getRATIO() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int Height = displayMetrics.heightPixels;
        float wRATIO = screenWidth / 750f;
        float hRATIO = Height / 1234F;
        return Math.min(wRATIO, hRATIO);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        propertyName = intent.getStringExtra("propertyName");
        // A missing extra yields 0, and that 0 then goes into both the list request and the QR
        // URL.
        propertyID = intent.getIntExtra("propertyID", 0);
        data = new ArrayList<>();
        handler = new Handler();
        // The save click posts through this reference; the handler field itself keeps the Handler
        // strongly reachable.
        weakReference = new WeakReference<Handler>(handler);

    }


    /**
     * Writes icon as a PNG into a dalvinia folder on external storage, named propertyName + "pic"
     * + (checked index + 1), so the first template gives "<name>pic1.png"; an existing file with
     * that name is replaced. It needs icon and dialog to be set.
     */
    public void saveBitmap() {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dalvinia";//文件路径
       File file = new File(sdPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File f = new File(sdPath, propertyName + "pic" + (adapter.checkedItem() + 1) + ".png");
        f.setWritable(true);
        f.setReadable(true);
        try {
            if (f.exists()) {
                f.delete();
                f.createNewFile();
            } else {
                f.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so Android ignores the quality value of 90 for this format.
            icon.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            LogUtils.i("保存成功了");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.i("文件没找到");
            ToastUtils.MyToastShort("保存失败:文件没找到");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.i("io异常");
            ToastUtils.MyToastShort("保存失败:IO异常");
            return;
        } finally {
            LogUtils.i("完成了");
            // The finally block dismisses the dialog even when a catch returns early, so the
            // failure toast shows with no spinner.
            dialog.dismiss();
        }

        try {
            // Also inserts the file into the MediaStore image collection so it appears in gallery
            // apps.
            MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), f.getName(), null);
        } catch (FileNotFoundException e) {
            ToastUtils.MyToastShort("保存失败:文件未找到");
            e.printStackTrace();
        }

        // The scanner broadcast asks the media scanner to index the exact file path that was just
        // written.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + f.getAbsolutePath())));
        ToastUtils.MyToastShort("已保存在:" + f.getAbsolutePath());
        dialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        // Both share targets hide the panel, show a loading dialog and send image; onPause
        // dismisses that dialog when the share app comes to the front.
        switch (view.getId()) {
            //微信好友
            case R.id.socialize_image_view_01:
                rlShare.setVisibility(View.GONE);
                loadingDialog = ProgressDialog.createLoadingDialog(this, "加载中...");
                loadingDialog.show();
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .share();
                break;
            //微信朋友圈
            case R.id.socialize_image_view_02:
                rlShare.setVisibility(View.GONE);
                loadingDialog = ProgressDialog.createLoadingDialog(this, "加载中...");
                loadingDialog.show();
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .share();
                break;

        }
    }

    public void requestData() {
        // The property ID is sent as a string; the result comes back through returnImage or
        // showErrorTip.
        mPresenter.loadPropertyImageBeanRequest(propertyID + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loading dialog is cleared on pause so it does not stay on screen after the user
        // returns from the share app.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share resources held for this activity.
        UMShareAPI.get(this).release();
        // The progress dialog is dismissed only when a task reference exists, because the dialog
        // field is set only by a task.
        if (myTask != null) {
            myTask.cancel(true);
            myTask=null;
            if (dialog != null) {
                dialog.dismiss();
            }
        }


    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnImage(ResponseBody<List<PosterBean>> propertyImageBean) {
        // When the response is not a success, nothing changes here and the list stays empty.
        if (propertyImageBean.isSuccess()) {
            List<PosterBean> posterBean = propertyImageBean.getData();
            int louPanHaiBaoCount = posterBean.size();
            // Items are appended, so repeated replies add up in data, while the count passed to
            // the adapter is the size of this reply alone.
            data.addAll(posterBean);
            adapter.setData(data, louPanHaiBaoCount);
            if (data != null && data.size() > 0) {
                // Downloads the first template at once so a poster appears without a tap.
                myTask = new MyTask();
                myTask.execute(ApiUtils.URL_IMG_SEVEN_CLOUD + data.get(0).getImageUrl());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to Umeng so its share flow can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Downloads a template image off the main thread and hands the bitmap back to drawNewBitmap on
     * the main thread.
     */
    class MyTask extends AsyncTask<String, String, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.createLoadingDialog(MakePosterActivity.this, "制作中...");
            // The dialog is not shown while the activity is finishing, because a dialog cannot
            // attach to a window that is going away.
            if (!isFinishing())
                dialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // params[0] is the full image URL built by the caller, and a null result is handled in
            // onPostExecute.
            return PictureUtils.getPoster(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                drawNewBitmap(bitmap);
            } else {
                ToastUtils.MyToastShort("制作失败!");
            }
            // This dismisses whatever the dialog field holds now, which after several taps is the
            // newest task's dialog.
            dialog.dismiss();
        }
    }


}
