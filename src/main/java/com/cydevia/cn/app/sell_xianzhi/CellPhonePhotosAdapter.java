/*
 * Binds a caller-owned list of CellPhoneBean to grid cells and forwards taps to an OnItemClick.
 * The adapter never changes a bean's checked flag. The listener must update the bean and notify
 * the adapter for the mark to change.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.port_inner.OnItemClick;

import java.util.List;

/**
 * Picker grid cells: the image at the bean's url and a mark while it is selected. A tap reports
 * the cell's index in the list.
 */
public class CellPhonePhotosAdapter extends RecyclerView.Adapter<CellPhonePhotosAdapter.PhotoHolder> {
    private Context context;
    private List<CellPhoneBean> list;
    private OnItemClick onItemClick;

    public CellPhonePhotosAdapter(Context context, List<CellPhoneBean> list) {
        this.context = context;
        // The list is stored as given, not copied, so later changes to it show only after a notify
        // call; a null list shows no cells.
        this.list = list;
    }

    public void setOnClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cellphonephotosadapter, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        CellPhoneBean bean = list.get(position);
        // Each bind sets both the image and the mark, because a recycled holder still shows the
        // previous bean's.
        Glide.with(context).load(bean.getUrl()).into(holder.iv);
        holder.check.setImageResource(bean.isChecked() ? R.mipmap.sell_photo_checked : R.mipmap.sell_photo_unchecked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The position is read at tap time, so it follows inserts and removals made
                    // since the bind; during a removal it can be RecyclerView.NO_POSITION. Without
                    // a listener, taps do nothing.
                    onItemClick.OnItemClickListener(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView check;

        public PhotoHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            check = itemView.findViewById(R.id.check);
        }
    }
}
