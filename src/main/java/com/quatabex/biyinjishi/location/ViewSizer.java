/*
 * Fluent helper that computes a width and height for one view and writes them into its layout
 * params. Callers wrap a view (of or findView, which reject null), may set a reference target,
 * then chain calls that overwrite or divide the stored size, and finish with apply. Order matters:
 * matchWidth().divideWidth(3) gives a third of the target width. Sizes read from other views are
 * only meaningful after layout, since getWidth returns 0 before.
 */
package com.quatabex.biyinjishi.location;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import cn.tan.lib.util.ScreenUtils;

public class ViewSizer {
	private View target;
	private int width, height;
	private View view;

	private ViewSizer(View view) {
		this.view = view;
		// The exception stops construction, so findView with an id that is not found throws
		// IllegalArgumentException instead of returning a sizer.
		if (view == null) {
			throw new IllegalArgumentException("View == NULL!");
		}
	}

	public static ViewSizer findView(Activity act, int id) {
		View v = act.findViewById(id);
		return of(v);
	}

	public static ViewSizer of(View v) {
		return new ViewSizer(v);
	}

	public static ViewSizer findView(View v, int id) {
		View focus = v.findViewById(id);
		return of(focus);
	}

	/**
	 * With no target, later ratio and match calls fall back to the parent or the screen size.
	 */
	public ViewSizer clearTarget() {
		target = null;
		return this;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ViewSizer setAlpha(float a) {
		view.setAlpha(a);
		return this;
	}

	public ViewSizer setWidthRatio(int ratio) {
		if (target != null) {
			// A 1080-px-wide target with ratio 3 gives 360. Without a target the ratio is not
			// applied, and half the screen width is used.
			width = target.getWidth() / ratio;
		} else {
			width = ScreenUtils.getScreenWidth(view.getContext()) / 2;
		}
		return this;
	}

	public ViewSizer setWindowTarget(Activity act) {
		target = act.getWindow().getDecorView();
		return this;
	}

	public ViewSizer matchWidth() {
		if (target != null) {
			width = target.getWidth();
		} else {
			// Without a target, the parent's current width is used; the screen width is used only
			// when there is no parent.
			View parent = (View) view.getParent();
			if (parent != null) {
				width = parent.getWidth();
			} else {
				width = ScreenUtils.getScreenWidth(view.getContext());
			}
		}
		return this;
	}

	public ViewSizer setHeightRatio(int ratio) {
		if (target != null) {
			height = target.getHeight() / ratio;
		} else {
			height = ScreenUtils.getScreenHeight(view.getContext()) / 2;
		}
		return this;
	}

	public ViewSizer setTarget(View target) {
		this.target = target;
		return this;
	}

	public ViewSizer matchHeight() {
		if (target != null) {
			height = target.getHeight();
		} else {
			View parent = (View) view.getParent();
			if (parent != null) {
				height = parent.getHeight();
			} else {
				height = ScreenUtils.getScreenHeight(view.getContext());
			}
		}
		return this;
	}

	public ViewSizer divideWidth(int next) {
		// A width of 0 counts as unset, so the screen width is divided instead: a 1080-px screen
		// with next 4 gives 270. next must not be 0, or integer division throws.
		if (width != 0) {
			width = width / next;
		} else {
			width = ScreenUtils.getScreenWidth(view.getContext()) / next;
		}
		return this;
	}

	public ViewSizer setSizeFrom(View v) {
		this.width = v.getWidth();
		this.height = v.getHeight();
		return this;
	}

	public ViewSizer matchSize() {
		matchWidth();
		matchHeight();
		return this;
	}

	public ViewSizer divideHeight(int next) {
		if (height != 0) {
			height = height / next;
		} else {
			height = ScreenUtils.getScreenHeight(view.getContext()) / next;
		}
		return this;
	}

	public ViewSizer divideSize(int next) {
		divideWidth(next);
		divideHeight(next);
		return this;
	}

	public void apply() {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		// Zero means leave as is, so an existing value such as MATCH_PARENT survives. The view
		// must already have layout params, because p is dereferenced.
		if (width != 0)
			p.width = width;
		if (height != 0)
			p.height = height;
		view.setLayoutParams(p);
		view.invalidate();
	}

	public ViewSizer setWidth(int width) {
		this.width = width;
		return this;
	}

	public ViewSizer setHeight(int height) {
		this.height = height;
		return this;
	}
}
