/*
 * Shows delivery address rows in a RecyclerView. It forwards taps on edit, delete, the default
 * toggle and the whole row to four optional OnItemClick callbacks, each called with the tapped
 * view and the row's current position. The adapter stores the caller's list reference itself, so
 * changes to that list appear after the adapter is notified. Each row shows name, phone, joined
 * address text and a default marker chosen from status.
 */
package com.cydevia.cn.app.basic_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.basic_info.bean.AddressListBean;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

/**
 * 收货地址列表：编辑、删除、设为默认和选中地址
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressHolder> {

    private Context context;
    /**
     * May be null, and getItemCount then reports zero rows.
     */
    private List<AddressListBean.DataBean> list;
    private OnItemClick onEditClick;
    private OnItemClick onDeleteClick;
    private OnItemClick onItemClick;
    private OnItemClick onMorenClick;

    public AddressListAdapter(Context context, List<AddressListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * These four setters only take effect for rows bound after the call, because onBindViewHolder
     * attaches a listener only when its callback is non-null at that moment.
     */
    public void setOnEditClickListener(OnItemClick onEditClick) {
        this.onEditClick = onEditClick;
    }

    public void setOnDeleteClickListener(OnItemClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnMorenClickListener(OnItemClick onMorenClick) {
        this.onMorenClick = onMorenClick;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's size parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.addresslistadapter, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, int position) {
        AddressListBean.DataBean dataBean = list.get(position);
        holder.tvName.setText(dataBean.getName());
        holder.tvPhone.setText(dataBean.getContactPhone());
        // Region and detail are joined with no separator, so region "A" and detail "B" show as
        // "AB".
        holder.tvAddress.setText(dataBean.getRegion() + dataBean.getDetailAddress());
        //status 为 1 是默认地址
        if (dataBean.getStatus() == 1) {
            holder.ivMoren.setImageResource(R.mipmap.address_moren_on);
            holder.tvMoren.setText("默认地址");
        } else {
            holder.ivMoren.setImageResource(R.mipmap.address_moren_off);
            holder.tvMoren.setText("设为默认");
        }
        // The listeners are set only when given before binding, and read the position at click time.
        if (onEditClick != null) {
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so a row that moved since binding
                    // reports its current index. It is RecyclerView.NO_POSITION (-1) while a
                    // removal is pending.
                    onEditClick.OnItemClickListener(holder.tvEdit, holder.getAdapterPosition());
                }
            });
        }
        if (onDeleteClick != null) {
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClick.OnItemClickListener(holder.tvDelete, holder.getAdapterPosition());
                }
            });
        }
        if (onMorenClick != null) {
            holder.llMoren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMorenClick.OnItemClickListener(holder.llMoren, holder.getAdapterPosition());
                }
            });
        }
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards the null list, so an adapter built without data shows an empty list.
        return list == null ? 0 : list.size();
    }

    /**
     * The view fields are package-private so the binder in the same package can assign them.
     */
    public class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.llMoren)
        LinearLayout llMoren;
        @BindView(R.id.ivMoren)
        ImageView ivMoren;
        @BindView(R.id.tvMoren)
        TextView tvMoren;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public AddressHolder(View itemView) {
            super(itemView);
            // Runs the row binder, which fills every @BindView field before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
