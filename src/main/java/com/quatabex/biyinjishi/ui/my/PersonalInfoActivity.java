/*
 * Edits the signed-in user's profile, held in a UserInfo read from ACache. Nickname, sex,
 * birthday, phone and email are changed through dialogs; the avatar is changed through a
 * camera/album chooser followed by crop and upload. onCreate calls initData, which closes the
 * screen when no cached UserInfo exists and otherwise runs initView and fills the text fields. The
 * title-bar save button is wired to PersonalInfoBackListener, and saveUserInfo sends the whole
 * UserInfo to ApiClient.updateUserInfo. Request results come back through handler, whose callback
 * is a PersonalInfoHandlerCallback holding this activity.
 */
package com.quatabex.biyinjishi.ui.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ImageUtil;
import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserInfo;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人信息
 * 
 *
 */
public class PersonalInfoActivity extends BaseActivity {

	/**
	 * The dialogs, text views, userInfo and photoFile are package-private, so they can be reached
	 * from the same-package listener classes that are given this activity.
	 */
	AlertDialog sexDialog;
	AlertDialog nicknameDialog;
	AlertDialog emailDialog;
	AlertDialog phoneDialog;

	private AlertDialog photoSourceDialog;

	private DatePickerDialog birthdayDialog;

	DatePicker datePicker;
	TextView sexText;
	TextView birthdayText;
	TextView nicknameText;
	TextView phoneText;
	TextView emailText;

	ImageView avatarView;
	private LinearLayout containerLayout;

	private String uid;
	private String avatarPath;
	UserInfo userInfo;
	File photoFile;
	private Bitmap avatarBitmap;

	WeakHandler handler = new WeakHandler(new PersonalInfoHandlerCallback(this));

	/**
	 * 上传个人信息
	 */
	public void saveUserInfo() {
		// Only the nickname is checked; an empty one stops the upload and shows a toast.
		if (StringUtils.isEmpty(userInfo.NickName)) {
			ToastUtil.showLongToast("用户昵称不能为空");
		} else {
			ApiClient.getInstance().updateUserInfo(context, handler, userInfo);
		}
	}

	@Override
	public void initData() {
		// UserInfo comes from the default ACache, while the UID is read from the ACache bound to
		// this context.
		userInfo = (UserInfo) ACache.get().getAsObject("UserInfo");
		uid = ACache.get(context).getAsString("UID");
		if (userInfo != null) {
			// initView reads userInfo's birthday, nickname, email and phone, so it is called only
			// here, after the null check. A missing cache entry finishes the activity before any
			// view is set up.
			initView();
			nicknameText.setText("" + userInfo.NickName);
			sexText.setText(userInfo.Sex);
			emailText.setText(userInfo.EMail);
			phoneText.setText(userInfo.MobilePhone);
			ImageLoaderUtil.getInstance().displayImageRound(context, userInfo.UserHeadImgURL, avatarView, R.mipmap.ic_user_default);
		} else {
			finish();
		}
	}

	@Override
	public void initView() {
		actionBar("信息").setRightButton("保存", new PersonalInfoBackListener(this));
		avatarView = (ImageView) getView(R.id.imageView_avatar);
		sexText = (TextView) getView(R.id.textView_sex);
		nicknameText = (TextView) getView(R.id.textView_nickName);
		emailText = (TextView) getView(R.id.textView_email);
		phoneText = ((TextView) getView(R.id.textView_phone));
		birthdayText = (TextView) getView(R.id.textView_birthday);
		containerLayout = (LinearLayout) getView(R.id.container_layout);

		String[] datas = { "男", "女", "保密" };
		String[] action = { "拍照", "相册" };

		sexDialog = new AlertDialog.Builder(this, R.style.Theme_Dialog_Holo).setItems(datas, new SexSelectListener(this, datas)).create();
		photoSourceDialog = new AlertDialog.Builder(this, R.style.Theme_Dialog_Holo).setItems(action, new AvatarPickListener(this)).create();

		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DATE);

		// A stored value is used only when it is plausible: a year above 1000, or a month or day
		// above 0; otherwise the matching part of today's date is used. For a stored 1990/0/15
		// this gives 1990, the current month and 15, and the result is written back into userInfo.
		if (userInfo.BirthdayYear > 1000) {
			year = userInfo.BirthdayYear;
		}
		if (userInfo.BirthdayMonth > 0) {
			month = userInfo.BirthdayMonth;
		}
		if (userInfo.BirthdayDay > 0) {
			date = userInfo.BirthdayDay;
		}
		userInfo.BirthdayYear = year;
		userInfo.BirthdayMonth = month;
		userInfo.BirthdayDay = date;
		birthdayText.setText(year + "年" + month + "月" + date + "日");
		// DatePickerDialog 的月份从 0 开始
		birthdayDialog = new DatePickerDialog(PersonalInfoActivity.this, new BirthdayPickListener(this), year, month - 1, date);
		datePicker = birthdayDialog.getDatePicker();
		// calendar still holds the current time, so no future birthday can be picked.
		datePicker.setMaxDate(calendar.getTimeInMillis());
		// Each prefilled field puts its cursor after the current value. The nickname is capped at
		// 20 characters, and the email and phone at 36.
		InputFilter[] nickNameFilters = { new InputFilter.LengthFilter(20) };
		EditText nickNameEdit = new EditText(context);
		nickNameEdit.setSingleLine(true);
		nickNameEdit.setFilters(nickNameFilters);
		FrameLayout layout = new FrameLayout(context);
		layout.addView(nickNameEdit);
		nickNameEdit.setText(userInfo.NickName);
		nickNameEdit.setSelection(userInfo.NickName.length());

		layout.setPadding(DimenConstants.dp15, DimenConstants.dp10, DimenConstants.dp15, DimenConstants.dp10);

		EditText emailEdit = new EditText(context);
		emailEdit.setSingleLine(true);
		emailEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(36) });
		emailEdit.setText(userInfo.EMail);
		emailEdit.setSelection(userInfo.EMail.length());
		FrameLayout emailLayout = new FrameLayout(context);
		emailLayout.addView(emailEdit);
		emailLayout.setPadding(DimenConstants.dp15, DimenConstants.dp10, DimenConstants.dp15, DimenConstants.dp10);

		EditText phoneEdit = new EditText(context);
		phoneEdit.setSingleLine(true);
		phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(36) });
		phoneEdit.setText(userInfo.MobilePhone);
		phoneEdit.setSelection(userInfo.MobilePhone.length());
		FrameLayout phoneLayout = new FrameLayout(context);
		phoneLayout.addView(phoneEdit);
		phoneLayout.setPadding(DimenConstants.dp15, DimenConstants.dp10, DimenConstants.dp15, DimenConstants.dp10);

		// Each text dialog wraps its EditText in a padded FrameLayout and hands that same EditText
		// to its confirm listener.
		nicknameDialog = new AlertDialog.Builder(this, R.style.Theme_Dialog_Holo).setTitle("姓名").setView(layout)
				.setPositiveButton("确定", new NickNameInputListener(this, nickNameEdit))
				.setNegativeButton("取消", new SexDialogCancelListener(this)).create();

		emailDialog = new AlertDialog.Builder(this, R.style.Theme_Dialog_Holo).setTitle("邮箱").setView(emailLayout)
				.setPositiveButton("确定", new EmailDialogListener(this, emailEdit))
				.setNegativeButton("取消", new NickNameDialogCancelListener(this)).create();

		phoneDialog = new AlertDialog.Builder(this, R.style.Theme_Dialog_Holo).setTitle("手机号").setView(phoneLayout)
				.setPositiveButton("确定", new PhoneInputListener(this, phoneEdit))
				.setNegativeButton("取消", new PhoneDialogCancelListener(this)).create();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, and super runs in every case.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// For request 2, photoFile must already be set before the result arrives; the file
			// goes to the crop screen only if it exists.
			case 2:
				if (photoFile.exists()) {
					IntentUtil.startPhotoCrop(Uri.fromFile(photoFile), context);
				}
				break;
			}
			if (data != null) {
				switch (requestCode) {
				// Request 3 reads a bitmap from the data extra, saves it through ImageUtil and
				// uploads the saved file for uid. The bitmap is kept in a field so onDestroy can
				// recycle it.
				case 3:
					avatarBitmap = data.getExtras().getParcelable("data");
					avatarPath = ImageUtil.saveImage(context, avatarBitmap);
					ApiClient.getInstance().uploadAvatar(context, handler, uid, new File(avatarPath));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		// 头像点击
		case R.id.avatarLayout:
			photoSourceDialog.show();
			break;
		// 姓名点击
		case R.id.nicknameLayout:
			nicknameDialog.show();
			break;
		// 性别点击
		case R.id.sexLayout:
			sexDialog.show();
			break;
		// 生日点击
		case R.id.birthdayLayout:
			birthdayDialog.show();
			break;
		// 手机点击
		case R.id.phoneLayout:
			phoneDialog.show();
			break;
		// 邮箱点击
		case R.id.emailLayout:
			emailDialog.show();
			break;
		// 收货地址
		case R.id.layout_shoppingAddress:
			Navigator.openShoppingAddress(context, 0, null);
			break;
		// 发票信息
		case R.id.layout_invoiceInfo:
			Navigator.openInvoiceInformation(context, 0, null);
			break;
		case R.id.layout_security_center:
			Navigator.openUpdateResetPwd(context);
			break;
		// 帐号绑定
		case R.id.layout_bindAccount:
			Navigator.openOtherBinding(context);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_personal_info);
		initData();
	}

	@Override
	protected void onDestroy() {
		// Hands the last avatar bitmap, which stays null if no request-3 result arrived, to
		// ImageUtil.recycleBitmap before teardown.
		ImageUtil.recycleBitmap(avatarBitmap);
		super.onDestroy();
	}

}
