/*
 * Cancels the favorite-add request whenever the task's progress dialog is dismissed, whether by
 * the back key or by sendResult; the task reference is stored but never read.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class FavoriteDismissListener implements DialogInterface.OnDismissListener {

    final FavoriteAddTask favoriteTask;
    final ApiRequest request;

    FavoriteDismissListener(FavoriteAddTask favoriteTask, ApiRequest request){
         this.favoriteTask = favoriteTask;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.request.cancel();
    }
}
