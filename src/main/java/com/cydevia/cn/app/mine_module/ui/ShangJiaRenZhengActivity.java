/*
 * Collects a merchant's real name, ID-card number and photos of both sides of the card, then
 * submits them for merchant verification. Tapping a photo slot records which side is wanted,
 * checks storage and camera permissions and opens a gallery-or-camera chooser. The picture returns
 * through onActivityResult, is re-encoded as a JPEG and uploaded, and the returned URL is shown in
 * that slot and stored for its side. Submitting checks the fields in order and sends the name,
 * number and both stored URLs with signed headers. On success it notifies listeners via EventBus
 * and closes the page.
 */
package com.cydevia.cn.app.mine_module.ui;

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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.home_module.bean.ShenfenZhangBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.AppUtils;
import com.cydevia.cn.app.util.DialogUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PictureUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.RegularVerifyUtil;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.VersionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
 * 商家认证界面
 */
public class ShangJiaRenZhengActivity extends BaseWhiteTitleActivity {

    /**
     * Shared name for the camera's output file and for the re-encoded copy in the Icon folder, so
     * each new shot or pick overwrites the previous one.
     */
    private static final String IMAGE_FILE_NAME = "card_icon.jpg";
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcardnum)
    EditText idcardnum;
    @BindView(R.id.uploadZheng)
    ImageView uploadZheng;
    @BindView(R.id.uploadFan)
    ImageView uploadFan;
    @BindView(R.id.commit)
    TextView commit;
    private String s_name;
    private String s_cardnum;
    /**
     * These hold server URLs returned by the photo upload, not local paths; each stays null until
     * that side's upload succeeds, and submit is refused until both are set.
     */
    private String forntCardPath;
    private String reverseCardPath;
    /**
     * The photo-source chooser; a new one is built each time it opens, and any of its buttons
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * 0 is the front (uploadZheng) and 1 is the back (uploadFan). It is read when an upload
     * starts, and its answer goes to that side.
     */
    private int whichCardType = 0;

    /**
     * Created only after all form checks pass, and dismissed in both network callbacks of the
     * submit request.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, so the layout named by getContainerView must
        // already be in place by then.
        ButterKnife.bind(this);
        setMiddleTitle("商家认证");
    }

    @OnClick({R.id.commit, R.id.uploadFan, R.id.uploadZheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:

                // The checks run in a fixed order and stop at the first failure with a matching
                // toast: name present, name without digits, ID number present, ID number format,
                // front photo uploaded, back photo uploaded.
                s_name = name.getText().toString().trim();
                s_cardnum = idcardnum.getText().toString().trim();
                if (TextUtils.isEmpty(s_name)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入真实姓名");
                    return;
                } else if (RegularVerifyUtil.isContainsNum(s_name)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "输入的姓名不能包含数字，请重新输入");
                    return;
                } else if (TextUtils.isEmpty(s_cardnum)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入身份证号");
                    return;
                } else if (!RegularVerifyUtil.isLegalId(s_cardnum)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "您输入的身份证号格式不对");
                    return;
                } else if (TextUtils.isEmpty(forntCardPath)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请上传身份证正面照");
                    return;
                } else if (TextUtils.isEmpty(reverseCardPath)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请上传身份证反面照");
                    return;
                }
                loadingDialog = DialogUtil.createLoadingDialog(ShangJiaRenZhengActivity.this, "上传...");
                shopkeeperAuthData();

                break;
            case R.id.uploadFan:
                // The side is recorded before the permission check, so it still holds when the
                // chooser opens later from the permission callback.
                whichCardType = 1;
                // If any one of the three permissions is missing, all three are requested together
                // with request code 0; otherwise the chooser opens at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                } else {
                    frontCardSelectorDialog();
                }

                break;
            case R.id.uploadZheng:
                whichCardType = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                } else {
                    frontCardSelectorDialog();
                }
                break;
        }
    }

    /**
     * 接口，商家认证信息接口
     */
    private void shopkeeperAuthData() {
        // LinkedHashMap keeps the keys in insertion order for ParamUtil, which builds both the
        // query string and the signature from this same map.
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("name", s_name);
        paramMap.put("idNo", s_cardnum);
        paramMap.put("frontPhotoUrl", forntCardPath);
        paramMap.put("backPhotoUrl", reverseCardPath);
        String params = ParamUtil.getMapParam(paramMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(paramMap, getApplicationContext());
        // The form fields travel in the query string, userId and tokenId come from stored
        // preferences, and sign is computed from the same map.
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/auth/businessAuth?" + params)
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
                        // Only a code of "200" posts the "MINE_DATA" event and closes the page;
                        // the server message is toasted in every case, including right after
                        // finish.
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            //通知我的界面更新数据
                            EventBus.getDefault().post("MINE_DATA");
                            finish();
                        }
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A network failure keeps the form and both stored photo URLs, so the user
                        // can submit again without uploading again.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }

                });
    }

    /**
     * 选择身份证照片：相机拍照，相册选图
     */
    private void frontCardSelectorDialog() {
        View photoChooseView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.photo_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(photoChooseView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        //设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置对话框大小
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        windowParams.y = getWindowManager().getDefaultDisplay().getHeight();
        windowParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(windowParams);
        dialog.setCanceledOnTouchOutside(true);
        //显示对话框
        dialog.show();

        // Each button dismisses the chooser first, so it is gone before the gallery or the camera
        // activity starts.
        Button openPhoneImages = photoChooseView.findViewById(R.id.bt_picture);
        Button openCamra = photoChooseView.findViewById(R.id.bt_photo);
        Button cancelTv = photoChooseView.findViewById(R.id.bt_cancle);

        openPhoneImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openPhoneImges();
            }
        });
        openCamra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCamra();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开图片选择器
     */
    private void openPhoneImges() {
        // Request code 100 routes the picked image to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 100);
        } else {
            ToastUtils.showToast(getApplicationContext(), "未找到图片查看器");
        }
    }


    /**
     * 打开相机拍照
     */
    private void openCamra() {
        // The camera writes its photo to this fixed file, and onActivityResult rebuilds the same
        // path, because the file rather than the returned Intent holds the picture.
        File imageFile = new File(PictureUtil.getAppRootDirectory(), IMAGE_FILE_NAME);
        //根据版本号，采取两种解决方案
        Uri imageUri;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上通过FileProvider提供文件Uri
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "com.cydevia.cn.app.provider", imageFile);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 200 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both known codes end in setPicToViewNew, which re-encodes and uploads the picture; every
        // result, including unknown codes, is then passed on to super.
        switch (requestCode) {
            case 100:
                // A cancelled pick leaves the current photo unchanged.
                if (resultCode == RESULT_CANCELED) {
                    break;
                } else {
                    setPicToViewNew(PictureUtil.getImageUri(this, data));
                }
                break;

            case 200:
                if (resultCode == RESULT_CANCELED) {
                    break;
                } else {
                    // Uses the same path and the same Uri choice as openCamra, so the picture is
                    // read back from where the camera wrote it.
                    File imageFile = new File(PictureUtil.getAppRootDirectory(), IMAGE_FILE_NAME);
                    //根据版本号，采取两种解决方案
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this, "com.cydevia.cn.app.provider", imageFile);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }
                    setPicToViewNew(imageUri);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContainerView() {
        return R.layout.shangjiarenzhengactivity;
    }

    /**
     * @param imageUri 从相册选择的图片路径和相机拍照图片路径都可以
     */
    public void setPicToViewNew(Uri imageUri) {
        // Decodes the whole picture into memory, writes it as a JPEG at quality 70 to
        // card_icon.jpg in an Icon folder under the app root directory, then uploads that file. A
        // null Uri or unmounted external storage ends the method without any toast.
        Bitmap bitmap = null;
        if (imageUri != null) {
            // try-with-resources closes the stream even if decoding fails; a read error leaves
            // bitmap null, and the save step below turns that into the failure toast.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File iconDir = new File(PictureUtil.getAppRootDirectory(),
                        "Icon");
                // If the folder can't be created, opening the output stream throws, and the catch
                // below leaves saved false.
                if (!iconDir.exists()) {
                    iconDir.mkdirs();
                }
                File iconFile = new File(iconDir, IMAGE_FILE_NAME);

                FileOutputStream fos = null;
                // Stays false when the picture can't be read or written, so no stale or empty file
                // is uploaded.
                boolean saved = false;
                try {
                    fos = new FileOutputStream(iconFile);
                    // 将Bitmap压缩成jpg图片写入文件
                    saved = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream is flushed and closed here, before the upload reads the file, so
                    // the upload sees the complete JPEG.
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (saved) {
                    upPhotoDataToServie(iconFile);
                } else {
                    ToastUtils.showToast(getApplicationContext(), "图片读取失败，请重新选择");
                }
            }
        }

    }

    /**
     * 接口，上传商家认证图片
     *
     * @param iconFile 压缩后的图片文件
     */
    private void upPhotoDataToServie(File iconFile) {
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("type", "4");
        // Only the type parameter goes into the signed query string; the file and the source,
        // version and terminal fields are sent as parts of the upload request.
        String params = ParamUtil.getMapParam(paramMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(paramMap, getApplicationContext());
        // The answer goes to the side chosen when the upload started, whichever is tapped meanwhile.
        final int cardType = whichCardType;
        MyApplication.getInstance().getMyOkHttp()
                .upload()
                .addFile("file", iconFile)
                .addParam("source", "2")
                .addParam("version", VersionUtil.getAndroidNumVersion(getApplicationContext()))
                .addParam("terminal", AppUtils.getPesudoUniqueID())
                .url("https://api.shop.example/api/anon/uploadPhoto?" + params)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        ShenfenZhangBean shenfenZhangZhengShu = GsonUtil.GsonToBean(response.toString(), ShenfenZhangBean.class);
                        // A code other than "200" leaves the slot image and the stored URL
                        // unchanged, so any earlier successful upload for that side still counts;
                        // the server message is toasted either way.
                        if (shenfenZhangZhengShu.getCode().equals("200")) {
                            String imageUrl = shenfenZhangZhengShu.getData().getImageUrl();
                            // The returned URL is shown in, and stored for, the side selected when
                            // the upload started.
                            if (cardType == 0) {
                                Glide.with(getApplicationContext()).load(imageUrl).into(uploadZheng);
                            } else if (cardType == 1) {
                                Glide.with(getApplicationContext()).load(imageUrl).into(uploadFan);
                            }

                            if (cardType == 0) {
                                forntCardPath = imageUrl;
                            } else if (cardType == 1) {
                                reverseCardPath = imageUrl;
                            }
                        }
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), shenfenZhangZhengShu.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failed upload changes nothing, so any earlier photo for that side
                        // stays shown and stored.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }


    /**
     * 权限回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. The chooser opens only when all three permissions come
        // back granted. If the first or second is denied, or fewer than three results arrive, the
        // settings hint is shown instead. whichCardType was set before the request, so the chooser
        // serves the side that was tapped.
        switch (requestCode) {
            case 0: {
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(),
                            "访问手机照片需要打开存储和相机权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else if (grantResults.length <= 2
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(),
                            "访问手机照片需要打开存储和相机权限，请前往设置-应用-优品闲置APP-权限进行设置");
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults.length > 2
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    frontCardSelectorDialog();
                }
                return;
            }
        }
    }
}
