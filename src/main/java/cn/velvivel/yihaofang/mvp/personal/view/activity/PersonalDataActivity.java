/*
 * Shows the signed-in member's profile and lets the member replace their head picture. Name, sex,
 * phone, company, branch and code come from IDUtils and SpUtils. Picking "拍摄" or "从相册选择" asks for
 * permissions, then goes through the camera or gallery, a square crop and two presenter requests.
 * The first request uploads the cropped file and the second links the returned URL to the member;
 * returnHeadImageBean then stores the URL and redraws the avatar. The edit rows open editor
 * screens for a result, and EventBus UpdateMemberBean events refresh sex or name while the screen
 * is registered between initData and onDestroy.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.view.ChooseBranchNewActivity;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UploadImageBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.PersonalDataModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.PersonalDataPresenter;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AppUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.GetMemberInfoUtils;
import cn.velvivel.yihaofang.utils.GlideRoundTransform;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MIUIUtils;
import cn.velvivel.yihaofang.utils.PhotoUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.CommonDialog;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */

public class PersonalDataActivity extends BaseMvpActivity<PersonalDataPresenter,PersonalDataModel> implements PersonalContract.IPersonalDataView{

    private RelativeLayout rlIcon,rlName,rlSex,rlPhone,rlCompany,rlDoor,rlUnicode;
    private TextView tvName,tvSex,tvPhone,tvCompany,tvDoor,tvCode,tvCopy;
    private ImageView ivIcon;

    /**
     * Avatar URLs handed to LookImageActivity; entryValues and setPicToView keep exactly one entry
     * in it, an empty string when no avatar URL is stored.
     */
    private List<String> icons ;
    /**
     * Drawable id of the default head picture, chosen by sex in initData and used as the fallback
     * and placeholder image.
     */
    private int icon;

    /**
     * Request codes for the editor screens, matched in onActivityResult; REQUEST_SEX has no case
     * there, and sex changes reach the screen through onEvent with update type "5".
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_SEX = 2;
    private static final int REQUEST_PHONE = 3;

    /* 请求识别码 */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * These values must stay distinct from 1 to 3 so that the one switch in onActivityResult can
     * tell every request apart.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * The camera writes its full-size photo to this file, addressed through imageUri, which
     * showIconPop builds from fileUri.
     */
    private String filePath = Environment.getExternalStorageDirectory().getPath() + "/head.jpg";

    /**
     * The crop writes its output here, and uploadHead uploads this same file, so the upload only
     * makes sense after a successful crop.
     */
    private String fileCropPath = Environment.getExternalStorageDirectory().getPath() + "/crop_head.jpg";

    private Uri cropImageUri;

    /**
     * Set just before the camera starts and read again in the camera result branch, so it has to
     * hold its value while the camera screen is open.
     */
    private Uri imageUri;

    private File fileUri = new File(filePath);
    private File fileCropUri = new File(fileCropPath);

    /**
     * Pixel size of the cropped output, passed with aspect 1:1 so the avatar comes out square at
     * 1080 by 1080.
     */
    private int output_X = 1080;
    private int output_Y = 1080;

    private CommonDialog commonDialog;

    private Dialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter both the view and the model, which the later upload and head-image
        // requests need.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        rlIcon = findViewById(R.id.rl_icon);
        rlName = findViewById(R.id.rl_name);
        rlSex = findViewById(R.id.rl_sex);
        rlPhone = findViewById(R.id.rl_phone);
        rlUnicode = findViewById(R.id.rl_unicode);

        ivIcon = findViewById(R.id.iv_icon);

        tvName = findViewById(R.id.tv_name);
        tvSex = findViewById(R.id.tv_sex);
        tvPhone = findViewById(R.id.tv_phone);
        tvCompany = findViewById(R.id.tv_company);
        tvDoor = findViewById(R.id.tv_door);
        tvCode = findViewById(R.id.tv_unicode);
        tvCopy = findViewById(R.id.tv_copy);

        // The picture and its row react differently: tapping the image opens the full-size viewer,
        // and tapping the row opens the camera and gallery picker.
        ivIcon.setOnClickListener(this);
        rlIcon.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        tvDoor.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Must run before entryValues, which uses icon as the fallback image.
        icon = IDUtils.getSex().equals("女") ? R.mipmap.profile_img_head_woman : R.mipmap.profile_img_head_man;
        setToolbarTitle("  ", "个人资料", "");
        AppUtils.addActivity(this);
        entryValues();

        GetMemberInfoUtils mGetMemberInfoUtils = new GetMemberInfoUtils() {
            @Override
            public void toDo(NewLoginBean loginBean) {
                entryValues();
            }
        };
        mGetMemberInfoUtils.getInfo(this,"");

        // Starts delivery of UpdateMemberBean events to onEvent; the matching unregister is in
        // onDestroy.
        EventBusManager.register(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_icon:
                showIconPop();
                break;
            case R.id.iv_icon:
                Intent intent = new Intent(this, LookImageActivity.class);
                // The cast holds because entryValues always builds icons as an ArrayList; "item" 0
                // selects its single entry.
                intent.putStringArrayListExtra("list", (ArrayList<String>) icons);
                intent.putExtra("icon", true);
                intent.putExtra("item", 0);
                startActivity(intent);
                break;
            case R.id.rl_name:
                startActivityForResult(new Intent(this, EditNameActivity.class), REQUEST_NAME);
                break;

            case R.id.rl_sex:
                startActivityForResult(new Intent(this, EditSexActivity.class), REQUEST_SEX);
                break;

            case R.id.rl_phone:
                startActivityForResult(new Intent(this, EditPhoneActivity.class), REQUEST_PHONE);
                break;

            case R.id.tv_company:
                // Only non-agents are sent to branch selection from the company or branch field;
                // for agents the tap does nothing.
                if (!IDUtils.isAgent()) {
                    startActivity(new Intent(Utils.getContext(), ChooseBranchNewActivity.class));
                }
                break;
            case R.id.tv_door:
                if (!IDUtils.isAgent()) {
                    startActivity(new Intent(Utils.getContext(), ChooseBranchNewActivity.class));
                }
                break;
            case R.id.tv_copy:
                // Agents copy the code text to the clipboard; for others this label shows the
                // binding prompt set in entryValues and opens branch selection instead.
                if (IDUtils.isAgent()) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("code", tvCode.getText().toString()));
                    ToastUtils.MyToastShort(getResources().getString(R.string.toast_code_text_copy));
                } else {
                    startActivity(new Intent(Utils.getContext(), ChooseBranchNewActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        LogUtils.i("requestCode = " + String.valueOf(requestCode) + "resultCode = " + String.valueOf(resultCode));
        // Cancelled results are ignored, so an aborted camera, gallery or crop step leaves the
        // current avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:
                    tvName.setText(IDUtils.getName());
                    break;
                case REQUEST_PHONE:
                    tvPhone.setText(IDUtils.getPhone());
                    break;
                case CODE_GALLERY_REQUEST: {//相册点击回调

                    if (PhotoUtils.hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(
                                    this, "cn.velvivel.yihaofang.provider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);

                    } else {
                        Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                    }


                }
                break;
                case CODE_CAMERA_REQUEST: {//相机点击回调


                    // On MIUI the crop target is swapped for a MediaStore content URI, but only
                    // when its string contains the MIUI gallery marker.
                    if (MIUIUtils.isMIUI()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        if (cropImageUri.toString().contains("com.miui.gallery.open")) {
                            cropImageUri = PhotoUtils.getImageContentUri(this, new File(PhotoUtils.getRealFilePath(this, cropImageUri)));
                        }
                    } else {
                        cropImageUri = Uri.fromFile(fileCropUri);
                    }

                    // Crops the photo the camera wrote through imageUri into cropImageUri, again
                    // square at output_X by output_Y.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);


                }
                break;
                // The crop finished with RESULT_OK, so fileCropUri now holds the image to upload.
                case CODE_RESULT_REQUEST:
                    LogUtils.i("裁剪回调");
                    //获取图片对应地址，上传接口，成功后修改头像
                    uploadHead();

                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData so that events stop reaching a destroyed
        // activity.
        EventBusManager.unregister(this);
    }

    /**
     * Both loading hooks are empty, so presenter calls to them show nothing on this screen.
     */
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

    /***
     * 设置头像
     *
     * @param updateHeadBean 设置头像返回数据
     * @param txUrl 头像url
     */
    @Override
    public void returnHeadImageBean(NewStatusBean updateHeadBean, String txUrl) {
        // The dialog is closed first so that it goes away on both the success path and the failure
        // path.
        dialogDismiss();
        if (updateHeadBean.isSuccess()) {
            ToastUtils.MyToastShort("设置成功!");
            // Stored under "headImgUrl" so that entryValues and refreshSex show the new picture
            // later; the local "changeSex" broadcast tells registered receivers to refresh.
            SpUtils.putLoginInfoStr("headImgUrl", txUrl);
            LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(new Intent("changeSex"));
            Uri uri = Uri.parse(txUrl);
            //调用方法改img
            setPicToView(uri);
        } else {
            ToastUtils.MyToastShort("设置失败!");
        }
    }

    /***
     * 上传头像图片
     *
     * @param uploadImageBean 上传图片返回数据
     */
    @Override
    public void returnImageBean(UploadImageBean uploadImageBean) {
        // Response of the first step, the file upload; a success leads on to setHeadUri.
        String statas = uploadImageBean.getStatas();
        String message = uploadImageBean.getMessage();
        // The status arrives as the text "true"; null or any other value counts as failure and
        // shows the server message.
        if (statas != null && statas.equals("true")) {
            String pathUrls = uploadImageBean.getPathUrls();
            uploadImageBean.getFileNames();
            if (pathUrls != null) {

                // The returned relative path is prefixed with the image host base URL to form the
                // full address sent in the second request.
                setHeadUri(ApiUtils.URL_IMG_SEVEN_CLOUD + pathUrls);

            } else {
                // Success without a path ends the flow quietly: the dialog closes and no toast is
                // shown.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            ToastUtils.MyToastShort(message);
        }
    }

    /**
     * Redraws both the sex text and the avatar, because the fallback head picture depends on sex.
     */
    private void refreshSex() {
        LogUtils.i("refreshSex");
        tvSex.setText(IDUtils.getSex());
        GlideUtils.showImageViewToCircle(
                this, IDUtils.getSex().equals("女") ? R.mipmap.profile_img_head_woman : R.mipmap.profile_img_head_man,
                SpUtils.getLoginInfoStr("headImgUrl"), ivIcon, DensityUtil.dip2px(Utils.getContext(), 30));
    }

    /**
     * Avatar priority is headImgUrl, then wxHeadImgUrl, then the default drawable; for example, an
     * empty headImgUrl with a non-empty wxHeadImgUrl shows the second picture and leaves icons
     * holding only that URL.
     */
    private void entryValues() {
        tvName.setText(IDUtils.getName());
        tvSex.setText(IDUtils.getSex());
        icons = new ArrayList<>();
        if (!"".equals(SpUtils.getLoginInfoStr("headImgUrl"))) {
            GlideUtils.showImageViewToCircle(this, icon, SpUtils.getLoginInfoStr("headImgUrl"), ivIcon, DensityUtil.dip2px(Utils.getContext(), 30));
            icons.add(SpUtils.getLoginInfoStr("headImgUrl"));
        } else if (!"".equals(SpUtils.getLoginInfoStr("wxHeadImgUrl"))) {
            GlideUtils.showImageViewToCircle(this, icon, SpUtils.getLoginInfoStr("wxHeadImgUrl"), ivIcon, DensityUtil.dip2px(Utils.getContext(), 30));
            icons.add(SpUtils.getLoginInfoStr("wxHeadImgUrl"));
        } else {
            ivIcon.setImageResource(icon);
            icons.add("");
        }


        tvPhone.setText(IDUtils.getPhone());


        // Agents see their company, branch and code; others get the binding style and the binding
        // prompt in every one of these fields.
        if (IDUtils.isAgent()) {
            tvCompany.setText(SpUtils.getLoginInfoStr("company"));
            tvDoor.setText(SpUtils.getLoginInfoStr("branchName"));
            tvCode.setText(SpUtils.getLoginInfoStr("AgencyCode"));
        } else {
            tvCompany.setTextAppearance(Utils.getContext(), R.style.binding_branch);
            tvDoor.setTextAppearance(Utils.getContext(), R.style.binding_branch);
            tvCompany.setText(R.string.binding_branch_code);
            tvDoor.setText(R.string.binding_branch_code);

            tvCode.setText("");
            tvCopy.setText(R.string.binding_branch_code);
        }
    }

    private void showIconPop() {
        // Dialog positions follow this list order: 0 is the camera and 1 is the gallery, as
        // matched in onItemClicked.
        List<String> list = new ArrayList<>();
        list.add("拍摄");
        list.add("从相册选择");
        commonDialog = new CommonDialog(this, null, list);

        commonDialog.setOnItemClickedListener(new CommonDialog.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                switch (position) {
                    case 0:
                        // The camera path asks for both CAMERA and READ_EXTERNAL_STORAGE; if
                        // either is refused, only a toast appears.
                        requestPermissions(PersonalDataActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new RequestPermissionCallBack() {
                                    @Override
                                    public void granted() {
                                        if (PhotoUtils.hasSdcard()) {
                                            // Kept in a field so that the camera result branch
                                            // crops the same file the camera wrote.
                                            imageUri = PhotoUtils.getUriForFile(fileUri);
                                            PhotoUtils.takePicture(PersonalDataActivity.this, imageUri, CODE_CAMERA_REQUEST);
                                        } else {
                                            Toast.makeText(PersonalDataActivity.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                                            Log.e("asd", "设备没有SD卡");
                                        }

                                    }

                                    @Override
                                    public void denied() {
                                        Toast.makeText(PersonalDataActivity.this, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
                                    }
                                });
                        break;
                    case 1:
                        // The gallery path needs only read permission; the picked item comes back
                        // under CODE_GALLERY_REQUEST.
                        requestPermissions(PersonalDataActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new RequestPermissionCallBack() {
                                    @Override
                                    public void granted() {
                                        PhotoUtils.openPic(PersonalDataActivity.this, CODE_GALLERY_REQUEST);
                                    }

                                    @Override
                                    public void denied() {
                                        Toast.makeText(PersonalDataActivity.this, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
                                    }
                                });
                        break;
                }
            }
        });
        commonDialog.showDialog();
    }

    /**
     * 显示新头像
     *
     * @param uri 头像地址
     */
    private void setPicToView(Uri uri) {
        // Replaces the single entry so the full-size viewer opens the new avatar.
        icons.clear();
        icons.add(uri.toString());
        // Loads a preview at a tenth of full size first, rounds it with a 30dp radius and falls
        // back to the sex-based default image.
        Glide.with(this).load(uri).thumbnail(0.1f)
                .transform(new GlideRoundTransform(Utils.getContext(), DensityUtil.dip2px(Utils.getContext(), 30)))
                .dontAnimate().error(icon).placeholder(icon)
                .into(ivIcon);
    }
    private void uploadHead(){
        // First step of the chain: uploads the cropped file, and the presenter answers in
        // returnImageBean.
        mPresenter.loadUploadImageRequest( fileCropUri);
    }
    private void setHeadUri(String url){
        // Second step: links the uploaded URL to the current member id, and the answer arrives in
        // returnHeadImageBean.
        mPresenter.loadHeadImageRequest(IDUtils.getMemberID(),url);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMemberBean event) {
        // Update type "5" refreshes sex and avatar, "6" refreshes the name, and any other type is
        // ignored.
        if("5".equals(event.getUpdateType())){
            refreshSex();
        }else if("6".equals(event.getUpdateType())){
            tvName.setText(IDUtils.getName());
        }
    }
}
