/*
 * Shows a list of orders in a RecyclerView, where each row layout holds two panels: one for phone
 * top-up orders (type "10") and one for all other, product orders. onBindViewHolder picks the
 * panel by type and fills its texts. It colours the subtotal from a fixed character offset or from
 * after the full-width colon. It also maps the trade status to a label and to whether the tracking
 * number and its copy icon show. Click callbacks for the status text and the copy icon are held in
 * fields, set through the two setters and attached at bind time.
 */
package com.cydevia.cn.app.good_module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.home_module.bean.ShopOrderBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

public class GoodOrderAdapter extends RecyclerView.Adapter<GoodOrderAdapter.GoodHolder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount reads it live, and a null list counts as zero
     * rows.
     */
    private List<ShopOrderBean.DataBean.ListBean> list;

    public GoodOrderAdapter(Context context, List<ShopOrderBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.goodorderadapter, parent, false);
        return new GoodHolder(view);
    }
    @Override
    public void onBindViewHolder(GoodHolder holder, int position) {
        ShopOrderBean.DataBean.ListBean listBean = list.get(position);
        String tradeType = listBean.getType();//订单的类型:话费充值为10
        String tradeStatus = listBean.getTradeStatus();//交易的状态
        // Switching on a String throws NullPointerException when getType returns null, so every
        // item needs a type.
        switch (tradeType) {
            case "10":
                //话费充值
                holder.phone_ll_parent.setVisibility(View.VISIBLE);
                // Each branch sets both panels' visibility, since a recycled holder may last have
                // shown the other kind.
                holder.shop_ll_parent.setVisibility(View.GONE);
                holder.phone_tvMoney.setText("¥"+listBean.getPrice());
                String num = listBean.getRechargePhone();
                if (!TextUtils.isEmpty(num)) {
                    // Keeps characters 0–2 and everything from index 7 on, e.g. 13812345678
                    // becomes 138****5678; a number shorter than 7 characters makes substring
                    // throw.
                    holder.phone_tvPhone.setText("充值号码：" + num.substring(0, 3) + "****" + num.substring(7, num.length()));
                } else {
                    holder.phone_tvPhone.setText("充值号码：");
                }
                holder.phone_tvDenomination.setText("充值面额："+listBean.getPrice()+"元");
                holder.phone_tvTime.setText("下单时间："+listBean.getTradeDate());
                holder.tv_total_money.setText("共1件 小计：¥"+listBean.getPrice());
                // The text is read back so the span offsets apply to exactly what is shown. Index
                // 7 is the "¥" in "共1件 小计：¥", so the price from the yen sign onward is coloured
                // #E60012.
                String totalText = holder.tv_total_money.getText().toString().trim();
                SpannableString totalSpan = new SpannableString(totalText);
                totalSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E60012")), 7, totalText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_total_money.setText(totalSpan);
                // Statuses not listed show no label, not what a recycled row last showed.
                switch (tradeStatus) {
                    case "1":
                        //待发货
                        holder.phone_tv_type.setText("待发货");
                        break;
                    case "2":
                        //已发货
                        holder.phone_tv_type.setText("已发货");
                        break;
                    case "3":
                        //充值成功
                        holder.phone_tv_type.setText("充值成功");
                        break;
                    case "7":
                        //已取消
                        holder.phone_tv_type.setText("已取消");
                        break;
                    default:
                        holder.phone_tv_type.setText("");
                        break;
                }
                break;
            // Any type other than "10" is treated as a product order.
            default:
                holder.phone_ll_parent.setVisibility(View.GONE);
                holder.shop_ll_parent.setVisibility(View.VISIBLE);
                holder.time.setText("下单时间："+listBean.getTradeDate());
                // Glide ties the request to iv, so a recycled row's earlier load is replaced by
                // this one.
                Glide.with(context).load(listBean.getProductPicture()).into(holder.iv);
                holder.title.setText(listBean.getProductName());
                holder.kuaidiOrderNo.setText("快递单号："+listBean.getTrackingNo());
                String payType = listBean.getPayType();//0为gt支付
                // payType must be non-null, since equals is called on it. Only "0" takes the GT
                // branch; every other value, including empty, shows the yen price.
                if (payType.equals("0")) {
                    //gt支付
                    holder.tvMoneyAndNum.setText("共" + listBean.getNum() + "件 " + "小计："+
                            listBean.getExpendSweets()+"GT");
                    // s is the shown text read back, so indexOf finds the colon in the exact
                    // string the span is set on.
                    String s = holder.tvMoneyAndNum.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(s);
                    // The highlight starts after "：", at the amount, whatever the count's digits.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E60012")), s.indexOf("：") + 1, s.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvMoneyAndNum.setText(spannableString);
                    // tvMoney shows the same amount as the subtotal, without the item count.
                    holder.tvMoney.setText(listBean.getExpendSweets() + "GT");
                }else {
                    holder.tvMoneyAndNum.setText("共" + listBean.getNum() + "件 " + "小计："+
                            "¥"+listBean.getPrice());
                    String s = holder.tvMoneyAndNum.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(s);
                    // The highlight starts after "：", at "¥", whatever the count's digits.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E60012")), s.indexOf("：") + 1, s.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvMoneyAndNum.setText(spannableString);
                    holder.tvMoney.setText("¥" + listBean.getPrice());
                }
                //判断状态
                int state = -1;
                // Status codes become row states: "1"→0, "2"→1, "3"→2, "7"→3, "6"→4. Like the
                // phone branch's status switch, this throws on a null status.
                switch (tradeStatus) {
                    case "1":
                        //待发货
                        state = 0;
                        break;
                    case "2":
                        //确认收货
                        state = 1;
                        break;
                    case "3":
                        //已完成
                        state = 2;
                        break;
                    case "7":
                        //已取消
                        state = 3;
                        break;
                    case "6":
                        //申诉
                        state = 4;
                        break;
                    default:
                        break;
                }
                // Only states 1 and 4 show the tracking number and its copy icon, and every state
                // sets both; an unlisted status shows no status text.
                switch (state) {
                    case 0:
                        //待发货
                        holder.tvStatus.setText("待发货");
                        holder.kuaidiOrderNo.setVisibility(View.GONE);
                        holder.ivFuzhi.setVisibility(View.GONE);
                        break;
                    case 1:
                        //确认收货
                        //显示复制快递单号
                        holder.tvStatus.setText("确认收货");
                        holder.kuaidiOrderNo.setVisibility(View.VISIBLE);
                        holder.ivFuzhi.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        //已完成
                        holder.tvStatus.setText("已完成");
                        holder.kuaidiOrderNo.setVisibility(View.GONE);
                        holder.ivFuzhi.setVisibility(View.GONE);
                        break;
                    case 3:
                        //已取消
                        holder.tvStatus.setText("已取消");
                        holder.kuaidiOrderNo.setVisibility(View.GONE);
                        holder.ivFuzhi.setVisibility(View.GONE);
                        break;
                    case 4:
                        //申诉
                        holder.tvStatus.setText("申诉");
                        holder.kuaidiOrderNo.setVisibility(View.VISIBLE);
                        holder.ivFuzhi.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.tvStatus.setText("");
                        holder.kuaidiOrderNo.setVisibility(View.GONE);
                        holder.ivFuzhi.setVisibility(View.GONE);
                        break;
                }
                break;
        }
        // A listener is attached only if its callback was set before this row was bound. onClick
        // reads the field when tapped, so a callback replaced later still reaches rows whose
        // listener was attached.
        if (onItemClick != null) {
            holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from position, so it
                    // stays correct after items move. It can be RecyclerView.NO_POSITION when the
                    // holder no longer has an adapter position.
                    final int adapterPosition = holder.getAdapterPosition();
                    onItemClick.OnItemClickListener(holder.tvStatus, adapterPosition);
                }
            });
        }
        if (onFuZhiOrderNumClick!=null) {
            holder.ivFuzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPosition = holder.getAdapterPosition();
                    onFuZhiOrderNumClick.OnItemClickListener(holder.iv, adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class GoodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phone_ll_parent)
        LinearLayout phone_ll_parent;
        @BindView(R.id.phone_tv_type)
        TextView phone_tv_type;
        @BindView(R.id.phone_tvMoney)
        TextView phone_tvMoney;
        @BindView(R.id.phone_tvPhone)
        TextView phone_tvPhone;
        @BindView(R.id.phone_tvDenomination)
        TextView phone_tvDenomination;
        @BindView(R.id.phone_tvTime)
        TextView phone_tvTime;
        @BindView(R.id.tv_total_money)
        TextView tv_total_money;
        @BindView(R.id.shop_ll_parent)
        LinearLayout shop_ll_parent;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvMoneyAndNum)
        TextView tvMoneyAndNum;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.kuaidiOrderNo)
        TextView kuaidiOrderNo;
        @BindView(R.id.ivFuzhi)
        ImageView ivFuzhi;

        public GoodHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }


    /**
     * Receives tvStatus and the row's adapter position when the status text is tapped.
     */
    private OnItemClick onItemClick;

    /**
     * Call before rows are bound, or rebind them afterwards, since listeners are attached only in
     * onBindViewHolder.
     */
    public void setonclicklistener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * Receives the row's adapter position when the ivFuzhi icon is tapped; attached under the same
     * bind-time rule as onItemClick.
     */
    private OnItemClick onFuZhiOrderNumClick;

    public void setOnFuZhiClickListener(OnItemClick onFuZhiOrderNumClick) {
        this.onFuZhiOrderNumClick = onFuZhiOrderNumClick;
    }
}
