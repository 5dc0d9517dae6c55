/*
 * Shows a list of type names with one row highlighted. The row whose layout position equals
 * selectedPosition gets yellow text and every other row gets grey. Each row's item_all view is
 * registered for the adapter's child-click callback.
 */
package com.zalsavio.client.ui.material;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.client.R;

import java.util.List;

public class MaterialTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public MaterialTypeAdapter(List<String> list) {
        super(R.layout.item_material_type_list,list);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because both the old and the new selected row must change colour.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.mText,item);
        // Compares layout position, which counts any header rows, not the index in the data list.
        if (selectedPosition == holder.getLayoutPosition()){
            holder.setTextColor(R.id.mText,Color.parseColor("#fec500"));
        }else {
            holder.setTextColor(R.id.mText,Color.parseColor("#999999"));
        }
        holder.addOnClickListener(R.id.item_all);
    }
}
