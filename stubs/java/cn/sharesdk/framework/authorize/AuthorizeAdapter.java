package cn.sharesdk.framework.authorize;

import cn.sharesdk.framework.TitleLayout;

/**
 * Stand-in for ShareSDK's hook into its authorization page (ShareSDK is not served). The stand-in
 * signs in without such a page, so it never creates the adapter that the manifest names.
 */
public class AuthorizeAdapter {

    private TitleLayout titleLayout;

    public void onCreate() {
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public void disablePopUpAnimation() {
    }
}
