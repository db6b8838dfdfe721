/*
 * RecyclerView adapter for coupon-like items, where each row shows a name, accumulated profit,
 * activity value, output count and an expiry or exchange cost. The binding has two steps. First,
 * equipId (from "1" to "7") picks the title color, button background, side image and status badge.
 * Then status (from "0" to "2") decides whether the exchange button or the badge is visible and
 * what the count and time lines say. An optional listener is attached to the exchange button, not
 * to the whole row.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.DateUtils;
import com.cydevia.cn.app.util.MoneyFormatUtil;
import com.cydevia.cn.app.xianzhi_module.bean.XianzhiJuanBean;

import java.util.List;

public class XianZhiCouponAdapter extends RecyclerView.Adapter<XianZhiCouponAdapter.XianZhiCouponHolder>{
    private Context context;
    /**
     * The list may be null, in which case getItemCount reports zero rows.
     */
    private List<XianzhiJuanBean.DataBean> list;
    private OnItemClick onItemClick;
    /**
     * Holds the formatted expiry of the row being bound, empty when its endTime is empty. Rows
     * with status 1 and 2 display it.
     */
    private String timeTypeTask;
    public void setOnClickListener(OnItemClick onClickListener) {
        this.onItemClick = onClickListener;
    }

    private int tradeStatus;
    public XianZhiCouponAdapter(Context context, List<XianzhiJuanBean.DataBean> list, int tradeStatus) {
        this.context = context;
        this.list = list;
        this.tradeStatus = tradeStatus;
    }

    @Override
    public XianZhiCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.xianzhicouponadapter,parent,false);
        XianZhiCouponHolder holder=new XianZhiCouponHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(XianZhiCouponHolder holder, int position) {
        XianzhiJuanBean.DataBean dataBean = list.get(position);
        String equipName = dataBean.getEquipName(); //卷名称
        holder.tvOne.setText(equipName);
        // The total profit string is shown exactly as the bean returns it.
        holder.tvTotalNum.setText(dataBean.getTotalProfit()); //累计收益

        holder.huoyueduNum.setText("活跃度："+dataBean.getEquipActive());

        String endTime = dataBean.getEndTime();
        String needSweets = dataBean.getNeedSweets();
        // A non-empty endTime must be a decimal number string, because Long.valueOf throws
        // NumberFormatException otherwise. An empty endTime leaves the expiry text with only its
        // prefix.
        if(!TextUtils.isEmpty(endTime)){
             timeTypeTask = DateUtils.getTimeTypeTask(Long.valueOf(endTime));
        }else{
             timeTypeTask = "";
        }
        String status = dataBean.getStatus();
        String equipId = dataBean.getEquipId();
        // Only ids "1" to "7" restyle the row. Any other id leaves the color, backgrounds and
        // images from whatever row the recycled holder showed before.
        switch (equipId){
            case "1":
                holder.tvOne.setTextColor(0xFFF99E19);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_one);
                holder.ivright.setImageResource(R.mipmap.tuiguang_one);
                // Inside each tier, only status "1" and "2" pick a badge image. Status "0" keeps
                // the old image, but the status switch below makes it invisible anyway.
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_tui);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_tui);
                }



                break;
            case "2":
                holder.tvOne.setTextColor(0xFFF9651D);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_two);
                holder.ivright.setImageResource(R.mipmap.tuiguang_two);
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_chu);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_chu);
                }

                break;
            case "3":
                holder.tvOne.setTextColor(0xFF22C08A);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_three);
                holder.ivright.setImageResource(R.mipmap.tuiguang_three);
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_zhong);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_zhong);
                }

                break;
            case "4":
                holder.tvOne.setTextColor(0xFF2494EA);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_four);
                holder.ivright.setImageResource(R.mipmap.tuiguang_four);
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_gao);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_gao);
                }

                break;
            case "5":
                holder.tvOne.setTextColor(0xFF19D8F5);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_five);
                holder.ivright.setImageResource(R.mipmap.tuiguang_six);
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_chao);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_chao);
                }
                break;
            case "6":
                holder.tvOne.setTextColor(0xFFFFC028);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_six);
                holder.ivright.setImageResource(R.mipmap.tuiguang_five);
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_te);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_te);
                }
                break;
            case "7":
                holder.tvOne.setTextColor(0xFFE50112);
                holder.duihuanButtton.setBackgroundResource(R.drawable.duihuan_seven);
                holder.ivright.setImageResource(R.mipmap.tuiguang_seven);
                if(status.equals("1")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.jin_ding);
                }else if(status.equals("2")){
                    holder.ivGuoqiStatus.setImageResource(R.mipmap.guoqi_ding);
                }
                break;

        }


        // The visibility choices here decide the row's layout. INVISIBLE keeps the badge's space
        // for status "0", while GONE removes the button entirely for "1" and "2". Status values
        // outside "0"–"2" change none of these views.
        switch (status){//状态（0-去兑换，1-进行中/成功，2-已过期/已失败）
            case "0": //去兑换

                holder.duihuanButtton.setVisibility(View.VISIBLE);
                holder.ivGuoqiStatus.setVisibility(View.INVISIBLE);
                // When exchange is still possible, only the total count is shown, for example
                // "产出次数：10".
                holder.tvChanchu.setText("产出次数："+dataBean.getTotalTimes());
                holder.time.setText("兑换需要"+ MoneyFormatUtil.StringFormatWithYuan(needSweets)+"个GT");

                break;
            case "1"://进行中/成功
                holder.duihuanButtton.setVisibility(View.GONE);
                holder.ivGuoqiStatus.setVisibility(View.VISIBLE);
                // This shows the finished count over the total, so 3 of 10 outputs gives
                // "产出次数：3/10".
                holder.tvChanchu.setText("产出次数："+dataBean.getFinishTimes()+"/"+dataBean.getTotalTimes());
                holder.time.setText("有效期至"+timeTypeTask);

                break;
            case "2"://已过期/已失败
                holder.duihuanButtton.setVisibility(View.GONE);
                holder.ivGuoqiStatus.setVisibility(View.VISIBLE);//已过期
                holder.tvChanchu.setText("产出次数："+dataBean.getFinishTimes()+"/"+dataBean.getTotalTimes());
                // Expired rows show the same count and expiry lines as running rows and differ
                // only in the badge image chosen above.
                holder.time.setText("有效期至"+timeTypeTask);
                break;
        }



        // The listener is set on every bound row, but the button is only visible, and therefore
        // clickable, when status is "0".
        if(onItemClick!=null){
            holder.duihuanButtton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked button is passed as the view, and the position is read at click
                    // time, so it stays correct after items move.
                    onItemClick.OnItemClickListener(holder.duihuanButtton, holder.getAdapterPosition());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        if(list==null){
            return 0;
        }else {
            return list.size();
        }

    }

    public class XianZhiCouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivright)
        ImageView ivright;
        @BindView(R.id.tvOne)
        TextView tvOne;
        @BindView(R.id.tvChanchu)
        TextView tvChanchu;
        @BindView(R.id.huoyueduNum)
        TextView huoyueduNum;
        @BindView(R.id.tvTotalNum)
        TextView tvTotalNum;
        @BindView(R.id.ivGuoqiStatus)
        ImageView ivGuoqiStatus;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.duihuanButtton)
        TextView duihuanButtton;
        /**
         * ButterKnife.bind fills all eight fields here, and onBindViewHolder relies on each of
         * them being non-null.
         */
        public XianZhiCouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
