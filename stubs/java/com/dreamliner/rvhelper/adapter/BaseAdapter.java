/*
 * Stand-in for the RvHelper library (com.dreamliner.rvhelper), which no registry here serves: a
 * RecyclerView adapter over a list, whose subclass makes and binds the rows. Only the members the
 * app calls.
 */
package com.dreamliner.rvhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> mDataList = new ArrayList<>();
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public BaseAdapter() {
    }

    /**
     * Rows made with {@link #getItemClickListener()} tell the listener of a tap.
     */
    public BaseAdapter(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Inflates a row layout into the list.
     */
    protected View getView(@LayoutRes int layoutId, ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public abstract VH createCustomViewHolder(ViewGroup parent, int viewType);

    public abstract void bindView(VH holder, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return createCustomViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindView((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Shows the given list itself.
     */
    public void update(@NonNull List<T> data) {
        this.mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Appends rows to the list shown.
     */
    public void addAll(Collection<? extends T> data) {
        int start = mDataList.size();
        mDataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getData() {
        return mDataList == null ? new ArrayList<>() : mDataList;
    }
}
