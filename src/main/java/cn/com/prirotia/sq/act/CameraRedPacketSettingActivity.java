/*
 * Edits a camera red packet: picture, look count, description, send time and sender. Values come
 * in as launching intent extras and go back under the same keys on save, so the caller can reopen
 * the screen with its last result. The picture is decoded on each window focus gain, once the view
 * has a width for sampling. A picture passed in is shown blurred, a newly picked one is shown
 * sharp, and with none a blurred built-in image is shown. The ImageView's tag carries the path
 * that gets returned, and PhotoUtils, which handles picking, is torn down on destroy.
 */
package cn.com.prirotia.sq.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.galvevio.view.pickerview.TimePickerView;
import cn.com.prirotia.sq.Constant;
import cn.com.prirotia.sq.EditMenuPop;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.PhotoUtils;
import cn.com.prirotia.sq.utils.SQUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CameraRedPacketSettingActivity extends AbsBaseActivity implements View.OnClickListener {

	private ImageButton backBtn;
	private TextView saveBtn;
	private View layoutChoosePic;
	private View layoutSender;
	private View layoutChoosetime;
	private ImageView picImageView;
	private EditText editCount;
	private EditText editDescription;
	private TextView senderName;
	private ImageView senderPic;
	private TextView textTime;
	private TimePickerView mTimePicker;
	private String time;
	private UserData mUserData;
	private EditMenuPop editMenuPop;
	/**
	 * Path of the picture to show; it comes from the "picPath" extra or from a photo picked here.
	 */
	private String showPicPath;
	/**
	 * Starts true and turns false once a photo is picked in onActivityResult; dealBitmap blurs
	 * only while it is true.
	 */
	private boolean beBlur=true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cameraredpacket_setting);
		// 去掉导航条
		getNavBarLayout().setVisibility(View.GONE);


		initView();

		Bundle bundle = getIntent().getExtras();
		if(bundle!=null) {
			showPicPath = bundle.getString("picPath");
			if(!TextUtils.isEmpty(showPicPath)){
				beBlur=true;
			}
			String description = bundle.getString("description");
			String lookTimes = bundle.getString("lookTimes");
			String sendTime = bundle.getString("time");
			mUserData = (UserData) bundle.getSerializable("user");

			editCount.setText(lookTimes);
			// A missing description is shown as an empty field.
			this.editDescription.setText(TextUtils.isEmpty(description)? "": description);
			textTime.setText(sendTime);
			// A null user is replaced by the default user inside setUserDataShow.
			setUserDataShow(mUserData);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PhotoUtils.getInstance().destroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs after layout, so picImageView has the width that the sample size divides by.
		// The picture is decoded again on every focus gain.
		if(hasFocus){
			if(!TextUtils.isEmpty(showPicPath)){
				dealBitmap(showPicPath, beBlur);
			}else{
				//模糊背景
				dealBitmap(R.drawable.user_guide_1);//处理背景
			}
		}
	}

	private void initView() {
		backBtn = (ImageButton) findViewById(R.id.titlebar_back);
		backBtn.setOnClickListener(this);
		saveBtn = (TextView) findViewById(R.id.titlebar_save);
		saveBtn.setOnClickListener(this);
		layoutChoosePic = findViewById(R.id.layout_choosepic);
		layoutChoosePic.setOnClickListener(this);

		picImageView = (ImageView) findViewById(R.id.choosepicture);
		picImageView.setTag("");
		layoutSender = findViewById(R.id.layout_sender);
		layoutSender.setOnClickListener(this);
		senderName=(TextView)findViewById(R.id.sender_name);
		senderPic=(ImageView)findViewById(R.id.sender_pic);
		editCount = (EditText) findViewById(R.id.people_count);
		editDescription = (EditText) findViewById(R.id.edit_description);
		textTime = (TextView) findViewById(R.id.choosetime_text);
		layoutChoosetime = findViewById(R.id.layout_choosetime);
		layoutChoosetime.setOnClickListener(this);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// PhotoUtils sees every result first. A non-empty path means a photo was picked; it is
		// shown unblurred by onWindowFocusChanged rather than here.
		String picPath  = PhotoUtils.getInstance().onActivityResult(requestCode, resultCode, data);
		if(!TextUtils.isEmpty(picPath)){
			showPicPath=picPath;
			beBlur=false;
			return;
		}

		if (resultCode == RESULT_OK) { // 选择发出红包人
			if (requestCode == Constant.INTENT_REQUEST_ROLE) {
				// Both role requests are handled the same way. The user is taken only when
				// "intent-flag" is absent (-1), and any other flag leaves the sender unchanged.
				UserData userData = (UserData) data.getSerializableExtra("intent-obj");
				int flag = data.getIntExtra("intent-flag", -1);
				if (flag == -1) {
					mUserData = userData;
					setUserDataShow(mUserData);
				}
			}else if (requestCode == Constant.INTENT_REQUEST_EDIT_ROLE) {
				UserData userData = (UserData) data.getSerializableExtra("intent-obj");
				int flag = data.getIntExtra("intent-flag", -1);
				if (flag == -1) {
					mUserData = userData;
					setUserDataShow(mUserData);
				}
			}


		}

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back: // 返回
			finish();
			break;

		case R.id.titlebar_save: // 提交
			// The tag holds the path of the shown picture, or "" when the built-in image is shown,
			// so no picture returns "".
			String picPath = (String) picImageView.getTag();
			String description = editDescription.getText().toString();
			String sendTime = textTime.getText().toString();
			String lookTimes = editCount.getText().toString();
			// An empty look count is returned as "1".
			if(TextUtils.isEmpty(lookTimes)){
				lookTimes="1";
			}
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("picPath", picPath);
			bundle.putString("lookTimes", lookTimes);
			bundle.putString("description", description);
			bundle.putString("time", sendTime);
			bundle.putSerializable("user", mUserData);

			resultIntent.putExtras(bundle);
			setResult(RESULT_OK, resultIntent);
			finish();
			break;

		case R.id.layout_choosepic: // 选照片
			PhotoUtils.getInstance().showPopWindow(this, getWindow().getDecorView(), 100);
			break;

		case R.id.layout_sender:
			if (editMenuPop == null) {
				editMenuPop = new EditMenuPop(this);
			}
			// The menu is created on the first tap and reused afterwards.
			editMenuPop.show(mUserData);
			break;
		case R.id.layout_choosetime:
			if (mTimePicker == null){
				// The picker is built once, on the first tap. Its year range and start time come
				// from the text shown at that moment: a year Y gives the range Y-1 to Y. Text that
				// fails to parse is ignored, and the picker keeps its defaults.
				mTimePicker = new TimePickerView(this, TimePickerView.Type.ALL);
				//控制时间范围
				try {
					Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(textTime.getText().toString());
					Calendar c = Calendar.getInstance();
					c.setTime(date);
					mTimePicker.setRange(c.get(Calendar.YEAR)-1, c.get(Calendar.YEAR));
					mTimePicker.setTime(date);
				} catch (Exception e) {
				}
				mTimePicker.setCyclic(false);
				mTimePicker.setCancelable(true);
				//时间选择后回调
				mTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

					@Override
					public void onTimeSelect(Date date) {
						try {
							// This uses the same pattern that the range parse above reads, so a
							// saved time can seed the picker when the screen is opened again.
							time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
							textTime.setText(time);
						} catch (Exception e) {
						}
					}
				});
			}
			mTimePicker.show();
			break;

			default:
				break;
		}
	}
	private void setUserDataShow(UserData userDataShow) {
		// With a null user, the default user from DefaultUserParser is shown and kept as
		// mUserData.
		mUserData = userDataShow == null ? new DefaultUserParser()
				.getDefaultUser(getApplicationContext()) : userDataShow;
		SQUtils.setAssetsImageLoader(mUserData.getLogo(), senderPic);
		senderName.setText(mUserData.getName());
	}
	private void dealBitmap(String picPath, boolean beBlur) {
		if(!TextUtils.isEmpty(picPath)) {
			int degree = getBitmapDegree(picPath);

			//处理图片的解码
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only pass fills outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true; // 这个参数设置为true
			BitmapFactory.decodeFile(picPath, options);
			int bitmapWidth = options.outWidth;
			int bitmapHeight = options.outHeight;

			int viewWidth = picImageView.getWidth();
			int sampleSize = 1;
			// Sample size is the shorter side divided by the view width. For a 3000x4000 photo and
			// a 1000 px view it is 3000/1000 = 3, and the decoder may round this to a power of
			// two.
			if (bitmapWidth > bitmapHeight) {
				sampleSize = bitmapHeight / viewWidth;
			} else {
				sampleSize = bitmapWidth / viewWidth;
			}
			// An image narrower than the view gives 0, which is clamped to 1, meaning full size.
			if (sampleSize < 1)
				sampleSize = 1;
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);

			// The EXIF rotation is applied after decoding, so the picture shows upright.
			Bitmap showBitmap = rotateBitmapByDegree(bitmap, degree);

			if(beBlur) {
				Bitmap blurBitmap = CameraRedPacketActivity.doBlur(showBitmap, 45, false);
				picImageView.setImageBitmap(blurBitmap);
				// The tag is set in both branches, so save returns the path whether or not the
				// picture is blurred.
				picImageView.setTag(picPath);
			}else{
				picImageView.setImageBitmap(showBitmap);
				picImageView.setTag(picPath);
			}
		}
	}
	/**
	 * The built-in image is always blurred, and its tag is "" so save returns no picture path.
	 */
	private void dealBitmap(int resId) {

		//处理图片的解码
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 这个参数设置为true
		BitmapFactory.decodeResource(getResources(), resId, options);
		int bitmapWidth = options.outWidth;
		int bitmapHeight = options.outHeight;

		int viewWidth = picImageView.getWidth();
		int sampleSize = 1;
		if (bitmapWidth > bitmapHeight) {
			sampleSize = bitmapHeight / viewWidth;
		} else {
			sampleSize = bitmapWidth / viewWidth;
		}
		if (sampleSize < 1)
			sampleSize = 1;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);

		Bitmap blurBitmap = CameraRedPacketActivity.doBlur(bitmap, 45, false);
		picImageView.setImageBitmap(blurBitmap);
		picImageView.setTag("");
	}
	/**
	 * 读取图片属性：旋转的角度
	 *
	 * @param path 图片绝对路径
	 * @return degree旋转的角度
	 */
	private  int getBitmapDegree(String path) {
		// Normal orientation, a flip, a missing tag or a read failure all give 0; only the three
		// rotate values give 90, 180 or 270.
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 将图片按照某个角度进行旋转
	 *
	 * @param bm 需要旋转的图片
	 * @param degree 旋转角度
	 * @return 旋转后的图片
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
		Bitmap returnBm = null;

		// 根据旋转角度，生成旋转矩阵
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		try {
			// 将原始图片按照旋转矩阵进行旋转，并得到新的图片
			returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
					bm.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		// If createBitmap runs out of memory, the original bitmap is returned unrotated.
		if (returnBm == null) {
			returnBm = bm;
		}
		// The source is recycled only when a new bitmap was made; createBitmap may return the
		// source itself, for example at 0 degrees.
		if (bm != returnBm) {
			bm.recycle();
		}
		return returnBm;
	}
}
