/*
 * Screen for writing a comment with five ratings from 1 to 5, a text of at least three characters
 * and up to five local photos, or for editing an existing comment when mode is 3. onCreate reads
 * the intent extras, then builds the views (prefilling them from the passed UserComment in mode
 * 3), then starts a background image loader in mode 3. Rating bar changes come back through
 * onItemClick, which keeps the score text, label and submitted rating string in step.
 * validateAndSubmit chooses between updating, uploading photos or sending the comment at once, and
 * server replies go to the WeakHandler.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.model.UserInfo;
import com.quatabex.biyinjishi.widget.CustomRatingBar;
import com.quatabex.biyinjishi.widget.EdittextWordlimit;
import com.quatabex.biyinjishi.widget.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 1=商户评论 2=订单评论 3=评论修改
 */
public class EvaluationOrderActivity extends BaseActivity implements OnItemClickListener {

    private String sellerCode;
    private UserInfo userInfo;
    private String nickName;
    /**
     * Read from the intent extra "model" with a default of 1. It picks the action bar title, and
     * mode 3 also turns on prefilling, the update request and the image loader.
     */
    private int mode = 1;
    private int dealCode;
    /**
     * These rating strings are sent exactly as stored. An untouched bar therefore submits "3.75",
     * and in mode 3 a stored value equal to "3.75" is left at the default rather than shown on the
     * bar.
     */
    private String productRating = "3.75";
    private String serviceRating = "3.75";
    private String deliveryRating = "3.75";
    private String environmentRating = "3.75";
    private String priceRating = "3.75";
    /**
     * Index 0 is empty so that a rating of 1 to 5 maps directly to its label. For example, 4 gives
     * "不错". A rating above 5 or below 0 would fall outside the array.
     */
    private String[] ratingLabels = new String[]{"", "很差", "不好", "一般", "不错", "很好"};
    private CustomRatingBar productRatingBar;
    private CustomRatingBar serviceRatingBar;
    private CustomRatingBar deliveryRatingBar;
    private CustomRatingBar environmentRatingBar;
    private CustomRatingBar priceRatingBar;
    private TextView productScoreText;
    private TextView serviceScoreText;
    private TextView deliveryScoreText;
    private TextView environmentScoreText;
    private TextView priceScoreText;
    private TextView productLabelText;
    private TextView serviceLabelText;
    private TextView deliveryLabelText;
    private TextView environmentLabelText;
    private TextView priceLabelText;
    private EdittextWordlimit commentInput;
    private String commentText;
    BGAFlowLayout photoLayout;
    ImageView addPhotoButton;
    /**
     * Local file paths of the chosen photos. Each result from the picker is appended, and the
     * whole grid is rebuilt from this list.
     */
    List<String> selectedPhotoPaths;
    List<String> uploadedPhotoPaths;
    /**
     * Width and height of each photo cell in pixels, computed in initView. It stays 0 until then.
     */
    private int photoSize = 0;
    /**
     * Holds one entry per selected path, in the same order, and is rebuilt on every call to
     * showSelectedPhotos.
     */
    ArrayList<ImgZoom> zoomImages = new ArrayList<>();
    UserComment userComment;
    int maxPhotos = 5;

    /**
     * Receives the results of the upload, add and update requests started from this screen.
     */
    public WeakHandler handler = new WeakHandler(new EvaluationOrderHandler(this));

    /**
     * Passed as the last argument of addComment; no code shown here changes it from the empty
     * string.
     */
    String remark = "";

    /**
     * Must run before initView, which reads mode, userComment and userInfo.
     */
    public void readIntentExtras() {
        sellerCode = getIntent().getStringExtra("SellerCode");
        mode = getIntent().getIntExtra("model", 1);
        dealCode = getIntent().getIntExtra("DealCode", 0);
        userComment = (UserComment) getIntent().getSerializableExtra("userComment");
        // The cached user info may be missing. initView only reads the nickname when it is
        // non-null, so nickName can be sent as null.
        userInfo = (UserInfo) ACache.get().getAsObject("UserInfo");
    }

    @Override
    public void onItemClick(View ratingBar, int rating) {
        // The rating bar's view id selects which of the five score, label and rating-string
        // triples is updated. An id not listed here changes nothing.
        switch (ratingBar.getId()) {
            case R.id.evaluation_order_product_ratingBar:
                productScoreText.setText("" + rating);
                productLabelText.setText(ratingLabels[rating]);
                productRating = rating + "";
                break;
            case R.id.evaluation_order_service_ratingBar:
                serviceScoreText.setText("" + rating);
                serviceLabelText.setText(ratingLabels[rating]);
                serviceRating = rating + "";
                break;
            case R.id.evaluation_order_delivery_ratingBar:
                deliveryScoreText.setText("" + rating);
                deliveryLabelText.setText(ratingLabels[rating]);
                deliveryRating = rating + "";
                break;
            case R.id.evaluation_order_environment_ratingBar:
                environmentScoreText.setText("" + rating);
                environmentLabelText.setText(ratingLabels[rating]);
                environmentRating = rating + "";
                break;
            case R.id.evaluation_order_price_ratingBar:
                priceScoreText.setText("" + rating);
                priceLabelText.setText(ratingLabels[rating]);
                priceRating = rating + "";
                break;
        }
    }

    /**
     * imgUrl is null when the comment is sent without photos. All five ratings go to the server in
     * the order service, product, environment, delivery, price.
     */
    public void submitComment(String imgUrl) {
        ApiClient.getInstance().addComment(
                context, handler, imgUrl, sellerCode, nickName, commentText,
                serviceRating, productRating, environmentRating, deliveryRating, priceRating, dealCode, remark
        );
    }

    public void showSelectedPhotos(List<String> photoPaths) {
        // New paths are appended, so several picks add up. With 2 photos already chosen and 2 more
        // picked, four cells are drawn.
        selectedPhotoPaths.addAll(photoPaths);
        int photoCount = selectedPhotoPaths.size();
        zoomImages.clear();
        for (int i = 0; i < photoCount; i++) {
            zoomImages.add(new ImgZoom("", "", false, selectedPhotoPaths.get(i)));
        }
        // This also removes the add-photo button, which is put back at the end only when the count
        // is not exactly maxPhotos. With 3 photos the grid shows 3 cells plus the button; with 5
        // it shows no button.
        photoLayout.removeAllViews();
        for (int i = 0; i < photoCount; i++) {
            String path = selectedPhotoPaths.get(i);
            ImgZoom img = zoomImages.get(i);
            RelativeLayout container = new RelativeLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(photoSize, photoSize));

            ImageView photoView = newPhotoView();
            container.addView(photoView);

            ImageView removeButton = new ImageView(context);
            removeButton.setImageResource(R.drawable.ic_remove_photo);
            removeButton.setPadding(DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the remove icon to the top-right corner of the square cell, on top of the
            // photo.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            container.addView(removeButton, params);

            ImageLoaderUtil.getInstance().displayImage("file://" + path, photoView, ImageLoaderUtil.getImageOptions(true, false));
            photoView.setOnClickListener(new ImagePreviewClickListener(this, img));
            // The listener gets the cell, the path and the zoom entry, so it can take this one
            // photo out of the grid and the lists.
            removeButton.setOnClickListener(new RemovePictureClickListener(this, container, path, img));
            photoLayout.addView(container);
        }
        if (selectedPhotoPaths.size() != maxPhotos) {
            photoLayout.addView(addPhotoButton);
        }
    }

    public ImageView newPhotoView() {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    public void validateAndSubmit() {
        commentText = commentInput.getText().toString();
        // Counts characters, so a two-character text such as "好的" is rejected with a toast and
        // nothing is sent.
        if (commentText.length() < 3) {
            ToastUtil.showLongToast("评论最少三个字");
        } else if (mode == 3) {//修改
            // Edit mode sends only the text and the five ratings for the existing comment id;
            // selected photos are not part of this request.
            ApiClient.getInstance().updateComment(context, handler, userComment.C_ID, "" + userComment.S_Code, commentText, serviceRating, productRating, environmentRating, deliveryRating, priceRating);
        } else if (selectedPhotoPaths.size() > 0) {
            // With photos selected, only the upload is started here, keyed by sellerCode; no
            // comment is sent in this branch.
            ApiClient.getInstance().uploadImages(context, handler, sellerCode + "", selectedPhotoPaths);
        } else {
            submitComment(null);
        }
    }

    @Override
    public void initData() {
        // Only edit mode shows the loading state and runs EvaluationImageLoader, which runs on a
        // new thread off the UI thread.
        if (3 == mode) {
            loadingStart();
            new Thread(new EvaluationImageLoader(this)).start();
        }
    }

    @Override
    public void initView() {
        productRatingBar = getView(R.id.evaluation_order_product_ratingBar);
        serviceRatingBar = getView(R.id.evaluation_order_service_ratingBar);
        deliveryRatingBar = getView(R.id.evaluation_order_delivery_ratingBar);
        environmentRatingBar = getView(R.id.evaluation_order_environment_ratingBar);
        priceRatingBar = getView(R.id.evaluation_order_price_ratingBar);

        productRatingBar.setPaddingStart(DimenConstants.dp15);
        serviceRatingBar.setPaddingStart(DimenConstants.dp15);
        deliveryRatingBar.setPaddingStart(DimenConstants.dp15);
        environmentRatingBar.setPaddingStart(DimenConstants.dp15);
        priceRatingBar.setPaddingStart(DimenConstants.dp15);

        // Each bar reports back to this activity, so every rating change goes through onItemClick.
        productRatingBar.setOnRatingBarChangeListener(this);
        serviceRatingBar.setOnRatingBarChangeListener(this);
        deliveryRatingBar.setOnRatingBarChangeListener(this);
        environmentRatingBar.setOnRatingBarChangeListener(this);
        priceRatingBar.setOnRatingBarChangeListener(this);

        productScoreText = getView(R.id.evaluation_order_product_score);
        serviceScoreText = getView(R.id.evaluation_order_service_score);
        deliveryScoreText = getView(R.id.evaluation_order_delivery_score);
        environmentScoreText = getView(R.id.evaluation_order_environment_score);
        priceScoreText = getView(R.id.evaluation_order_price_score);
        productLabelText = getView(R.id.evaluation_order_product_label);
        serviceLabelText = getView(R.id.evaluation_order_service_label);
        deliveryLabelText = getView(R.id.evaluation_order_delivery_label);
        environmentLabelText = getView(R.id.evaluation_order_environment_label);
        priceLabelText = getView(R.id.evaluation_order_price_label);

        commentInput = getView(R.id.evaluation_order_comment_input);
        // Caps the comment at 500 characters, and the counter view given next displays the length.
        commentInput.setTextlenght(500);
        commentInput.setTextView((TextView) getView(R.id.textlenght));
        photoLayout = (BGAFlowLayout) getView(R.id.evaluation_order_photo_layout);

        if (userInfo != null) {
            nickName = userInfo.NickName;
        }
        selectedPhotoPaths = new ArrayList<>();
        uploadedPhotoPaths = new ArrayList<>();
        switch (mode) {
            case 1:
                actionBar("商家评论");
                break;
            case 2:
                actionBar("订单评论");
                break;
            case 3:
                actionBar("评论修改");
                commentInput.setText(userComment.C_Detail);
                // A stored value is parsed as a double and truncated for the bar and label. For
                // example, "4.5" shows 4 and "不错", while productRating keeps the string "4.5"
                // because it is assigned before parsing. A null or non-numeric value throws inside
                // the try, so the bar is set to 1 and the rating string keeps the unparsed value.
                if (!"3.75".equals(userComment.C_SSQu)) {
                    try {
                        productRating = userComment.C_SSQu;
                        onItemClick(productRatingBar, (int) Double.parseDouble(productRating));
                        productRatingBar.setRating((int) Double.parseDouble(productRating));
                    } catch (Exception e) {
                        productRatingBar.setRating(1);
                    }
                }
                if (!"3.75".equals(userComment.C_SSSe)) {
                    try {
                        serviceRating = userComment.C_SSSe;
                        onItemClick(serviceRatingBar, (int) Double.parseDouble(serviceRating));
                        serviceRatingBar.setRating((int) Double.parseDouble(serviceRating));
                    } catch (Exception e) {
                        serviceRatingBar.setRating(1);
                    }
                }
                if (!"3.75".equals(userComment.C_SSEf)) {
                    try {
                        deliveryRating = userComment.C_SSEf;
                        onItemClick(deliveryRatingBar, (int) Double.parseDouble(deliveryRating));
                        deliveryRatingBar.setRating((int) Double.parseDouble(deliveryRating));
                    } catch (Exception e) {
                        deliveryRatingBar.setRating(1);
                    }
                }
                if (!"3.75".equals(userComment.C_SSEn)) {
                    try {
                        environmentRating = userComment.C_SSEn;
                        onItemClick(environmentRatingBar, (int) Double.parseDouble(environmentRating));
                        environmentRatingBar.setRating((int) Double.parseDouble(environmentRating));
                    } catch (Exception e) {
                        environmentRatingBar.setRating(1);
                    }
                }
                if (!"3.75".equals(userComment.C_SSCP)) {
                    try {
                        priceRating = userComment.C_SSCP;
                        onItemClick(priceRatingBar, (int) Double.parseDouble(priceRating));
                        priceRatingBar.setRating((int) Double.parseDouble(priceRating));
                    } catch (Exception e) {
                        priceRatingBar.setRating(1);
                    }
                }

                break;
        }

        actionBarWidget.setRightButton("发表", new EvaluationBackClickListener(this));
        // Five cells share the screen width minus a fixed margin. For example, on a 1080 px screen
        // where dp40 is 120 px, each cell is (1080 - 120) / 5 = 192 px.
        photoSize = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp40) / 5;
        addPhotoButton = newPhotoView();
        addPhotoButton.setImageResource(R.drawable.ic_add_picture);
        addPhotoButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addPhotoButton.setOnClickListener(new AddPictureClickListener(this));
        // The grid starts with only the add-photo button.
        photoLayout.addView(addPhotoButton, new ViewGroup.LayoutParams(photoSize, photoSize));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 is the photo picker, whose selected paths come back in the
        // "select_result" list. A cancelled pick or an empty list leaves the grid unchanged.
        if (requestCode == 7) {
            if (resultCode == context.RESULT_OK) {
                List<String> photos = data.getStringArrayListExtra("select_result");
                if (photos.size() > 0) {
                    showSelectedPhotos(photos);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_order);
        // This order matters: the extras must be read before the views use them, and the views
        // must exist before initData starts the loading state.
        readIntentExtras();
        initView();
        initData();
    }
}
