/*
 * Welcome pager. If the cached "StartAdv" list has entries, it shows one page per ad; otherwise it
 * shows the four bundled guide images. Ad images come from a local file when one exists, else from
 * the ad's image URL. The last page's click goes to a listener that leaves the welcome screen.
 * pageViews is filled completely before WelcomePagerAdapter is created.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alibaba.fastjson.JSONArray;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.AdvInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎引导页
 */

public class WelcomeActivity extends BaseActivity {
    private ViewPager pager;
    int model = 0;
    private int[] guideImages;
    ArrayList<ImageView> pageViews;
    private List<AdvInfo> advList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setSystemBarTransparent();
        readModel();
        initView();
    }

    /**
     * 读取Activity启动方式
     */
    public void readModel() {
        // The "model" extra defaults to 0 when absent.
        model = getIntent().getIntExtra("model", 0);
    }

    @Override
    public void initView() {
        pager = (ViewPager) getView(R.id.guide_pager);
        guideImages = new int[]{
                R.mipmap.guide1,
                R.mipmap.guide2,
                R.mipmap.guide3,
                R.mipmap.guide4,
        };

        pageViews = new ArrayList<ImageView>();
        int imageLength = guideImages.length;
        //加载缓存
        advList = JSONArray.parseArray(ACache.get(context).getAsString("StartAdv"), AdvInfo.class);

        // A null or empty list falls back to the bundled guide images.
        if (advList != null && advList.size() > 0) {
            for (int index = 0; index < advList.size(); index++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                final AdvInfo adv = advList.get(index);
                final File imageFile = adv.AdvLocalPath;

                // The local copy is preferred; otherwise the image is loaded from
                // AdvContent4Image.
                if (FileUtil.IsFileExists(imageFile)) {
                    ImageLoaderUtil.getInstance().displayImage("file://" + imageFile.getAbsolutePath(), imageView, ImageLoaderUtil.getImageOptions(true, false));
                }
                else {
                    ImageLoader.getInstance().displayImage(adv.AdvContent4Image, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView, false), ImageLoaderUtil.getImageOptions(0, 0, 0, false, false));
                }

                // The last ad page enters the main screen; the others open their ad.
                if (index == advList.size() - 1) {
                    imageView.setOnClickListener(new WelcomeEnterListener(this));
                } else {
                    imageView.setOnClickListener(new AdvClickListener(this, adv));
                }
                pageViews.add(imageView);
            }
        }
        else {
            for (int index = 0; index < imageLength; index++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(guideImages[index]);

                // Only the last guide page responds to clicks. With four images, only index 3 gets
                // the skip listener.
                if (index == imageLength - 1) {
                    imageView.setOnClickListener(new WelcomeSkipListener(this));
                }
                pageViews.add(imageView);
            }
        }

        // The adapter is created only after pageViews holds every page.
        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter(this);
        pager.setAdapter(pagerAdapter);
    }
}
