/*
 * Shows verification entries in a RecyclerView, one card per AuthListBean.DataBean. The
 * constructor fixes the card width from the screen width once. Each bind uses that width to size
 * the card, fills the text from the bean, picks images and the button color by authId, and wires
 * the button to the shared OnItemClick. The list is kept by reference, so the caller's later edits
 * show only after the adapter is notified.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.mine_module.bean.AuthListBean;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DensityUtils;

import java.util.List;

/**
 * 实名认证类型
 */

public class ShiMingAdapter extends RecyclerView.Adapter<ShiMingAdapter.ShiMingHolder> {

    private OnItemClick onItemClick;

    /**
     * The listener is read during bind, so rows bound before it is set get no click handler until
     * they are bound again.
     */
    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private List<AuthListBean.DataBean> list;
    private Context context;
    private final int width;


    public ShiMingAdapter(Context context, List<AuthListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Width in pixels available to a card is the screen width less 30 dp as converted by
        // DensityUtils. On a 1080 px wide screen where that conversion gives 90, width is 990.
        width = screenWidth - DensityUtils.dip2px(context, 30);
    }

    @Override
    public ShiMingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shimingadapter, parent, false);
        return new ShiMingHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShiMingHolder holder, int position) {
        // The card height keeps a 1035:405 width-to-height ratio: scale is 1035 / width and height
        // is 405 / scale, truncated to int. With width 990, scale ≈ 1.0455 and height = 387. The
        // container and the image both receive this height.
        int scale_big = 1035;
        int scale_small = 405;
        float scale = (float) ((float) scale_big * 1.0 / width*1.0);
        int height = (int) (scale_small * 1.0 / scale);
        ViewGroup.LayoutParams containerParams = holder.reBig.getLayoutParams();
        containerParams.height = height;
        holder.reBig.setLayoutParams(containerParams);

        ViewGroup.LayoutParams imageParams = holder.ivbig.getLayoutParams();
        imageParams.height = height;
        holder.ivbig.setLayoutParams(imageParams);
        AuthListBean.DataBean dataBean = list.get(position);

        // The detail text carries backslash-n as two literal characters, and replace turns each
        // pair into a real line break. A null detail throws here.
        String detail = dataBean.getDetail().replace("\\n", "\n");
        holder.tv_content.setText(detail);
        holder.tvStatus.setText(dataBean.getAuthName());

        String authId = dataBean.getAuthId();
        // Only authStatus "0" shows the verify-now label; any other value, including an empty
        // string, shows the success label. A null authStatus throws.
        if(dataBean.getAuthStatus().equals("0")){
            holder.lijiren.setText("立即认证");
        }else {
            holder.lijiren.setText("认证成功");
        }
        // A null authId throws. Cases "1" to "5" each set the card background, the icon and the
        // button text color; any other id changes none of them.
        switch (authId) {
            case "1":
                holder.ivbig.setBackgroundResource(R.mipmap.shiren_big);
                holder.icon.setImageResource(R.mipmap.shiren_icon);
                holder.lijiren.setTextColor(0xfff85456);
                break;
            case "2":
                holder.ivbig.setBackgroundResource(R.mipmap.share_big);
                holder.icon.setImageResource(R.mipmap.share_icon);
                holder.lijiren.setTextColor(0xff4f92fd);
                break;
            case "3":
                holder.ivbig.setBackgroundResource(R.mipmap.gaoji_big);
                holder.icon.setImageResource(R.mipmap.gaoji_icon);
                holder.lijiren.setTextColor(0xfffccc4a);
                break;
            case "4":
                holder.ivbig.setBackgroundResource(R.mipmap.vip_big_one);
                holder.icon.setImageResource(R.mipmap.vip_icon);
                holder.lijiren.setTextColor(0xffdbb369);
                break;
            case "5":
                holder.ivbig.setBackgroundResource(R.mipmap.shangjia_big);
                holder.icon.setImageResource(R.mipmap.shangjia_icon);
                holder.lijiren.setTextColor(0xff847cf1);
                break;
        }


        if (onItemClick != null) {
            holder.lijiren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is clicked, not captured at bind, so it
                    // follows moved items. It is RecyclerView.NO_POSITION (-1) if the row has left
                    // the adapter's data.
                    onItemClick.OnItemClickListener(holder.lijiren, holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row binds and list.get is never reached.
        return list == null ? 0 : list.size();
    }

    public class ShiMingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reBig)
        RelativeLayout reBig;
        @BindView(R.id.ivbig)
        ImageView ivbig;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.lijiren)
        TextView lijiren;

        public ShiMingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
