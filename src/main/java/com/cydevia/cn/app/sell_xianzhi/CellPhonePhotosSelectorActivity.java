/*
 * Lets the user pick up to a caller-given number of JPEG or PNG photos from the device's shared
 * image store, then hands their file paths back to the caller. onCreate reads the limit from the
 * "size" extra, builds a four-column grid and starts a background MediaStore query whose rows fill
 * the grid's list. A tap toggles a row's checked flag and records or drops its position. The done
 * button turns the recorded positions into paths and finishes with result code 100, while back
 * finishes without setting a result.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.StatusBarUtils;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CellPhonePhotosSelectorActivity extends BigBaseOriginalActivity {


    @BindView(R.id.viewHeight)
    View viewHeight;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.done)
    TextView done;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Maximum number of photos that may be checked, read from the "size" extra. It defaults to 0,
     * and then every tap on an unchecked photo shows the limit toast.
     */
    private int size;
    private CellPhonePhotosAdapter adapter;
    /**
     * The adapter shares this list by reference, so rows added here appear once
     * notifyDataSetChanged runs.
     */
    private List<CellPhoneBean> beanList = new ArrayList<>();
    /**
     * Display URIs in query order: a content URI built from _ID on Android Q and later, or the
     * DATA path below Q. A grid position indexes this list directly.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Checked grid positions, each stored as both key and value. Its size is the count shown on
     * the done button.
     */
    private LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();
    private List<Integer> selectedPosition;
    private List<String> backPathUrlList = new ArrayList<>();
    /**
     * DATA column paths in the same order as list, so one grid position indexes both lists. On Q
     * and later the result is read from this list.
     */
    private List<String> listUrlQ = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.cellphonephotosselectoractivity);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewHeight.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        size = intent.getIntExtra("size", 0);
        Log.i("几张过来", size + "");
        initRecyclerview();
        getAllPhotoInfo();
        // The counter starts at 0 because nothing is checked yet. The tap handler rewrites it as
        // "完成n/size".
        done.setText("完成0/" + size);
    }


    private void getAllPhotoInfo() {
        // The MediaStore query runs off the main thread. The rows reach the grid's list, and the
        // grid is refreshed, on the UI thread only after all rows are read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CellPhoneBean> beans = new ArrayList<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();

                //只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.ImageColumns.DISPLAY_NAME},
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // Rows come newest-modified first because of the DATE_MODIFIED desc sort. A null
                // cursor still posts the UI update, which adds no rows.
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取图片路径
                        String dataPath = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        listUrlQ.add(dataPath);
                        // On Q and later the grid loads an _ID-based URI: for example, a row with
                        // _ID 42 becomes EXTERNAL_CONTENT_URI with /42 appended. The raw path is
                        // kept in listUrlQ.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            int columnIndex = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
                            String contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                                    .appendPath(String.valueOf(mCursor.getInt(columnIndex))).build().toString();
                            list.add(contentUri);
                        } else {
                            list.add(dataPath);
                        }


                    }
                    // Beans are built after the loop, one per collected URI, so bean p and list
                    // entry p describe the same photo.
                    for (int p = 0; p < list.size(); p++) {
                        CellPhoneBean bean = new CellPhoneBean();
                        bean.setUrl(list.get(p));
                        beans.add(bean);
                    }
                    mCursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beanList.addAll(beans);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        }).start();
    }

    //初始化适配器
    private void initRecyclerview() {
        recyclerview.setHasFixedSize(true);
        // Four photos per row, separated by a 1dp decoration that is converted to pixels for the
        // screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new CellPhoneItemDecoratin(DensityUtils.dip2px(getApplicationContext(), 1)));
        adapter = new CellPhonePhotosAdapter(getApplicationContext(), beanList);
        recyclerview.setAdapter(adapter);
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                //这是是否选中过的标志
                boolean checked = beanList.get(position).isChecked();
                // Only new selections are blocked at the limit. With size 3 and three photos
                // checked, tapping a checked photo still unchecks it and the count drops to 2.
                if (map.size() == size && !checked) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "您最多只能选择" + size + "张图片");
                } else {
                    if (checked) {
                        // position is boxed to an Integer key, so this removes the map entry for
                        // that position.
                        map.remove(position);
                    } else {
                        map.put(position, position);
                    }
                    beanList.get(position).setChecked(!checked);
                    adapter.notifyDataSetChanged();
                    done.setText("完成" + map.size() + "/" + size);
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.done:
                selectedPosition = new ArrayList<>();
                //这是获取选中的
                Iterator<Map.Entry<Integer, Integer>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Integer> entry = iterator.next();
                    selectedPosition.add(entry.getValue());
                }
                // Sorting puts the paths in grid order, not tap order: taps on positions 5 and
                // then 2 give [2, 5].
                Collections.sort(selectedPosition);
                if (selectedPosition.size() == 0) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请至少选择1张图片");
                    return;
                }
                // Both branches return DATA column paths. Below Q, list already holds them; on Q
                // and later, listUrlQ holds them next to the content URIs used for display.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    for (int i = 0; i < selectedPosition.size(); i++) {
                        backPathUrlList.add(listUrlQ.get(selectedPosition.get(i)));
                    }
                } else {
                    for (int i = 0; i < selectedPosition.size(); i++) {
                        backPathUrlList.add(list.get(selectedPosition.get(i)));
                    }
                }
                // The launching intent is reused as the result data and carries the paths under
                // "backPathUrlList".
                Intent intent = getIntent();
                intent.putStringArrayListExtra("backPathUrlList", (ArrayList<String>) backPathUrlList);
                setResult(100, intent);
                finish();
                break;
        }
    }
}
