/*
 * Shows a swipeable, zoomable gallery of images passed in the intent and saves the current one to
 * the gallery on request. onCreate reads the image list and builds one page per image holding a
 * PhotoView and a spinner. It starts each load, with remote images going through ImageLoader plus
 * a listener and local files loading directly. It then wires up ZoomPagerAdapter,
 * ZoomPageChangeListener and the tap and back listeners. Those helpers share pageViews,
 * loadedFlags and currentIndex with this class. imageList, loadedFlags and pageViews all use the
 * same index per image.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ImageUtil;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 页面用来展示大图
 */
public class ZoomPictureActivity extends BaseActivity implements View.OnClickListener {

	private int position;
	private int pageIndex;
	private String title;
	private ArrayList<ImgZoom> imageList;
	private TextView backView;
	private TextView titleView;
	private HackyViewPager imageViewPager;
    private android.support.v7.app.AlertDialog dialog;

	/**
	 * One container per image, in imageList order; ZoomPagerAdapter serves these views to the
	 * pager directly.
	 */
	ArrayList<RelativeLayout> pageViews = new ArrayList<RelativeLayout>();
	/**
	 * Runs parallel to imageList. An entry becomes true when that image's loading listener
	 * reports a completed load, or at once for a local file, and saving checks it first.
	 */
	ArrayList<Boolean> loadedFlags;
	/**
	 * Set up in onCreate and rewritten by ZoomPageChangeListener on each page selection.
	 */
	TextView pageCounter;

	/**
	 * Source file of the latest save attempt: the ImageLoader disk cache entry for a remote image,
	 * or the stored path for a local one.
	 */
	File savedFile = null;
	/**
	 * Starts at 0 and follows ZoomPageChangeListener; the save action uses it to index imageList
	 * and loadedFlags.
	 */
	int currentIndex = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_share:
			// Saving is allowed only after this page has been flagged as loaded.
			if (loadedFlags.get(currentIndex)) {
				// A remote image is read back from ImageLoader's disk cache by its original URL; a
				// null result from either branch is reported below as a failed save.
				savedFile = imageList.get(currentIndex).isUrl
						? ImageLoader.getInstance().getDiskCache().get(imageList.get(currentIndex).imgOriginal)
						: new File(imageList.get(currentIndex).imgPath);
				if (savedFile != null) {
					// The file is decoded to a bitmap and written to the gallery, and success is
					// reported only if the returned file exists.
					File file = ImageUtil.saveImageToGallery(context, ImageUtil.getBitmapFromFile(savedFile.getAbsolutePath(), context));
					if (FileUtil.IsFileExists(file)) {
						ToastUtil.showLongToast("保存成功:" + file.getAbsolutePath());
					} else {
						ToastUtil.showLongToast("保存成功失败");
					}
				} else {
					ToastUtil.showLongToast("保存成功失败");
				}
			} else {
				ToastUtil.showLongToast("当前图片正在下载中....");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_zoom);
		// With no intent there is nothing to show, so the screen closes at once.
		if (getIntent() == null) {
			finish();
		} else {
			// The listUrl extra is required: imageList.size() is called below without a null
			// check.
			imageList = (ArrayList<ImgZoom>) getIntent().getSerializableExtra("listUrl");
			loadedFlags = new ArrayList<Boolean>();
			// Selects the page shown first; it defaults to 0.
			position = getIntent().getIntExtra("position", 0);
			title = getIntent().getStringExtra("title");
			if (StringUtils.isEmpty(title)) {
				title = "图片浏览";
			}
			backView = (TextView) getView(R.id.nav_back);
			titleView = (TextView) getView(R.id.nav_title);
			pageCounter = (TextView) getView(R.id.page);
			getView(R.id.nav_share).setOnClickListener(this);
			backView.setOnClickListener(new ZoomBackListener(this));
			titleView.setText(title);
			// loadedFlags gets one false entry per image before any load starts, so listeners and
			// the local-file branch can set entries by index.
			final int imgCount = imageList.size();

			for(int t = 0; t < imgCount; t++){
				loadedFlags.add(false);
			}

			// For example, 3 images start the counter at 1/3; with no images the counter is hidden
			// and cleared.
			if(imgCount > 0){
				pageCounter.setVisibility(View.VISIBLE);
				pageCounter.setText("1/" + imgCount);
			}else {
				pageCounter.setVisibility(View.GONE);
				pageCounter.setText("");
			}
			for (int k = 0; k < imgCount; k++) {
				final ImgZoom zoomItem = imageList.get(k);
				final PhotoView photoView = new PhotoView(context);
				photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// The attacher adds pinch zoom to the PhotoView, and a single tap on the photo
				// closes the viewer through ZoomTapListener.
				uk.co.senab.photoview.PhotoViewAttacher img = new uk.co.senab.photoview.PhotoViewAttacher(photoView);
				img.setOnPhotoTapListener(new ZoomTapListener(this));
				RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				RelativeLayout pageLayout = new RelativeLayout(context);
				vp.addRule(RelativeLayout.CENTER_IN_PARENT);
				pageLayout.addView(photoView, vp);
				final ProgressBar progressBar = new ProgressBar(context);
				// The spinner is a fixed square of the dp50 size, centred over the photo in the
				// same page container.
				RelativeLayout.LayoutParams pbp = new RelativeLayout.LayoutParams(DimenConstants.dp50, DimenConstants.dp50);
				pbp.addRule(RelativeLayout.CENTER_IN_PARENT);
				pageLayout.addView(progressBar, pbp);
				// Remote images load with a per-page listener that toggles the spinner and sets
				// loadedFlags at index k on success; the false argument stops ImageViewAware from
				// taking the view's actual measured size.
				if (zoomItem.isUrl) {
					ImageLoader.getInstance().displayImage(
							zoomItem.imgOriginal,
							new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(photoView, false),
							ImageLoaderUtil.getImageOptions(0, 0, 0, true),
							new ZoomImageLoadingListener(this, progressBar, k),
							new ZoomImageProgressListener(this)
					);
				} else {
					// Local files are marked loaded and their spinner is hidden at once, without
					// waiting for decoding to finish.
					ImageLoaderUtil.getInstance().displayImage("file://" + zoomItem.imgPath, photoView, ImageLoaderUtil.getImageOptions(true, false));
					progressBar.setVisibility(View.GONE);
					loadedFlags.set(k, true);
				}
				pageViews.add(pageLayout);
			}

			// The adapter reads pageViews, so it is attached only after every page has been built.
			imageViewPager = (HackyViewPager) getView(R.id.mainViewPager);

			ZoomPagerAdapter pagerAdapter = new ZoomPagerAdapter(this);
			imageViewPager.setAdapter(pagerAdapter);

			//给imageViewPager设置改变监听
			imageViewPager.addOnPageChangeListener(new ZoomPageChangeListener(this, imgCount));
			// Jumps to the image the caller asked for.
			imageViewPager.setCurrentItem(position);
			String[] items = { "保存" };
            dialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.ActionButton).setItems(items, new SaveImageListener(this)).create();
		}

	}


}
