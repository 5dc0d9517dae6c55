/*
 * Backs a grid of chosen pictures whose last cell may be an add tile. setImages copies the list,
 * appends a blank ImageItem while there is room and records that in addButtonShown; getImages
 * strips it again. Each holder binds either the tile, as position -1, or a picture with a delete
 * button and, at index 0, a badge. Taps on a cell or on its delete button go to the single
 * OnRecyclerViewItemClickListener with that position, and pictures are drawn by ImagePicker's
 * shared image loader.
 */
package com.zalsavio.client.ui.social.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalsavio.client.R;
import com.zalsavio.client.widgets.SquareLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The list holds the selected images. While fewer than maxCount are held, it also ends in one
 * empty ImageItem that stands for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * May be null; onClick then does nothing.
     */
    public OnRecyclerViewItemClickListener onItemClickListener;
    public LayoutInflater inflater;
    public List<ImageItem> images;
    public Context context;
    /**
     * The add tile appears only while fewer than this many pictures are held.
     */
    public int maxCount;
    /**
     * True exactly when the last element of images is the blank add tile; getImages and bind rely
     * on it.
     */
    public boolean addButtonShown;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        // maxCount has to be set before this call, because setImages compares against it.
        setImages(data);
    }

    /**
     * Leaves out the trailing add tile. In that case a new list is returned; otherwise the
     * adapter's own list is returned.
     */
    public List<ImageItem> getImages() {

        if (addButtonShown)
            return new ArrayList<>(images.subList(0, images.size() - 1));
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Works on a copy, so later changes to the caller's list are not seen here. getItemCount() is
     * checked before the tile is added. With maxCount 9, 3 images become 4 items; 9 images stay 9.
     */
    public void setImages(List<ImageItem> images) {
        this.images = new ArrayList<>(images);
        // An empty list with maxCount 9 becomes a single item, the add tile alone.
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            addButtonShown = true;
        } else {
            addButtonShown = false;
        }
        // The whole list is redrawn because the tile may have appeared or vanished.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePickerAdapter.SelectedPicViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView, deleteButton, firstBadge;
        /**
         * The index given at the last bind, or -1 for the add tile; onClick reports this value.
         */
        public int position;
        public SquareLayout pictureLayout;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.dy_rv_img);
            deleteButton = itemView.findViewById(R.id.iv_del);
            firstBadge = itemView.findViewById(R.id.iv_frist);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
        }

        /**
         * Listeners are set again on every bind because view holders are reused across positions.
         */
        public void bind(int index) {
            itemView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            ImageItem item = images.get(index);
            // The last item is the tile only when addButtonShown; at maxCount the last item is a
            // real picture.
            if (addButtonShown && index == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.icon_jia_1020);
                // Position -1 tells the click listener the add tile was pressed, not an image.
                position = -1;
                deleteButton.setVisibility(View.GONE);
                firstBadge.setVisibility(View.GONE);
            } else {
                // Only the image at index 0 shows the first badge.
                if (index == 0) {
                    firstBadge.setVisibility(View.VISIBLE);
                } else {
                    firstBadge.setVisibility(View.GONE);
                }
                // Every real picture shows delete. The button shares the holder's listener with
                // the cell, so both report the same position.
                deleteButton.setVisibility(View.VISIBLE);
                // The context must be an Activity, or this cast throws. The layout width is used
                // for both sides, giving a square image.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, pictureLayout.getLayoutParams().width, pictureLayout.getLayoutParams().width);
                position = index;
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The cell and its delete button both report here. The receiver tells them apart
                // by the View passed in, and -1 means the add tile.
                onItemClickListener.onItemClick(v, position);
            }
        }
    }

    /**
     * 设置Item点击监听
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }
}
