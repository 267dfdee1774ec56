/*
 * Shows a swipeable full-screen gallery of image URLs passed in the intent, starting at a chosen
 * index. A touch on an image opens a bottom menu whose only entry saves that image. Saving first
 * checks the external-storage write permission, and only with it granted renders the ImageView
 * into a bitmap and writes it to the gallery through HttpImageUtils. Without the permission it
 * either asks for it or shows a toast, and nothing is saved on that tap.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.PhotoPagerAdapter;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.BottomDialog;
import cn.velvivel.yihaofang.view.ProgressDialog;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LookImageActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private Uri uri;
    private List<String> list;
    private int item;
    private PhotoPagerAdapter adapter;
    private boolean icon;
    private Dialog progressDialog;
    private int REQUEST_CODE = 231;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        //得到传过来的图片Url
        uri = getIntent().getParcelableExtra("uri");
        //获得图片的list
        list = getIntent().getStringArrayListExtra("list");
        //获得从哪一个图片开始查看
        item = getIntent().getIntExtra("item", 0);

        // Defaults to false and is handed unchanged to the pager adapter.
        icon = getIntent().getBooleanExtra("icon", false);


        ivBack = (ImageView) findViewById(R.id.iv_back);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        //初始化图片适配器
        adapter = new PhotoPagerAdapter(Glide.with(this), list, icon);
        //设置适配器
        viewPager.setAdapter(adapter);

        //设置显示第几个
        if (list != null && item < list.size()) {
            // The index is applied only when the list exists and the index is below its size;
            // otherwise the pager opens on its first page.
            viewPager.setCurrentItem(item);
        }

        //关闭该页面
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The touched page's ImageView is passed on, so the saved picture is the one being viewed.
        adapter.setOnImageTouchListener(new PhotoPagerAdapter.OnImageTouchListener() {
            @Override
            public void onTouch(ImageView m, String url) {
                showSaveImage(m);
            }
        });
    }

    public void saveBitmap(ImageView imageView) {
        // With the drawing cache on, getDrawingCache returns a rendering of what the view
        // currently shows.
        imageView.setDrawingCacheEnabled(true);

        if (HttpImageUtils.saveImageToGallery(this, Bitmap.createBitmap(imageView.getDrawingCache
                ()))) {
            ToastUtils.MyToastShort("保存成功在ehaofang文件夹!");
        } else {
            ToastUtils.MyToastShort("保存失败!");
        }
        // The cache is turned off and destroyed whether or not the save succeeded.
        imageView.setDrawingCacheEnabled(false);
        imageView.destroyDrawingCache();
    }

    private ImageView ivBack;

    private void showSaveImage(final ImageView imageView) {
        List<String> list = new ArrayList<>();
        list.add("保存图片");
        BottomDialog bottomDialog = new BottomDialog(this, list);
        bottomDialog.showDialog(this);
        bottomDialog.setOnItemClickedListener(new BottomDialog.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Any menu position leads to the save path, since the menu has a single entry.
                int permissionCheck = ContextCompat.checkSelfPermission(LookImageActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // When a rationale is due, only a toast is shown; otherwise the system prompt
                    // is raised with request code 231.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(LookImageActivity
                            .this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.MyToastShort("您已禁止该权限，需要重新开启。");
                    } else {
                        ActivityCompat.requestPermissions(LookImageActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                    }
                } else {
                    // The image is written only when the permission is already granted at the time
                    // of the tap.
                    saveBitmap(imageView);
                }
            }
        });
    }

    private void showDialog() {
        progressDialog = ProgressDialog.createLoadingDialog(this, "保存中...");
        progressDialog.show();
    }

    private void dismissDialog() {
        // Clearing the field after dismissing makes a second call do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
