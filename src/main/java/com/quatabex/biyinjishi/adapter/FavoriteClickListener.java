/*
 * Click handler for FavoriteAdapter rows that acts according to the adapter's editMode at click
 * time. In edit mode it toggles the favorite's isSelect flag, adds or removes it in the adapter's
 * selectedItems, swaps the checkbox image and writes the new selection size to countView. Outside
 * edit mode it copies PSC into SSC and opens the product details.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserProductInFavorite;

/**
 * 收藏点击事件
 */
class FavoriteClickListener implements View.OnClickListener {
    private final FavoriteAdapter owner;
    private final UserProductInFavorite favorite;
    private final int position;
    private final ImageView imageView;

    FavoriteClickListener(FavoriteAdapter owner, UserProductInFavorite favorite, int position, ImageView imageView) {
        this.owner = owner;
        this.favorite = favorite;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // editMode is read when the click happens, not when the listener was made, so switching
        // modes works without a rebind.
        if (owner.editMode) {
            //编辑模式
            if (favorite.isSelect) {
                //选中去掉
                owner.data.get(position).isSelect = false;
                // The flag is written through owner.data at the captured position, while the test
                // reads favorite itself. Both touch the same item only while the list has not
                // shifted since this row was bound.
                owner.selectedItems.remove(favorite);
                imageView.setImageResource(R.drawable.checkbox_off_background);
            } else {
                owner.data.get(position).isSelect = true;
                owner.selectedItems.add(favorite);
                imageView.setImageResource(R.drawable.checkbox_on_background);
            }
            //更新计数
            owner.countView.setText("" + owner.selectedItems.size());
        } else {
            //查看详情
            favorite.SSC = favorite.PSC;
            // The product page is opened with SC, PC, PCC and PSC from this favorite.
            Navigator.openProductInfo(owner.context, favorite.SC, favorite.PC, favorite.PCC, favorite.PSC);
        }
    }
}
