/*
 * Lets the user publish a second-hand listing, or edit one, with photos in a three-column grid, a
 * title, a description, a price with an optional GT price, a category and a city label. When the
 * activity starts with a productId, it first loads that product, fills the form, and later sends
 * the same id with the publish request. Local photos are uploaded as soon as they come back from
 * the picker, and the URLs the server returns are kept in netPhotoUrl. On publish, those URLs are
 * joined with the http entries already in the grid. The price dialog and the picker and category
 * screens all write into shared fields that publishGoodData reads.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.android_q_util.BitmapUtil;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.item_space.PhotoSpace;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.AppUtils;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.DialogUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.VersionUtil;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiGoodDetailBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The screen's state lives in fields that are shared by the dialogs, the activity results and the
 * network callbacks, so the form's current values are whatever each of these last wrote.
 */
public class SellXianZhiActivity extends BigBaseOriginalActivity {

  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.iv_right_two)
  ImageView ivRightTwo;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.inputTitle)
  EditText inputTitle;
  @BindView(R.id.inputContent)
  EditText inputContent;
  @BindView(R.id.xz_location_name)
  TextView xzLocationName;
  @BindView(R.id.locationIcon)
  ImageView locationIcon;
  @BindView(R.id.sure)
  TextView sure;
  @BindView(R.id.cancel)
  TextView cancel;
  @BindView(R.id.tvPrice)
  TextView tvPrice;
  @BindView(R.id.reTitle)
  RelativeLayout reTitle;
  @BindView(R.id.tvClassifyName)
  TextView tvClassifyName;
  @BindView(R.id.reClassify)
  RelativeLayout reClassify;
  @BindView(R.id.viewline)
  View viewline;

  private GoodDetailAdapter adapter;
  private Intent intent;
  private int width;

  /**
   * Backing list of the photo grid, shared with the adapter by reference. Entries that contain
   * "http" are already on the server, and the others are local file paths waiting to be uploaded.
   */
  private ArrayList<String> detailFinalPath = new ArrayList<>();
  private String s_title;
  private String s_content;
  private String s_price;
  private String s_gtprice;
  /**
   * True while a GT price is part of the listing. The detail load, the price dialog's switch and
   * its cancel button set it, and publish reads it to choose enableGt.
   */
  private boolean switchStatus = false;
  private String classifyCode;
  private String classifyName;
  private String cityName;
  private String longitude;
  private String latitude;
  /**
   * URLs returned by the last successful upload, one list for all local photos in the grid. It
   * stays null until an upload succeeds and goes back to null when an upload fails.
   */
  private List<String> netPhotoUrl;
  /**
   * Picture URLs to publish. The sure button clears and rebuilds this list, so what the detail
   * load puts in it is replaced before it is sent.
   */
  private ArrayList<String> wangluoUrl = new ArrayList<>();
  private MediaType media_type_png;
  private OkHttpClient client;
  private MultipartBody.Builder builder;
  private File file;
  /**
   * A non-empty value means an existing product is being edited. It drives the detail load here
   * and the extra productId parameter on publish.
   */
  private String productId;
  /**
   * The uploading and publishing dialogs share this one field. Each callback dismisses whichever
   * dialog was stored last.
   */
  private Dialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.transparencyBar(this);
    int statusHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
    setContentView(R.layout.sellxianzhiactivity);
    ButterKnife.bind(this);
    // The spacer view is resized to the status bar height so the content sits below the
    // transparent status bar set just above.
    ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
    layoutParams.height = statusHeight;
    viewline.setLayoutParams(layoutParams);
    // Location saved earlier in preferences. Publish sends the city and the "latitude,longitude"
    // coordinate only when these are non-empty.
    cityName = PreferUtils.getString(getApplicationContext(), "cityName");
    longitude = PreferUtils.getString(getApplicationContext(), "longitude");
    latitude = PreferUtils.getString(getApplicationContext(), "latitude");
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    width = screenWidth - DensityUtils.dip2px(getApplicationContext(), 60);
    productId = getIntent().getStringExtra("productId");
    // The adapter has to exist before getGoodDetail runs, because the detail callback calls
    // adapter.notifyDataSetChanged.
    initRecyclerviewDetailView();
    if (!TextUtils.isEmpty(productId)) {
      getGoodDetail();
    }
    // Only the first two characters of the saved city name are shown. With no saved city the label
    // falls back to a fixed default name.
    if (!TextUtils.isEmpty(cityName)) {
      xzLocationName.setText(cityName.substring(0, 2));
    } else {
      xzLocationName.setText("合肥");
    }
  }

  /**
   * Fetches the product being edited and copies its fields into the form state. The request goes
   * through the app's shared HTTP client with the same userId, tokenId and sign headers that
   * publish uses.
   */
  private void getGoodDetail() {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("productId", productId);
    // ParamUtil builds the query string and a signature from the same ordered map, so both must be
    // taken from the map after every parameter has been put in.
    String paramValue = ParamUtil.getMapParam(map, getApplicationContext());
    String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
    MyApplication.getInstance().getMyOkHttp().post()
            .url("https://api.shop.example/api/secondShop/productDetailInfo?" + paramValue)
            .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
            .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
            .addHeader("sign", sign)
            .enqueue(new JsonResponseHandler() {
              @Override
              public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                XianZhiGoodDetailBean goodDetailBean = GsonUtil.GsonToBean(response.toString(), XianZhiGoodDetailBean.class);
                // The form is filled only when the body reports code "200". Any other code shows
                // the server's message and leaves the form empty.
                if (goodDetailBean.getCode().equals("200")) {
                  XianZhiGoodDetailBean.DataBean data = goodDetailBean.getData();
                  s_title = data.getTitle();
                  s_content = data.getDesc();
                  String pictures = data.getPictures();
                  cityName = data.getCity();
                  String enableGt = data.getEnableGt();
                  s_gtprice = data.getGtPrice();
                  s_price = data.getPrice();
                  classifyCode = data.getType();
                  classifyName = data.getTypeName();
                  // The pictures come as one comma-separated string. For example, "u1,u2" gives
                  // two grid entries that the upload skips because they hold "http".
                  String[] split = pictures.split(",");
                  for (int i = 0; i < split.length; i++) {
                    detailFinalPath.add(split[i]);
                    wangluoUrl.add(split[i]);
                  }
                  adapter.notifyDataSetChanged();
                  inputTitle.setText(s_title);
                  // The cursor is placed at the end of the loaded text so that typing continues
                  // after it.
                  inputTitle.setSelection(s_title.length());
                  inputContent.setText(s_content);
                  inputContent.setSelection(s_content.length());
                  tvClassifyName.setText(classifyName);
                  // An enableGt value of "1" restores the GT state, and the label then shows both
                  // prices, for example "¥50  ,  20GT".
                  if (enableGt.equals("1")) {
                    switchStatus = true;
                    tvPrice.setText("¥" + s_price + "  ,  " + s_gtprice + "GT");
                  } else {
                    tvPrice.setText("¥" + s_price);
                  }
                } else {
                  ToastUtils.showBackgroudCenterToast(getApplicationContext(), goodDetailBean.getMsg());
                }
              }

              @Override
              public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
              }
            });
  }

  /**
   * Sets up the photo grid and its two callbacks. Tapping an item opens the photo picker, and
   * tapping delete drops that photo from the grid and from the uploaded URLs.
   */
  private void initRecyclerviewDetailView() {
    recyclerview.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
    recyclerview.setLayoutManager(gridLayoutManager);
    int dip2px = DensityUtils.dip2px(getApplicationContext(), 10);
    recyclerview.addItemDecoration(new PhotoSpace(dip2px));
    adapter = new GoodDetailAdapter(getApplicationContext(), detailFinalPath);
    recyclerview.setAdapter(adapter);
    adapter.addOnClickListener(new OnItemClick() {
      @Override
      public void OnItemClickListener(View v, int position) {
        // The grid holds at most 9 photos. For example, with 6 in the grid the picker is asked for
        // at most 3 more.
        if (detailFinalPath.size() == 9) {
          ToastUtils.showBackgroudCenterToast(getApplicationContext(), "最多只能选择9张图片");
        } else {
          intent = new Intent(getApplicationContext(), CellPhonePhotosSelectorActivity.class);
          intent.putExtra("size", 9 - detailFinalPath.size());
          // Request code 2 marks the picker result in onActivityResult.
          startActivityForResult(intent, 2);
        }
      }
    });
    adapter.setOnDeleteClickListener(new OnItemClick() {
      @Override
      public void OnItemClickListener(View v, int position) {
        // The item is removed from the backing list before notifying, so the adapter's count
        // already matches when it updates. An uploaded local photo also drops its URL, which sits
        // in netPhotoUrl at the photo's index among the local photos, so it is not published.
        if (netPhotoUrl != null && !detailFinalPath.get(position).contains("http")) {
          int local = 0;
          for (int j = 0; j < position; j++) {
            if (!detailFinalPath.get(j).contains("http")) local++;
          }
          netPhotoUrl.remove(local);
        }
        detailFinalPath.remove(position);
        adapter.notifyItemRemoved(position);
        // The range from the deleted position to the end is redrawn so that the positions of the
        // following items update.
        adapter.notifyItemRangeChanged(position, detailFinalPath.size() - position + 1);
        recyclerview.getItemAnimator().setChangeDuration(position);
        for (int j = 0; j < detailFinalPath.size(); j++) {
          Log.i("王小明删", detailFinalPath.get(j));
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 2:
        // Only result code 100 with data counts as a selection, so backing out of the picker adds
        // nothing.
        if (resultCode == 100 && data != null) {
          ArrayList<String> resultList = data.getStringArrayListExtra("backPathUrlList");
          detailFinalPath.addAll(resultList);
          adapter.notifyDataSetChanged();
          for (int j = 0; j < detailFinalPath.size(); j++) {
            Log.i("王小明回", detailFinalPath.get(j));
          }
          // The whole list is passed, but only its non-http entries are uploaded. Photos picked
          // earlier are therefore sent again together with the new ones, and the returned URLs
          // replace netPhotoUrl as a single list.
          upMultiPhotoDataToServie(detailFinalPath);

        }
        break;
      // Request code 100 is the category screen, started from reClassify, which returns the code
      // and display name in extras.
      case 100:
        if (resultCode == 100) {
          classifyCode = data.getStringExtra("code");
          classifyName = data.getStringExtra("name");
          tvClassifyName.setText(classifyName);
        }
        break;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.cancel, R.id.ivBack, R.id.reTitle, R.id.reClassify, R.id.sure})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cancel:
        finish();
        break;
      case R.id.ivBack:
        finish();
        break;
      case R.id.reTitle:
        priceDialog();
        break;
      case R.id.reClassify:
        // ClickUtil.isFastClick guards the category screen so that it is not started twice from
        // quick taps.
        if (ClickUtil.isFastClick()) {
          intent = new Intent(getApplicationContext(), SellClassifyActivity.class);
          startActivityForResult(intent, 100);
        }
        break;
      case R.id.sure:
        s_title = inputTitle.getText().toString().trim();
        s_content = inputContent.getText().toString().trim();

        wangluoUrl.clear();
        if (netPhotoUrl != null) {
          wangluoUrl.addAll(netPhotoUrl);
        }
        for (int i = 0; i < detailFinalPath.size(); i++) {
          if (detailFinalPath.get(i).contains("http")) {
            wangluoUrl.add(detailFinalPath.get(i));
          }
        }
        for (int k = 0; k < wangluoUrl.size(); k++) {
          Log.i("王小明后", wangluoUrl.get(k));
        }
        // The checks run in a fixed order, and only the first missing value is reported. A photo
        // counts only once its URL is known, so a local path that has not been uploaded yet does
        // not satisfy the photo check.
        if (TextUtils.isEmpty(s_title)) {
          ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入产品标题");
          return;
        }
        if (TextUtils.isEmpty(s_content)) {
          ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入产品描述");
          return;
        }
        if (wangluoUrl.size() == 0) {
          ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请至少添加1张图片");
          return;
        }
        if (TextUtils.isEmpty(s_price)) {
          ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请选择价格");
          return;
        }
        if (TextUtils.isEmpty(classifyCode)) {
          ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请选择分类");
          return;
        }
        // The button stays disabled until the publish request answers, which blocks duplicate
        // submissions. Every path except success turns it back on.
        sure.setClickable(false);
        publishGoodData();

        break;
    }
  }

  /**
   * Sends the form as signed query parameters. gtPrice is sent only when GT is on, while enableGt
   * is always sent as "1" or "0".
   */
  private void publishGoodData() {

    loadingDialog = DialogUtil.createLoadingDialog(SellXianZhiActivity.this, "发布...");
    LinkedHashMap<String, String> map = new LinkedHashMap<>();

    map.put("type", classifyCode);
    map.put("title", s_title);
    map.put("desc", s_content);
    // Pictures go out as one comma-separated string built by listToString.
    map.put("pictures", listToString(wangluoUrl));
    map.put("price", s_price);
    if (switchStatus) {
      map.put("gtPrice", s_gtprice);
      map.put("enableGt", "1");
    } else {
      map.put("enableGt", "0");
    }
    if (!TextUtils.isEmpty(cityName)) {
      map.put("city", cityName);
    }
    // The coordinate is only sent when latitude is set, and it is written as "latitude,longitude".
    if (!TextUtils.isEmpty(latitude)) {
      map.put("coord", latitude + "," + longitude);
    }
    // Sending productId is what separates an edit from a new listing on this endpoint.
    if (!TextUtils.isEmpty(productId)) {
      map.put("productId", productId);
    }

    String paramValue = ParamUtil.getMapParam(map, getApplicationContext());
    String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
    MyApplication.getInstance().getMyOkHttp().post()
            .url("https://api.shop.example/api/secondShop/publish?" + paramValue)
            .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
            .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
            .addHeader("sign", sign)
            .enqueue(new JsonResponseHandler() {
              @Override
              public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                if (loadingDialog != null) {
                  loadingDialog.dismiss();
                }
                BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                // On code "200" other screens are told through EventBus to refresh, and this
                // screen closes. The server's message is shown in either case.
                if (baseBean.getCode().equals("200")) {
                  EventBus.getDefault().post("shop_centyr_refresh");
                  finish();
                }else {
                  sure.setClickable(true);
                }
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
              }

              @Override
              public void onFailure(int statusCode, String error_msg) {
                sure.setClickable(true);
                if (loadingDialog != null) {
                  loadingDialog.dismiss();
                }
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
              }
            });
  }

  /**
   * Opens the price editor. The screen's price fields change only through its buttons and its
   * switch.
   */
  private void priceDialog() {
    final NiceDialog niceDialog = NiceDialog.init();
    niceDialog.setLayoutId(R.layout.sell_price_dialog);
    niceDialog.setConvertListener(new ViewConvertListener() {
      @Override
      protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // The switch starts off each time the dialog is built, so switchStatus is reset to match.
        // A GT price must be re-entered on every opening. Cancel puts back the prices the screen
        // shows, which publish sends.
        final boolean shownGt = switchStatus;
        final String shownPrice = s_price, shownGtPrice = s_gtprice;
        switchStatus = false;
        TextView sure = holder.getView(R.id.sure);
        TextView cancel = holder.getView(R.id.cancel);
        ImageView ivpricenotice = holder.getView(R.id.ivpricenotice);
        final Switch switchButton = holder.getView(R.id.switchButton);
        final EditText inputprice = holder.getView(R.id.inputprice);
        final EditText inputGTPrice = holder.getView(R.id.inputGTPrice);
        // TYPE_NULL keeps the GT field from taking keyboard input until the switch turns GT on.
        inputGTPrice.setInputType(InputType.TYPE_NULL);
        sure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Both prices are saved before the checks. If a check fails, s_price can stay empty
            // until a valid confirm or cancel, and leaving the dialog always goes through one of
            // them.
            s_price = inputprice.getText().toString().trim();
            s_gtprice = inputGTPrice.getText().toString().trim();
            if (TextUtils.isEmpty(s_price)) {
              ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入价格");
            } else {
              // With GT on, both prices are needed before the dialog closes. With GT off, the
              // price alone is enough.
              if (switchStatus) {
                if (TextUtils.isEmpty(s_gtprice)) {
                  ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入GT价格");
                } else {
                  niceDialog.dismiss();
                  if (switchStatus) {
                    tvPrice.setText("¥" + s_price + "  ,  " + s_gtprice + "GT");
                  } else {
                    tvPrice.setText("¥" + s_price);
                  }
                }
              } else {
                niceDialog.dismiss();
                if (switchStatus) {
                  tvPrice.setText("¥" + s_price + "  ,  " + s_gtprice + "GT");
                } else {
                  tvPrice.setText("¥" + s_price);
                }
              }

            }
          }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switchStatus = shownGt;
            s_price = shownPrice;
            s_gtprice = shownGtPrice;
            niceDialog.dismiss();
          }
        });
        ivpricenotice.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            yijiaDialog();
          }
        });
        // Turning GT on enables decimal number input. Turning it off disables the field, hides the
        // keyboard and clears any typed GT price, so an old value cannot be confirmed.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              switchStatus = true;
              inputGTPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
              switchStatus = false;
              inputGTPrice.setInputType(InputType.TYPE_NULL);
              //隐藏键盘
              InputMethodManager inputManager =
                      (InputMethodManager) SellXianZhiActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
              inputManager.hideSoftInputFromWindow(inputGTPrice.getWindowToken(), 0);
              if (!TextUtils.isEmpty(inputGTPrice.getText().toString().trim())) {
                inputGTPrice.setText("");
              }
            }
          }
        });
      }
    }).setMargin(DensityUtils.dip2px(getApplicationContext(), 30));
    niceDialog.show(getSupportFragmentManager());
    // These run after show. setCancelable(false) stops the back key from dismissing the dialog, so
    // it closes only through its own buttons.
    niceDialog.setCancelable(false);
    niceDialog.setOutCancel(false);
  }

  /**
   * An information dialog opened from the price notice icon. Both of its buttons only dismiss it,
   * and it may also be cancelled from outside.
   */
  private void yijiaDialog() {
    final NiceDialog yijiaNiceDialog = NiceDialog.init();
    yijiaNiceDialog.setLayoutId(R.layout.yijia_dialog);
    yijiaNiceDialog.setConvertListener(new ViewConvertListener() {
      @Override
      protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        TextView niceButton = holder.getView(R.id.niceButton);
        ImageView cancel = holder.getView(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        niceButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
      }
    });
    yijiaNiceDialog.show(getSupportFragmentManager());
    // Unlike the price dialog, this one carries no state, so it is left cancelable.
    yijiaNiceDialog.setCancelable(true);
    yijiaNiceDialog.setOutCancel(true);
    yijiaNiceDialog.setMargin(DensityUtils.dip2px(getApplicationContext(), 30));
  }

  /**
   * Joins the entries with commas and no trailing comma, so [a, b, c] becomes "a,b,c". A null or
   * empty list gives "".
   */
  public String listToString(List<String> list) {
    StringBuilder sb = new StringBuilder();
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        if (i < list.size() - 1) {
          sb.append(list.get(i) + ",");
        } else {    //这里是作为结尾，最后一个数据不需要添加逗号
          sb.append(list.get(i));
        }
      }
    }
    return sb.toString();
  }

  /**
   * Uploads every local photo in one multipart POST and then stores the returned URLs in
   * netPhotoUrl. The OkHttp callbacks run off the main thread, so all view and field updates are
   * posted with runOnUiThread.
   */
  private void upMultiPhotoDataToServie(final ArrayList<String> pictureList) {
    loadingDialog = DialogUtil.createLoadingDialog(SellXianZhiActivity.this, "上传中...");
    media_type_png = MediaType.parse("image/png");
    client = new OkHttpClient();
    //构建requestBody
    builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    Map map = new LinkedHashMap();
    // The signature is computed over an empty map, because this request carries its parameters as
    // form parts rather than in the signed query string.
    String headParamSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
    for (int i = 0; i < pictureList.size(); i++) {
      // Entries with "http" are already on the server and are skipped. Each local path is
      // compressed first, and the smaller file is sent under the part name "file".
      if (!pictureList.get(i).contains("http")) {
        String smallPhotoPath = BitmapUtil.compressImage(pictureList.get(i));
        file = new File(smallPhotoPath);
        if (file != null) {
          builder.addFormDataPart("file", file.getName(), RequestBody.create(media_type_png, file));
        }
      }
    }
    // The public parameters source, version and terminal are added as form fields after the files.
    builder.addFormDataPart("source", "2");//公共参数
    builder.addFormDataPart("version", VersionUtil.getAndroidNumVersion(
            getApplicationContext()));
    builder.addFormDataPart("terminal", AppUtils.getPesudoUniqueID());
    RequestBody body = builder.build();
    Request request = new Request.Builder()
            .url("https://api.shop.example/api/anon/upload/multi?")
            .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
            .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
            .addHeader("sign", headParamSign)
            .post(body)
            .build();
    client.newCall(request)
            .enqueue(new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    if (loadingDialog != null) {
                      loadingDialog.dismiss();
                    }
                    // On failure the whole grid is emptied, including pictures loaded from the
                    // product being edited, so the user has to pick them again; the URLs of an
                    // earlier upload go too, so that publish sends only what the grid shows.
                    detailFinalPath.clear();
                    netPhotoUrl = null;
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                  }
                });
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, because it can only be consumed
                // once and the UI runnable receives just the resulting string.
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    Log.i("示例用户",json);
                    TaskUploadFileBean backBean = GsonUtil.GsonToBean(json,
                            TaskUploadFileBean.class);
                    if (loadingDialog != null) {
                      loadingDialog.dismiss();
                    }
                    // Only code "200" keeps the grid. Any other code clears it and resets
                    // netPhotoUrl, the same as a network failure, so the grid and the URLs to
                    // publish stay in step.
                    if (backBean.getCode().equals("200")) {
                      netPhotoUrl = backBean.getData();
                    } else {
                      detailFinalPath.clear();
                      netPhotoUrl = null;
                      adapter.notifyDataSetChanged();
                    }
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(),
                            backBean.getMsg());
                  }
                });
              }
            });
  }
}
