/*
 * Shows and edits the signed-in user's profile: the nickname and avatar come from the launching
 * intent, and the rest of the screen links to password, address, agreement and about screens or
 * logs out. A new nickname is entered in a dialog and posted to the server. A new avatar is a
 * chain of activity results: a gallery pick (code 1) or camera shot (code 2) goes to
 * startPhotoZoom, and the crop result (code 4) is read back from the uritempFile field set just
 * before the crop started. The crop is then decoded, saved and uploaded. Permission requests use
 * codes 100 and 200 and call openPhoneImges or openCamra again once both permissions are granted.
 * An accepted nickname or avatar posts the string "MINE_DATA" on the default EventBus.
 */
package com.cydevia.cn.app.basic_info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.MainActivity;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;
import com.cydevia.cn.app.basic_info.ui.AgreementActivity;
import com.cydevia.cn.app.basic_info.ui.EditDealPwdActivity;
import com.cydevia.cn.app.basic_info.ui.EditLoginPwdActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.mine_module.ui.AboutUsActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.AppUtils;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PictureUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.VersionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.LayerActivity;

public class BasicPersonalInfoActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.reEditLoginPsd)
    RelativeLayout reEditLoginPsd;
    @BindView(R.id.reEditDealpsd)
    RelativeLayout reEditDealpsd;
    @BindView(R.id.reAddresss)
    RelativeLayout reAddresss;
    @BindView(R.id.loginOut)
    TextView loginOut;
    /**
     * The photo-source dialog, kept as a field so onDestroy can dismiss it if it is still showing;
     * each call to changeHeadImg replaces it.
     */
    Dialog dialog;
    //拍照回传
    private static final int TAKEPHOTO_CODE = 2;
    //从相册选择回传
    private static final int CHOOSEPHOTO_CODE = 1;
    // 裁剪后的回传
    private static final int CROPPHOTO_CODE = 4;
    // 临时图片
    Uri uritempFile;
    // 用户头像名字
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.nicheng)
    ImageView nicheng;
    @BindView(R.id.aboutus)
    RelativeLayout aboutus;
    /**
     * Shared by every navigation click, openPhoneImges and the logout button, so it only ever
     * holds the most recently built intent.
     */
    private Intent intent;
    /**
     * Only used for the first Glide load in onCreate; a new avatar goes straight into the image
     * view and is never written back here.
     */
    private String avatar;
    /**
     * Starts as the value from the launching intent and is replaced only after the server accepts
     * a new nickname, so the edit dialog always prefills the last accepted value.
     */
    private String nickName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.userHeadIcon)
    CircleImageView userHeadIcon;
    @BindView(R.id.reUserHeadIcon)
    RelativeLayout reUserHeadIcon;
    @BindView(R.id.reNickName)
    RelativeLayout reNickName;
    @BindView(R.id.privacyAgreement)
    RelativeLayout privacyAgreement;
    @BindView(R.id.userAgreement)
    RelativeLayout userAgreement;

    @Override
    public int getContainerView() {
        return R.layout.basicpersonalinfoactivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("基本信息");
        // Binding has to come before the next lines, which touch tvNickName and userHeadIcon;
        // before bind those fields are still null.
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        nickName = mIntent.getStringExtra("nickName");
        avatar = mIntent.getStringExtra("avatar");
        // If the intent had no nickname extra, the label shows empty text.
        tvNickName.setText(nickName);
        // The load uses the application context, so it is not tied to this activity's lifecycle;
        // if the load fails, the default user mipmap is shown instead.
        Glide.with(getApplicationContext()).load(avatar).error(R.mipmap.user_default).into(userHeadIcon);
    }

    /**
     * One handler serves all nine bound rows. The navigation cases start their activity only when
     * ClickUtil.isFastClick() returns true, while the avatar, nickname and logout cases open their
     * dialogs without that check.
     */
    @OnClick({R.id.reUserHeadIcon, R.id.reNickName, R.id.reEditLoginPsd, R.id.reEditDealpsd, R.id.reAddresss, R.id.loginOut, R.id.privacyAgreement, R.id.userAgreement, R.id.aboutus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutus:
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                    startActivity(intent);
                }
                break;
            //修改头像
            case R.id.reUserHeadIcon:
                changeHeadImg();
                break;
            //修改昵称
            case R.id.reNickName:
                editNickDialog();
                break;
            case R.id.privacyAgreement://隐私协议
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), AgreementActivity.class);
                    // Both agreement rows open the same AgreementActivity and differ only in the
                    // value of the "content" extra.
                    intent.putExtra("content", "隐私协议");
                    startActivity(intent);
                }
                break;
            case R.id.userAgreement://用户协议
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), AgreementActivity.class);
                    intent.putExtra("content", "用户协议");
                    startActivity(intent);
                }
                break;
            case R.id.reEditLoginPsd:
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), EditLoginPwdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.reEditDealpsd:
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), EditDealPwdActivity.class);
                    startActivity(intent);
                }
                break;
            //地址管理
            case R.id.reAddresss:
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), AddressListActivity.class);
                    startActivity(intent);
                }
                break;
            //退出登录
            case R.id.loginOut:
                loginOutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the nickname dialog when the layer is created: the content view is set and shown
     * first, and its views are looked up from the layer after that.
     */
    private void editNickDialog() {
        AnyLayer.dialog(new LayerActivity.OnLayerCreatedCallback() {
            @Override
            public void onLayerCreated(final DialogLayer anyLayer) {
                anyLayer.contentView(R.layout.edit_nick_dialog)
                        .backgroundColorRes(R.color.dialog_bg)
                        .show();
                final EditText ednick = anyLayer.getView(R.id.ednick);
                TextView tvSure = anyLayer.getView(R.id.sure);
                TextView tvCancel = anyLayer.getView(R.id.cancel);
                // An existing nickname is prefilled with the cursor placed after its last
                // character; otherwise only a hint is shown.
                if (!TextUtils.isEmpty(nickName)) {
                    ednick.setText(nickName);
                    ednick.setSelection(nickName.length());
                } else {
                    ednick.setHint("输入昵称");
                }
                //确定
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This local shadows the field. Trimming makes whitespace-only input count
                        // as empty, which shows the toast and leaves the dialog open.
                        String nickName = ednick.getText().toString().trim();
                        if (TextUtils.isEmpty(nickName)) {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), "输入昵称");
                        } else {
                            // The dialog closes at once, but the label and the field change only
                            // later, in the response callback, and only on success.
                            commitNickData(nickName);
                            anyLayer.dismiss();
                        }
                    }
                });
                //取消
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        anyLayer.dismiss();
                    }
                });
                // With back key and outside touch disabled, only the confirm and cancel buttons
                // can close the dialog.
                anyLayer.cancelableOnClickKeyBack(false);
                anyLayer.cancelableOnTouchOutside(false);
            }
        });
    }

    //提交新昵称到后台
    private void commitNickData(final String nickName) {
        // The same ordered map feeds both the query string and the signature. LinkedHashMap keeps
        // insertion order, so both are built from the parameters in the same order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("nickName", nickName);
        String url_params = ParamUtil.getMapParam(params, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(params, getApplicationContext());
        // Parameters travel in the URL. The request is authenticated by the userId and tokenId
        // headers read from preferences, plus the computed sign.
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/cust/updateUserInfo?" + url_params)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Only the code string "200" counts as success; any other code shows the
                        // server's message and leaves the old nickname in place.
                        if (baseBean.getCode().equals("200")) {
                            tvNickName.setText(nickName);
                            EventBus.getDefault().post("MINE_DATA");
                            // The qualified this is needed because the final parameter nickName
                            // shadows the field of the same name.
                            BasicPersonalInfoActivity.this.nickName = nickName;
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure only shows a generic toast; the label and field keep
                        // their old values.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    //修改头像
    private void changeHeadImg() {
        // Inflated with a null parent, so the layout params are supplied on the next lines when
        // the view is set as the dialog content.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.photo_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is offset vertically by the full display height, with x at zero.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed width, height and offsets to the dialog window.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button bt_picture = view.findViewById(R.id.bt_picture);
        Button bt_photo = view.findViewById(R.id.bt_photo);
        Button bt_cancle = view.findViewById(R.id.bt_cancle);
        bt_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the permission prompt or the gallery opens
                // without it on screen.
                dialog.dismiss();
                // The gallery path needs both read and write storage permission. If either is
                // missing, both are requested with code 100, and onRequestPermissionsResult calls
                // openPhoneImges again once both are granted.
                if (ContextCompat.checkSelfPermission(BasicPersonalInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(BasicPersonalInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openPhoneImges();
                } else {
                    ActivityCompat.requestPermissions(BasicPersonalInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
            }
        });
        bt_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera path needs the camera and write storage permissions, requested
                // together with code 200 if either is missing.
                if (ContextCompat.checkSelfPermission(BasicPersonalInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(BasicPersonalInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openCamra();
                } else {
                    ActivityCompat.requestPermissions(BasicPersonalInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //打开相册
    private void openPhoneImges() {
        // Asks for any app that can pick an image. The resolveActivity check avoids starting an
        // intent that no installed app can handle and shows a toast instead.
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CHOOSEPHOTO_CODE);
        } else {
            ToastUtils.showToast(getApplicationContext(), "未找到图片查看器");
        }
    }
    //打开相机
    private void openCamra() {
        //定义一个File文件，并初始化， 进入相机取得照片的数据后，将照片保存在这个File里
        File file;
        Intent intent_camra;
        Uri imageUri;
        // On Q and later the photo goes to the app-specific Pictures directory; below Q it goes to
        // PictureUtil's root directory. The file name must match IMAGE_FILE_NAME, because
        // onActivityResult rebuilds the path from that constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user_head_icon.jpg");
            intent_camra = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent_camra.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            imageUri = FileProvider.getUriForFile(BasicPersonalInfoActivity.this, "com.cydevia.cn.app.provider", file);
        } else {
            file = new File(PictureUtil.getAppRootDirectory(), "user_head_icon.jpg");
            //android 7.0系统之后的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent_camra = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent_camra.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(BasicPersonalInfoActivity.this, "com.cydevia.cn.app.provider", file);
            } else {
                intent_camra = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Below N a plain file URI is still accepted by the camera app.
                imageUri = Uri.fromFile(file);
            }
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to this URI rather than
        // returning a thumbnail, which is why the result handler reads the file instead of the
        // returned intent.
        intent_camra.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent_camra, TAKEPHOTO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request codes of the three chained steps; RESULT_CANCELED at any step
        // ends the chain without changing the avatar.
        switch (requestCode) {
            case CHOOSEPHOTO_CODE:

                // Any result code other than RESULT_CANCELED goes on to cropping.
                if (resultCode != RESULT_CANCELED) {
                    Uri originalUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Q and later the picked content URI is passed to the crop as is;
                        // earlier versions convert the result through PictureUtil.getImageUri.
                        originalUri = data.getData(); //获得图片的uri
                    } else {
                        originalUri = PictureUtil.getImageUri(BasicPersonalInfoActivity.this, data);
                    }
                    startPhotoZoom(originalUri);
                }
                break;

            case TAKEPHOTO_CODE:
                // The returned intent is not used here. The picture location is rebuilt the same
                // way openCamra chose it: the directory depends on Q and the URI type on N.
                if (resultCode != RESULT_CANCELED) {
                    File pictureFile = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        pictureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME);
                    } else {
                        pictureFile = new File(PictureUtil.getAppRootDirectory(), IMAGE_FILE_NAME);
                    }
                    Uri pictureUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pictureUri = FileProvider.getUriForFile(BasicPersonalInfoActivity.this, "com.cydevia.cn.app.provider", pictureFile);
                    } else {
                        pictureUri = Uri.fromFile(pictureFile);
                    }
                    startPhotoZoom(pictureUri);
                }
                break;

            case CROPPHOTO_CODE: // 裁剪完成
                if (resultCode != RESULT_CANCELED) {
                    // The crop's output location is the URI stored in uritempFile by the last
                    // startPhotoZoom call, not anything carried in the result intent.
                    setPicToViewNew(uritempFile);
                }
                break;

            default:
                break;

        }
        // Calling super keeps the default dispatch of results, including to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Uri uri) {
        // Launches the crop action on the chosen image, asking for a square 1:1 selection scaled
        // to 400 by 400 pixels and saved as JPEG.
        Intent intentCrop = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, the source may be a content URI, so the crop app is granted read access
            // to it.
            intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intentCrop.setDataAndType(uri, "image/*");
        //下面这个crop = true是设置在开启的Intent中设置显示的view可以剪裁
        intentCrop.putExtra("crop", "true");
        //aspectX aspectY 是宽高的比例，这里设置正方形
        intentCrop.putExtra("aspectX", 1);
        intentCrop.putExtra("aspectY", 1);
        //outputX,outputY 是剪裁图片的宽高
        intentCrop.putExtra("outputX", 400);
        intentCrop.putExtra("outputY", 400);
        // The crop output always goes to a file named small.jpg, in the app-specific Pictures
        // directory on Q and later or in the external storage root before that; each crop
        // overwrites the previous one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uritempFile = Uri.parse("file://" + File.separator
                    + getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()
                    + File.separator + "small.jpg");

        } else {
            uritempFile = Uri.parse("file://" + File.separator
                    + Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "small.jpg");
        }
        // The URI is also kept in uritempFile so the result handler can find the cropped file.
        intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);//设定剪辑完成后，将照片储存到裁剪之前设定的uri
        intentCrop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 设置输出的格式

        startActivityForResult(intentCrop, CROPPHOTO_CODE);
    }

    /**
     * 保存裁剪之后的图片到本地，并上传服务器
     */
    public void setPicToViewNew(Uri uri) {

        // A null URI does nothing at all: no preview, no save and no upload.
        if (uri != null) {
            Bitmap bitmap = null;
            // The try-with-resources closes the stream. Both an IOException and undecodable data
            // leave bitmap null, and the check below handles that case.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                userHeadIcon.setImageBitmap(bitmap);//设置bitmap显示控件
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A crop that can't be read gives no bitmap: nothing to save or upload.
            if (bitmap == null) {
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "头像保存失败，请重试");
                return;
            }
            // 保存图片到本地
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File icon;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The Icon directory follows the same rule as the camera file: app-specific
                    // Pictures on Q and later, PictureUtil's root directory before that.
                    icon = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Icon");
                } else {
                    icon = new File(PictureUtil.getAppRootDirectory(), "Icon");
                }

                if (!icon.exists()) {
                    // mkdirs also creates any missing parent directories.
                    icon.mkdirs();
                }
                // Each save overwrites the previous avatar file at this path.
                File file = new File(icon, "user_head_icon.jpg");
                FileOutputStream outputStream = null;
                boolean saved = false;
                try {
                    outputStream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality; compress returns false if writing
                    // fails, which leaves saved false.
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        // A failed flush or close marks the save as failed even if compress
                        // succeeded, since the file may be incomplete.
                        saved = false;
                        e.printStackTrace();
                    }
                }
                // A file that could not be written whole is not uploaded.
                if (!saved) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "头像保存失败，请重试");
                    return;
                }
                //上传到服务器
                upPhotoDataToServie(file);
            }
        }
    }

    /**
     * Sends the saved file as a multipart upload with the form fields source, version and
     * terminal, and the same userId, tokenId and sign headers as the nickname request. The sign
     * here is computed from an empty parameter map.
     */
    private void upPhotoDataToServie(File file) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String sign = ParamUtil.getCommonParamSign(params, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().upload().url("https://api.shop.example/api/cust/uploadAvatar?")
                .addFile("file", file)
                .addParam("source", "2").addParam("version", VersionUtil.getAndroidNumVersion(getApplicationContext()))
                .addParam("terminal", AppUtils.getPesudoUniqueID())
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Only code "200" posts the refresh event, but the server's message is
                        // shown as a toast in both cases.
                        if (baseBean.getCode().equals("200")) {
                            EventBus.getDefault().post("MINE_DATA");
                        }
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure only shows a toast; the avatar already shown on
                        // screen is left as it is.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array means the request was interrupted and is treated as a
                // denial; a denial of either permission shows a settings hint instead of
                // continuing.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "访问相册需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "访问相册需要打开存储权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        // Reaching here means both permissions were granted, so the gallery is
                        // opened as if the button had just been tapped.
                        openPhoneImges();
                    }
                }
                break;
            case 200:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "访问相机需要打开存储和相机权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "访问相机需要打开存储和相机权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        // Both camera and storage permissions are granted here, so the camera is
                        // launched directly.
                        openCamra();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * 退出登录dialog
     */
    private void loginOutDialog() {
        // Builds the logout confirmation dialog from a layout; its buttons are wired when the
        // dialog converts its view.
        final NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.login_out_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                //设置dialog
                TextView tvSure = holder.getView(R.id.sure);
                TextView tvCancel = holder.getView(R.id.cancel);
                tvSure.setOnClickListener(new View.OnClickListener() {//确定退出
                    @Override
                    public void onClick(View view) {
                        niceDialog.dismiss();
                        // Clears the stored login flag before going back to MainActivity with the
                        // "loginout" extra; finish removes this screen so back does not return to
                        // it.
                        PreferUtils.putBoolean(getApplicationContext(), "LoginStatus", false);
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("loginout", "loginout");
                        startActivity(intent);
                        finish();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {//取消
                    @Override
                    public void onClick(View view) {
                        niceDialog.dismiss();
                    }
                });
            }
        });
        // The 40 dp margin is converted to pixels for the current screen density.
        niceDialog.setMargin(DensityUtils.dip2px(getApplicationContext(),40));
        niceDialog.show(getSupportFragmentManager());
        // Back and outside touch both close this dialog, unlike the nickname dialog.
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
    }
}
