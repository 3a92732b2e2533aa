/*
 * Handles replies for the personal-info screen. Code 149 reloads the avatar, and code 80 confirms
 * the save and closes the screen. Codes -999, 73 and 150 show msg.obj as a toast, and unmatched
 * codes are ignored.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.quatabex.biyinjishi.R;

import de.greenrobot.event.EventBus;

class PersonalInfoHandlerCallback implements Handler.Callback {
    final PersonalInfoActivity activity;

    PersonalInfoHandlerCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 149:
                /*刷新头像*/
                // 删除缓存
                DiskCacheUtils.removeFromCache(activity.userInfo.UserHeadImgURL, ImageLoader.getInstance().getDiskCache());
                MemoryCacheUtils.removeFromCache(activity.userInfo.UserHeadImgURL, ImageLoader.getInstance().getMemoryCache());
                ImageLoaderUtil.getInstance().displayImageRound(activity.context, activity.userInfo.UserHeadImgURL, activity.avatarView, R.mipmap.pic_def_user);
                // Posted on the default EventBus; MyFragment.onEventMainThread answers
                // EventUpdateUserData with an auto-refresh, so its avatar and counts reload.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 73:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 150:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 80:
                ToastUtil.showLongToast("更新用户信息成功");
                // The screen closes only on this code; after an error toast the user stays on it
                // and can try again.
                activity.finish();
                break;
        }
        return false;
    }
}
