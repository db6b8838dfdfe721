/*
 * RecyclerView adapter that draws each listing bean as a card with a cover image, title, price,
 * optional GT price, seller avatar, name and city. The constructor computes an image height once
 * from the screen width. onBindViewHolder applies that height and fills the row from the list item
 * at its position. A listener given through setOnClickListener receives the row view and its
 * current adapter position.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiBean;

import java.util.List;

public class XianZhiAdapter extends RecyclerView.Adapter<XianZhiAdapter.XianZhiHolder> {

    private Context context;
    private List<XianZhiBean.DataBean.ListBean> list;
    /**
     * This value is half of the screen width after 30dp has been removed. For example, on a 1080px
     * screen where dip2px returns 90, width is (1080 - 90) / 2 = 495px. It is used as the image
     * height.
     */
    private final int width;
    private OnItemClick onItemClick;
    /**
     * Only rows bound after this call get a click handler, so set the listener before the list is
     * shown or rebind afterwards.
     */
    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public XianZhiAdapter(Context context, List<XianZhiBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int tranWidth = DensityUtils.dip2px(context, 30);
        width = (screenWidth- tranWidth)/2;

    }

    @Override
    public XianZhiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.xianzhiadapter,parent,false);
        XianZhiHolder xianZhiHolder=new XianZhiHolder(view);
        return xianZhiHolder;
    }

    @Override
    public void onBindViewHolder(XianZhiHolder holder, int position) {


        // Only the height is changed here. The image width still comes from the layout.
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.height=width;
        holder.iv.setLayoutParams(layoutParams);
        XianZhiBean.DataBean.ListBean data = list.get(position);
        //图片用glide加载
        Glide.with(context).load(data.getCover()).into(holder.iv);
        holder.tvTitle.setText(data.getTitle());
        // The price is shown as returned with a "¥" prefix, for example "¥12.5".
        holder.tvMoney.setText("¥"+data.getPrice());
        //如果是1   就显示GT    否则不显示GT
        String enableGt = data.getEnableGt();
        // Only the exact string "1" shows the divider and a GT price, so a gtPrice of 20 gives
        // "20GT". Any other value hides the divider and clears the text, so a recycled row never
        // keeps an older row's GT price.
        if(enableGt.equals("1")){
            holder.viewline.setVisibility(View.VISIBLE);
            holder.tvGt.setText(data.getGtPrice()+"GT");
        }else{
            holder.viewline.setVisibility(View.GONE);
            holder.tvGt.setText("");

        }
        Glide.with(context).load(data.getSellerAvatar()).into(holder.userIcon);
        holder.tvName.setText(data.getSellerNickName());
        holder.tvAddress.setText(data.getCity());
        if(onItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it reflects any items moved since then.
                    onItemClick.OnItemClickListener(holder.itemView,holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, and nothing is bound.
        if(list==null){
            return 0;
        }else{
            return list.size();
        }
    }

    /**
     * The fields are package-private because the generated binding class assigns them directly.
     */
    public class XianZhiHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvGt)
        TextView tvGt;
        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.viewline)
        View viewline;

        public XianZhiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
