package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map view (the SDK is not served): a plain view group, with a
 * map surface and a logo as its first two children, that draws its BaiduMap's markers and
 * location on a plain background (no tiles). Dragging it moves the map; tapping a marker reports
 * the marker.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE9, 0xE5, 0xDC));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("Baidu");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in has no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    /** The stand-in has no scale bar. */
    public void showScaleControl(boolean show) {
    }

    public void onDestroy() {
        map.markers.clear();
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The load callback comes one main-thread turn after the view is attached, as there are no
        // tiles to wait for.
        post(map::onLoaded);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Marker marker : markersByZIndex()) {
            float[] at = map.getProjection().toViewLocation(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, at[0] - icon.getWidth() / 2f, at[1] - icon.getHeight(), null);
            }
        }
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            float[] at = map.getProjection().toViewLocation(new LatLng(data.latitude, data.longitude));
            BitmapDescriptor descriptor = map.myLocationConfiguration == null ? null : map.myLocationConfiguration.customMarker;
            Bitmap icon = descriptor == null ? null : descriptor.getBitmap(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, at[0] - icon.getWidth() / 2f, at[1] - icon.getHeight() / 2f, null);
            } else {
                // With no custom marker a plain blue dot is drawn instead of the Baidu SDK's own
                // location icon.
                paint.setColor(Color.BLUE);
                canvas.drawCircle(at[0], at[1], 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /**
     * Only a one-finger drag and a tap are read here, from the first pointer; the Baidu map view's
     * pinch and double-tap zoom are missing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.startChange();
                }
                if (dragging) {
                    // The point under the finger stays under it: the centre moves the other way.
                    MapStatus status = map.getStatus();
                    map.change(new MapStatus(map.getProjection().fromViewLocation(
                            getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY)), status.zoom));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.finishChange();
                } else {
                    map.tap(markerAt(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }

    private List<Marker> markersByZIndex() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    /** The topmost marker whose icon (standing on its position) covers the point, or null. */
    private Marker markerAt(float x, float y) {
        List<Marker> sorted = markersByZIndex();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            float[] at = map.getProjection().toViewLocation(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getResources());
            float halfWidth = icon == null ? touchSlop : icon.getWidth() / 2f;
            float height = icon == null ? touchSlop : icon.getHeight();
            if (x >= at[0] - halfWidth && x <= at[0] + halfWidth && y >= at[1] - height && y <= at[1]) {
                return marker;
            }
        }
        return null;
    }
}
