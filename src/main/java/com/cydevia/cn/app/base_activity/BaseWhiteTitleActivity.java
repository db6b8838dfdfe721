/*
 * Abstract activity base that gives every subclass a shared white title bar, so each subclass only
 * supplies its body layout. onCreate applies the white navigation style, installs the common
 * layout, inflates the subclass's getContainerView() into the container frame and sizes a spacer
 * view to the status bar height. The title, color, icon and visibility setters work on views found
 * in onCreate, so they must only be called after it has run, because those fields are null before.
 * Both the back key and onBack just finish the activity.
 */
package com.cydevia.cn.app.base_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.WhiteNavigationBarUtil;

public abstract class BaseWhiteTitleActivity extends BigBaseOriginalActivity {
    //绑定自定义XML文件，作为基类，只做处理部分
    private FrameLayout fl_container;
    private ImageView iv_back;
    private RelativeLayout rl_parent;
    private ImageView iv_right;
    private TextView tv_title;
    private TextView tv_right_name;
    private View viewHeight;
    /**
     * Subclasses return the layout resource id shown under the title bar, and onCreate inflates it
     * once.
     */
    public abstract int getContainerView();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(this);
        // The height is read here and applied to viewHeight further down, which pads the spacer to
        // exactly the status bar's height.
        int statusBarHeight=PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.basewhitetitleactivity);


        rl_parent= findViewById(R.id.rl_parent);
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        tv_right_name=findViewById(R.id.tv_right_name);
        iv_right=findViewById(R.id.iv_right);
        fl_container= findViewById(R.id.fl_container);
        viewHeight=findViewById(R.id.viewHeight);
        //而活动修改项就只是container部分，其他交给共同处理
        View view  =getLayoutInflater().inflate(getContainerView(), null);
        fl_container.addView(view);


        //处理手机标题栏

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewHeight.getLayoutParams();
        params.height = statusBarHeight;
        viewHeight.setLayoutParams(params);

    }

    //设置顶部背影颜色
    public void setTitleBackgroudColor(int color) {
       rl_parent.setBackgroundColor(color);

    }
    //设置标题
    public void setMiddleTitle(String title){
        tv_title.setText(title);
    }
    //设置中间标题颜色
    public void setMiddleColor(int color){
        tv_title.setTextColor(color);
    }
    //设置右边标题
    public void setRightTitle(String title) {
        tv_right_name.setText(title);
    }
    //设置右边标题颜色
    public void setRightColor(int color) {
        tv_right_name.setTextColor(color);
    }

    public void onBack(View view){
        finish();
    }
    public void  setRightImageView(int resoucesImg){
        iv_right.setImageResource(resoucesImg);
    }
    public void  setLeftImageView(int resoucesImg){
        iv_back.setImageResource(resoucesImg);
    }
    public void setRightIVVisible(){
        iv_right.setVisibility(View.VISIBLE);
    }
    public void setRightIVGone(){
        iv_right.setVisibility(View.GONE);
    }
    public void setRightTVVisible(){
        tv_right_name.setVisibility(View.VISIBLE);
    }
    public void setRightTVGone(){
        tv_right_name.setVisibility(View.GONE);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is handled: the activity finishes at once and returns
        // true, so default back handling does not also run. Other keys and actions go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




}
