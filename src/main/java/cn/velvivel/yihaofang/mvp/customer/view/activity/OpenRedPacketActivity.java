/*
 * Shows a reward page for one property and lets the user share it as a generated poster. initData
 * reads the type, reward amount and ids from the launching Intent, shows a loading dialog and
 * posts a property lookup through Volley. A successful response fills the property fields, fills
 * placeholder words in the remark text and makes its last "领取更多" phrase clickable. The toolbar
 * share icon, the button and that phrase each call share(). share() draws a 750x1334 poster with
 * the property lines and a QR code holding the ids, then slides up a panel whose two icons send
 * the image to WEIXIN or WEIXIN_CIRCLE through the Umeng share API.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ToolbarActivity;
import cn.velvivel.yihaofang.beans.PropertyMessageBean;
import cn.velvivel.yihaofang.beans.RewordGetPropertyBean;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.QRCodeUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.VolleyController;
import cn.velvivel.yihaofang.view.ProgressDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SocializeImageView;

import java.util.HashMap;
import java.util.Map;

public class OpenRedPacketActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Taken from the "type" extra: 1 and 2 select the toolbar title and any other value closes the
     * page. It is also sent in the request, put into the QR code and returned as the result code
     * by finish().
     */
    private int type;
    /**
     * Poster bitmap, redrawn by drawNewBitmap on every share() call and then wrapped into image.
     */
    private Bitmap bCode;
    private Dialog loadingDialog;
    private static final String TAG = "OpenRedPacketActivity";
    private TextView tvGetMore;
    private String houseProcessId;
    private String propertyId;
    private Intent intent;
    private String propertyName;
    private String minAcreage;
    private String buildingType;
    private String maxAcreage;
    private String averagePrice;
    private String  acreageAndBuilding;
    private String building;
    private String address;
    private Button btnGetMore;
    /**
     * Start offset of the clickable phrase, as found by setupMoreTextLink.
     */
    private int index;
    private SocializeImageView socializeImageView1;
    private SocializeImageView socializeImageView2;
    private SocializeImageView socializeImageView3;

    private RelativeLayout rlShare;
    private LinearLayout llShare;
    private TextView tvCancel;
    private TextView tvCopy;
    private PropertyMessageBean bean;
    /**
     * Share payload that share() sets just before it shows the share panel; both share icons read
     * it.
     */
    private UMImage image;
    private TextView tvReword;
    private String reword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobClickAgentUtils.agentClick("award_details");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_open_red_packet);
    }



    @Override
    protected void initView() {
        btnGetMore = (Button) getView(R.id.btn_get_more);
        tvGetMore = (TextView) getView(R.id.tv_reword_remark);
        tvReword = (TextView) getView(R.id.tv_reword);
        rlShare = (RelativeLayout) getView(R.id.rl_share);
        llShare = (LinearLayout) getView(R.id.ll_share);
        tvCancel = (TextView) getView(R.id.tv_cancel);
        socializeImageView1 = (SocializeImageView) getView(R.id.socialize_image_view_01);
        socializeImageView2 = (SocializeImageView) getView(R.id.socialize_image_view_02);
        socializeImageView3 = (SocializeImageView) getView(R.id.socialize_image_view_03);

        tvCopy = (TextView) getView(R.id.tv_copy);

        socializeImageView1.setOnClickListener(this);
        socializeImageView2.setOnClickListener(this);
        // Only the first two share icons get click handling; the third icon and the copy option
        // are hidden.
        socializeImageView3.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);

        rlShare.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        btnGetMore.setOnClickListener(this);

        // Concatenating with an empty string prints a null reword as the text "null" rather than
        // throwing.
        tvReword.setText("" + reword);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        type = intent.getIntExtra("type", 0);
        reword = intent.getStringExtra("reword");
        houseProcessId = intent.getStringExtra("houseProcessId");
        propertyId = intent.getStringExtra("propertyId");
        loadingDialog = ProgressDialog.createLoadingDialog(this, "获取楼盘信息...");

        // The dialog stays up until one of the two Volley callbacks in requestProperty dismisses
        // it.
        loadingDialog.show();
        requestProperty();
    }

    /**
     * Builds the third poster line from the acreage range and the building labels. It reads
     * building, so setBuilding must run first; for example, min "80", max "120" and building "A  B
     * " give "80-120m²   A  B  ".
     */
    private void setStr3() {
        acreageAndBuilding = minAcreage + "-" + maxAcreage + "m²" + "   " + building;
    }

    private void setBuilding() {
        StringBuilder builder = new StringBuilder();
        // buildingType is a comma-separated list of indexes into Constants.TAB_TYPE, e.g. "0,2"
        // gives TAB_TYPE[0] and TAB_TYPE[2], each followed by two spaces. Pieces are trimmed and
        // empty ones skipped; any other piece that is not an int, or is out of range, throws.
        String[] type = buildingType.split(",");
        for (int i = 0; i < type.length; i++) {
            String piece = type[i].trim();
            if (piece.isEmpty()) {
                continue;
            }
            builder.append(Constants.TAB_TYPE[Integer.parseInt(piece)] + "  ");
        }
        building = builder.toString();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (type == 1) {
            setToolbarAttribute("带看奖", "关闭");
        } else if (type == 2) {
            setToolbarAttribute("成交奖", "关闭");
        } else {
            // finish() only asks for the page to close, so the styling below still runs on this
            // path.
            finish();
        }

        // Removes the back icon so only the back text remains, then recolours that text and the
        // title.
        tvBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvBack.setTextColor(ContextCompat.getColor(this, R.color.colorRedPacketText));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorRedPacketText));
        // The edit slot shows the share icon, and its click listener below calls share().
        tvEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_top_share_golden, 0);

        toolbarLine.setVisibility(View.GONE);
        // setElevation only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0f);
        }
        toolbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHomeCommission));
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHomeCommission));

        setOnToolbarEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both share cases send image, so they depend on share() having built it first.
            case R.id.socialize_image_view_02:
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .share();
                break;

            case R.id.socialize_image_view_01:
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .share();
                break;

            case R.id.btn_get_more:
                share();
                break;
            // Tapping cancel or the panel backdrop hides the panel; bCode and image are kept until
            // the next share().
            case R.id.tv_cancel:
            case R.id.rl_share:
                rlShare.setVisibility(View.GONE);
                break;

            default:
                break;

        }
    }

    private void share() {
        // propertyName is only set by entryProperty when the response carried data, so sharing
        // stays blocked until a lookup has succeeded.
        if (propertyName != null) {
            drawNewBitmap(R.drawable.bg_red_packet);

            if (bCode != null) {
                image = new UMImage(this, bCode);
                rlShare.setVisibility(View.VISIBLE);
                // Slides llShare up from one of its own heights below its resting place, with X
                // fixed at 0, over 500 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(500);
                llShare.startAnimation(translateAnimation);

            } else {
                ToastUtils.MyToastShort("NULL!");
            }


        } else {
            ToastUtils.MyToastShort("无楼盘信息!");
        }
    }

    private void setupMoreTextLink() {
        String text = tvGetMore.getText().toString();
        String claim = "领取更多";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorHomeCommission));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The text must contain the phrase; otherwise lastIndexOf gives -1 and the span range
        // below starts at -1.
        index = text.lastIndexOf(claim);

        builder.setSpan(new TextClick(), index, index + claim.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvGetMore.setText(builder);
        // Without LinkMovementMethod, taps would never reach the ClickableSpan.
        tvGetMore.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void drawNewBitmap(int id) {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);

        // Fixed 750x1334 canvas; the src and dst rects stretch the whole background onto it,
        // whatever its own size.
        bCode = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bCode);

        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(
                0,//left top 及对应的bottom ,right
                0,
                bitmap.getWidth(),
                bitmap.getHeight());
        Rect dst = new Rect(0, 0, 750, 1334);
        cv.drawBitmap(bitmap, src, dst, paint);

        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(1f);
        rectPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorShareYellow));

        // Frame around the text block; all four baselines below, from 910 to 1058, fall inside its
        // 862 to 1084 span.
        cv.drawRect(85, 862, 660, 1084, rectPaint);


        TextPaint tpYellow = myTextPaint(R.color.colorShareYellow, 30);
        TextPaint tpRed = myTextPaint(R.color.colorShareRed, 30);


        // tp1 and tp2 use the same settings as tpYellow, so measuring with them gives the same
        // centring.
        TextPaint tp1 = myTextPaint(R.color.colorShareYellow, 30);
        TextPaint tp2 = myTextPaint(R.color.colorShareYellow, 30);

            // Each line is centred on x=375, half the poster width: text 200 px wide starts at
            // 375-100=275.
            int x1 = (int) (375 - tpYellow.measureText(propertyName) / 2);
            cv.drawText(propertyName, x1, 910, tpYellow);

            int x2 = (int) (375 - tpRed.measureText(averagePrice) / 2);
            cv.drawText(averagePrice, x2, 954, tpRed);

            int x3 = (int) (375 - tp1.measureText(acreageAndBuilding) / 2);
            cv.drawText(acreageAndBuilding, x3, 1008, tpYellow);

            int x4 = (int) (375 - tp2.measureText(address) / 2);
            cv.drawText(address, x4, 1058, tpYellow);

            //位置图标
            Bitmap locationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_red_packet_location);
            Rect srcAddress = new Rect(
                    0,//left top 及对应的bottom ,right
                    0,
                locationBitmap.getWidth(),
                locationBitmap.getHeight());
            int width = (int) (28);

            // The 28 px icon ends 10 px left of where the address text starts and spans y 1033 to
            // 1063. For example, an address starting at 275 puts the icon at x 237 to 265.
            Rect dstAddress = new Rect((int) (375 - tp1.measureText(address) / 2 - 10 - width), 1033, (int) (375 - tp1.measureText(address) / 2 - 10), 1063);
            cv.drawBitmap(locationBitmap, srcAddress, dstAddress, paint);


        Bitmap codeWithIcon = getUniCodeWithIcon();
        // Centres the QR code horizontally using its width after the logo is added, with its top
        // at y=377.
        cv.drawBitmap(codeWithIcon, 375 - codeWithIcon.getWidth() / 2, 377, paint);

            cv.save(Canvas.ALL_SAVE_FLAG);//保存
            cv.restore();

    }


    /**
     * Builds a bold, kerned, anti-aliased paint. textSize is in poster pixels, and the colour is
     * resolved through the app context.
     */
    public TextPaint myTextPaint(int colorId, int textSize) {
        TextPaint tp = new TextPaint(TextPaint.DEV_KERN_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        tp.setTextSize(textSize);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        tp.setColor(ContextCompat.getColor(Utils.getContext(), colorId));
        return tp;

    }



    @SuppressWarnings("deprecation")
    public void drawText(Canvas canvas, TextPaint tp, String text, int x, int y, int width) {
        Math.round(x * getRATIO());
        Math.round(y * getRATIO());

        StaticLayout layout = new StaticLayout(text, tp, canvas.getWidth(),Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        canvas.translate(x, y);
        layout.draw(canvas);
    }

    private  float getRATIO() {
        return width / 720;
    }


    private Bitmap getUniCode() {
        return QRCodeUtils.generateBitmap("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID" +
                "&redirect_uri=http://www.realty-share.example/app/weixin/houseProcessShareLog/receive/" +
                "receive_" + houseProcessId + "_" + type + "_" + propertyId + "_" + IDUtils.getMemberID() + ".html" +
                "&response_type=code&scope=snsapi_userinfo&state=1#wechat_redirec", 228, 228);
    }

    private Bitmap getUniCodeWithIcon() {
        // The share URL carries houseProcessId, type, propertyId and the current member id as
        // query parameters. It is encoded at 228x228 before the launcher icon is added as the
        // logo.
        Bitmap codeBitmap = QRCodeUtils.generateBitmap(ApiUtils.URL_SHARE_REWORD + "houseproccessId=" + houseProcessId +
                "&type=" + type + "&propertyId=" + propertyId + "&memberId=" + IDUtils.getMemberID(), 228, 228);

        return QRCodeUtils.addLogo(codeBitmap,
                BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher) );
    }

    //获取楼盘信息对象
    private void requestProperty() {
        // Form-encoded POST of the four values from getParams; the reply is parsed into
        // RewordGetPropertyBean.
        FastJsonRequest<RewordGetPropertyBean> rewordGetPropertyBeanFastJsonRequest = new FastJsonRequest<RewordGetPropertyBean>(Request.Method.POST,
                ApiUtils.URL + ApiUtils.URL_REWORD_GET_PROPERTY,
                RewordGetPropertyBean.class,
                new Response.Listener<RewordGetPropertyBean>() {
                    @Override
                    public void onResponse(RewordGetPropertyBean response) {
                        // Dismissing first means every outcome, including an empty response,
                        // clears the loading dialog.
                        loadingDialog.dismiss();
                        if (response != null) {
                            String status = response.getStatus();
                            // Only a literal "success" status fills the page. Any other outcome
                            // just shows a toast and leaves propertyName null, so share() refuses.
                            if (status != null && status.equals("success")) {

                                entryProperty(response);
                            } else {
                                ToastUtils.MyToastShort("获取楼盘失败!");
                            }
                        } else {
                            ToastUtils.MyToastShort("获取楼盘异常!");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtils.showError(error, "获取楼盘信息失败!");

            }
        }) {




            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("propertyId", propertyId);
                map.put("houseproccessId", houseProcessId);
                map.put("memberId", IDUtils.getMemberID());
                map.put("type", type + "");
                return map;
            }
        };
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(rewordGetPropertyBeanFastJsonRequest,
                "rewordGetPropertyBeanFastJsonRequest");
    }

    private void entryProperty(RewordGetPropertyBean response) {
        RewordGetPropertyBean.DataBean data = response.getData();
        if (data != null) {
            RewordGetPropertyBean.DataBean.PropertyMapBean propertyMap = data.getPropertyMap();

            propertyName = StringUtils.getValue(propertyMap.getPropertyName());
            minAcreage = StringUtils.getValue(propertyMap.getMinAcreage());
            maxAcreage = StringUtils.getValue(propertyMap.getMaxAcreage());
            // The price gets a per-square-metre unit suffix, and the address is the city and
            // district names joined with no separator.
            averagePrice = StringUtils.getValue(propertyMap.getAveragePrice()) + "元/㎡";
            buildingType = StringUtils.getValue(propertyMap.getBuildingType());
            address = StringUtils.getValue(propertyMap.getCityName()) + StringUtils.getValue(propertyMap.getBoroughName());


            String text = tvGetMore.getText().toString();

            // Replaces the placeholder words totalMoney, totalUser and extraMoney in the layout
            // text. This must happen before setupMoreTextLink, which locates the phrase in the
            // final text.
            String replace = text.replace("totalMoney",
                    StringUtils.getAward(propertyMap.getTotalMoney()));

            String replace1 = replace.replace("totalUser", StringUtils.getValue(Integer.valueOf(propertyMap.getTotalUser())));
            String replace2 = replace1.replace("extraMoney", StringUtils.getAward(propertyMap.getExtraMoney()));

            tvGetMore.setText(replace2);

            // setBuilding runs before setStr3, because setStr3 reads building.
            setBuilding();

            setStr3();

        } else {

            ToastUtils.MyToastShort("获取楼盘失败");

        }

        // Also runs when data is missing, and then works on the text with its placeholders still
        // in it.
        setupMoreTextLink();
    }

    @Override
    public void finish() {
        // Uses type as the result code, so the caller learns which kind of reward page closed.
        setResult(type);
        super.finish();
    }

    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            share();
        }

        /**
         * Sets only the colour and skips the superclass call, so the phrase is coloured but not
         * underlined.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
        }

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share API so it can finish share flows that it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    }
