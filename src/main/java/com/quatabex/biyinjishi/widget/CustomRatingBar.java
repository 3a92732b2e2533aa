/*
 * Row of star images used as a rating control. The constructor reads the star count, indicator
 * mode, review mode, spacing and images from attributes, then initStars builds one ImageView per
 * star tagged with its 1-based position. A click reads that tag as the new rating, setPress
 * repaints the row and the listener is told. In review mode the pressed image depends on the
 * rating level; normalPressDrawable and normalUnPressDrawable keep the plain images so leaving
 * review mode can restore them. The setters for indicator mode, spacing, review mode, star count
 * and images each rebuild the row through initStars.
 */
package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tan.lib.util.DensityUtils;

import com.logging.util.AppLog;
import com.quatabex.biyinjishi.R;

public class CustomRatingBar extends LinearLayout implements
        View.OnClickListener {

    /**
     * 五星
     */
    private int starNum = 5;
    /**
     * 被选中drawable
     */
    private Drawable pressDrawable;
    /**
     * 未被选中drawable
     */
    private Drawable unPressDrawable;

    /**
     * Plain pressed image, kept apart from pressDrawable, which review mode overwrites with a
     * level image.
     */
    private Drawable normalPressDrawable;

    /**
     * Plain unselected image; initStars uses it whenever review is off.
     */
    private Drawable normalUnPressDrawable;

    /**
     * When true, stars get no click listener, so the row only displays a rating.
     */
    private boolean isIndicator = false;

    private boolean review = false;

    /**
     * 上一次点击
     */
    private int currentRating = 0;

    private Drawable reviewStarDrawable;
    private Drawable pressLevel1Drawable;
    private Drawable pressLevel2Drawable;
    private Drawable pressLevel3Drawable;
    private Drawable pressLevel4Drawable;
    private Drawable pressLevel5Drawable;

    /**
     * Star spacing in pixels, applied as each star's top, right and bottom padding; the
     * constructor replaces the 5 with the attribute value or 5 dp.
     */
    private int paddingStart = 5;

    public OnItemClickListener ratingListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        // defStyle goes only to obtainStyledAttributes, not to the superclass.
        super(context, attrs);

        pressDrawable = getResources().getDrawable(R.mipmap.ic_start_press);
        unPressDrawable = getResources().getDrawable(R.mipmap.ic_start_unpress);

        reviewStarDrawable = getResources().getDrawable(R.mipmap.ic_comments_00);
        pressLevel1Drawable = getResources().getDrawable(R.mipmap.ic_comments_01);
        pressLevel2Drawable = getResources().getDrawable(R.mipmap.ic_comments_02);
        pressLevel3Drawable = getResources().getDrawable(R.mipmap.ic_comments_03);
        pressLevel4Drawable = getResources().getDrawable(R.mipmap.ic_comments_04);
        pressLevel5Drawable = getResources().getDrawable(R.mipmap.ic_comments_05);

        // 获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomRatingBar, defStyle, 0);
        // Attributes are read by index within the CustomRatingBar styleable: 0 star count, 4
        // indicator, 5 review, 3 spacing; each default is the current field value.
        starNum = mTypedArray.getInteger(
                0, starNum);
        isIndicator = mTypedArray.getBoolean(
                4, isIndicator);

        review = mTypedArray.getBoolean(5, review);

        paddingStart = mTypedArray.getDimensionPixelSize(3, DensityUtils.dp2px(context, 5));

        // The loop visits only attributes present in the layout, so the pressed (1) and unpressed
        // (2) images replace the built-in ones only when given.
        int n = mTypedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = mTypedArray.getIndex(i);
            switch (attr) {
                case 1:// 被选中
                    pressDrawable = mTypedArray
                            .getDrawable(1);
                    break;
                case 2:// 未被选中
                    unPressDrawable = mTypedArray.getDrawable(2);
                    break;
                default:
                    break;
            }
        }
        mTypedArray.recycle();
        // Snapshot of the plain images, taken before any review-mode swap.
        normalPressDrawable = pressDrawable;
        normalUnPressDrawable = unPressDrawable;
        initStars(context);
    }

    private void initStars(Context context) {
        // Dropping all children means a rebuild shows every star unselected; currentRating keeps
        // its value but is not redrawn until setRating or a click.
        removeAllViews();
        // The unselected image is chosen on every rebuild: the review star in review mode,
        // otherwise the normal unselected image.
        unPressDrawable = review ? reviewStarDrawable : normalUnPressDrawable;
        for (int i = 1; i <= starNum; i++) {
            ImageView star = new ImageView(context);
            star.setImageDrawable(unPressDrawable);
            star.setPadding(0, paddingStart, paddingStart, paddingStart);
            // The tag is the 1-based position that onClick parses as the rating.
            star.setTag(i);
            addView(star);
            if (isIndicator) {
                star.setOnClickListener(null);
            } else {
                star.setOnClickListener(this);
            }
        }
    }

    public void setRating(int rating) {
        currentRating = rating;
        setPress();
    }


    @Override
    public void onClick(View v) {
        try {
            // Example: tapping the third star sets currentRating to 3.
            currentRating = Integer.parseInt(v.getTag().toString());
            setPress();
            if (ratingListener != null) {
                ratingListener.onItemClick(this, currentRating);
            }
        } catch (Exception ex) {
            // Any failure is logged rather than thrown out of the click handler.
            AppLog.handleException(ex, "CustomRatingBar");
        }
    }

    /**
     * 是否是指示器
     *
     * @param isIndicator
     */
    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
        initStars(getContext());
    }


    /**
     * 星星评价改变监听事件
     *
     * @param itemClick
     */
    public void setOnRatingBarChangeListener(OnItemClickListener itemClick) {
        this.ratingListener = itemClick;
    }

    /**
     * 星星间距
     *
     * @param padding
     */
    public void setPaddingStart(int padding) {
        this.paddingStart = padding;
        initStars(getContext());
    }

    /**
     * 更新
     */
    public void setPress() {
        // Review mode picks the pressed image for ratings 1 to 5; any other rating keeps the
        // previous pressDrawable.
        if (review) {
            switch (currentRating) {
                case 1:
                    pressDrawable = pressLevel1Drawable;
                    break;
                case 2:
                    pressDrawable = pressLevel2Drawable;
                    break;
                case 3:
                    pressDrawable = pressLevel3Drawable;
                    break;
                case 4:
                    pressDrawable = pressLevel4Drawable;
                    break;
                case 5:
                    pressDrawable = pressLevel5Drawable;
                    break;
                default:
                    break;
            }
        }

        // Example: rating 3 with five stars paints stars 1 to 3 pressed and 4 to 5 unpressed;
        // rating 0 leaves all of them unpressed.
        for (int i = 1; i <= getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i - 1);
            if (i <= currentRating) {
                star.setImageDrawable(pressDrawable);
            } else {
                star.setImageDrawable(unPressDrawable);
            }
        }
    }

    public void setReview(boolean review) {
        this.review = review;
        // Leaving review mode restores the plain pressed image; entering it changes pressDrawable
        // only at the next setPress.
        if (!review) {
            pressDrawable = normalPressDrawable;
        }
        initStars(getContext());
    }

    public void setStarNum(int num) {
        this.starNum = num;
        initStars(getContext());
    }

    /**
     * Sets both pressed fields so the new image survives a later switch out of review mode.
     */
    public void setStarPress(Drawable drawable) {
        this.pressDrawable = drawable;
        this.normalPressDrawable = drawable;
        initStars(getContext());
    }


    /**
     * Only the plain unselected image changes, so in review mode initStars still uses the review
     * star.
     */
    public void setStarUnPress(Drawable drawable) {
        this.normalUnPressDrawable = drawable;
        initStars(getContext());
    }

}
