/*
 * Attaches the sixteen views of one order row to a GoodOrderAdapter.GoodHolder and later detaches
 * them. The constructor looks up each view by id in source and stores it in the matching holder
 * field. unbind drops the link to the holder and nulls every field. Construct one per holder;
 * unbind may run only once.
 */
package com.cydevia.cn.app.good_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * Non-null from construction until unbind runs.
 */
public class GoodOrderAdapter$GoodHolder_ViewBinding implements Unbinder {
    private GoodOrderAdapter.GoodHolder target;

    /**
     * Each lookup throws if the id is absent from source or the view has another type, and the
     * quoted field name goes into that error. A layout missing any one of these ids therefore
     * fails when the holder is created.
     */
    public GoodOrderAdapter$GoodHolder_ViewBinding(GoodOrderAdapter.GoodHolder target, View source) {
        this.target = target;

        target.phone_ll_parent = Utils.findRequiredViewAsType(source, R.id.phone_ll_parent, "field 'phone_ll_parent'", LinearLayout.class);
        target.phone_tv_type = Utils.findRequiredViewAsType(source, R.id.phone_tv_type, "field 'phone_tv_type'", TextView.class);
        target.phone_tvMoney = Utils.findRequiredViewAsType(source, R.id.phone_tvMoney, "field 'phone_tvMoney'", TextView.class);
        target.phone_tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tvPhone, "field 'phone_tvPhone'", TextView.class);
        target.phone_tvDenomination = Utils.findRequiredViewAsType(source, R.id.phone_tvDenomination, "field 'phone_tvDenomination'", TextView.class);
        target.phone_tvTime = Utils.findRequiredViewAsType(source, R.id.phone_tvTime, "field 'phone_tvTime'", TextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.shop_ll_parent = Utils.findRequiredViewAsType(source, R.id.shop_ll_parent, "field 'shop_ll_parent'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvMoneyAndNum = Utils.findRequiredViewAsType(source, R.id.tvMoneyAndNum, "field 'tvMoneyAndNum'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.kuaidiOrderNo = Utils.findRequiredViewAsType(source, R.id.kuaidiOrderNo, "field 'kuaidiOrderNo'", TextView.class);
        target.ivFuzhi = Utils.findRequiredViewAsType(source, R.id.ivFuzhi, "field 'ivFuzhi'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodOrderAdapter.GoodHolder target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what makes the check above trip on any later call.
        this.target = null;

        // Nulling the fields lets the holder outlive its views without keeping them reachable.
        target.phone_ll_parent = null;
        target.phone_tv_type = null;
        target.phone_tvMoney = null;
        target.phone_tvPhone = null;
        target.phone_tvDenomination = null;
        target.phone_tvTime = null;
        target.tv_total_money = null;
        target.shop_ll_parent = null;
        target.iv = null;
        target.title = null;
        target.tvMoney = null;
        target.tvMoneyAndNum = null;
        target.time = null;
        target.tvStatus = null;
        target.kuaidiOrderNo = null;
        target.ivFuzhi = null;
    }
}
