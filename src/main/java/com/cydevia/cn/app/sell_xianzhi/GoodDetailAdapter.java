/*
 * Displays image paths as items followed by one extra cell for adding more. Each path gets a
 * holder with a rounded image and a cancel icon, and the extra cell has its own layout and holder.
 * Taps on a cancel icon or on the add image go to the callbacks set through
 * setOnDeleteClickListener and addOnClickListener, together with the holder's adapter position.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

public class GoodDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder tests.
     */
    private int NORMAL_ITEM = 0;
    private int LAST_ITEM = 1;
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after a notify call.
     */
    private List<String> list;
    private OnItemClick onDeteleClick;
    /**
     * Holds the most recently inflated item view. Each holder keeps its own view, so this field is
     * overwritten on every create.
     */
    private View view;
    private OnItemClick onItemClick;

    /**
     * Must be set before items are bound: holders bound earlier get no delete listener until they
     * are bound again.
     */
    public void setOnDeleteClickListener(OnItemClick onItemClick) {
        onDeteleClick = onItemClick;
    }

    public void addOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public GoodDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == LAST_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.last_item_adapter, viewGroup, false);
            return new LastItemHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.gooddetailadapter, viewGroup, false);
            return new GoodDetailHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LastItemHolder) {
            // The listener reads the adapter position at click time. For the add cell this equals
            // list.size(), for example 3 when there are three images.
            if (onItemClick != null) {
                ((LastItemHolder) holder).ivAdddetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.OnItemClickListener(((LastItemHolder) holder).ivAdddetail, holder.getAdapterPosition());

                    }
                });
            }
        } else if (holder instanceof GoodDetailHolder) {
            // Normal positions run from 0 to list.size() - 1, so position indexes the list
            // directly.
            String path = list.get(position);
            // Empty or null entries load no image and get no cancel icon, also in a recycled holder.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(context).load(path).into(((GoodDetailHolder) holder).iv);
                ((GoodDetailHolder) holder).cancel.setImageResource(R.mipmap.photo_cancel);
            } else {
                Glide.clear(((GoodDetailHolder) holder).iv);
                ((GoodDetailHolder) holder).cancel.setImageDrawable(null);
            }
            if (onDeteleClick != null) {
                ((GoodDetailHolder) holder).cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reported position is the index, in list, of the image whose cancel
                        // icon was tapped.
                        onDeteleClick.OnItemClickListener(((GoodDetailHolder) holder).cancel, holder.getAdapterPosition());
                    }
                });
            }

        }

    }


    @Override
    public int getItemCount() {
        // One more than the image count, for the add cell: 3 images give 4 items, and a null list
        // gives 1.
        return list != null ? list.size() + 1 : 1;

    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last image is the add cell. For example, with 3 images,
        // positions 0 to 2 are normal and 3 is LAST_ITEM; a null list has the add cell alone.
        if (list == null || position == list.size()) {
            return LAST_ITEM;
        }
        return NORMAL_ITEM;
    }

    public class GoodDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.reParent)
        RelativeLayout reParent;
        @BindView(R.id.cancel)
        ImageView cancel;

        public GoodDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LastItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAdddetail)
        ImageView ivAdddetail;

        public LastItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
