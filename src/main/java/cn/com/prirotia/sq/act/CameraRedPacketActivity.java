/*
 * Shows a single post built from the default user and local settings. showPost fills the header,
 * description, time and view count, and shows the photo blurred. Tapping the photo sends all
 * current values to the settings screen; an OK result replaces them in onActivityResult and
 * showPost redraws. A comment bar with a lazily added emoji panel appends comment rows under the
 * post. doBlur is a standalone static box blur run in two passes through blurLines.
 */
package cn.com.prirotia.sq.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.galvevio.base.act.AbsBaseActivity;
import cn.com.prirotia.sq.R;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.frag.EmotionFragment;
import cn.com.prirotia.sq.model.CommentModle;
import cn.com.prirotia.sq.model.EmotionObject;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.EmotionUtil;
import cn.com.prirotia.sq.utils.IntentUtils;
import cn.com.prirotia.sq.utils.SQUtils;
import cn.com.prirotia.sq.view.EmotionView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 相机红包：朋友圈里的红包照片。照片模糊显示；发照片的人、描述、查看人数、时间和照片点照片进设置修改；
 * 评论可带表情，评论人是自己（default000）。
 */
public class CameraRedPacketActivity extends AbsBaseActivity implements View.OnClickListener,
		EmotionView.EmotionClickListener {

	/**
	 * Request code that onActivityResult checks before accepting the settings result.
	 */
	private static final int REQUEST_SETTING = 1;

	private ImageView headerImage;
	private TextView nickName;
	private TextView signText;
	private ImageView cameraImg;
	private TextView timeText;
	private TextView lookTimesText;
	private LinearLayout commentList;
	private View bottomHead;
	private EditText inputContent;
	private View layoutEmoji;
	private EmotionFragment mEmotionFragment;

	// 设置页读写的值："picPath"为空时用默认图
	private String picPath = "";
	private String lookTimes = "1";
	private String description = "";
	/**
	 * Stamped with the creation time as yyyy-MM-dd HH:mm and replaced by the settings result.
	 */
	private String time;
	private UserData mUserData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cameraredpacket);
		// 去掉导航条
		getNavBarLayout().setVisibility(View.GONE);

		headerImage = (ImageView) findViewById(R.id.headerimage);
		nickName = (TextView) findViewById(R.id.nickname);
		signText = (TextView) findViewById(R.id.signtext);
		cameraImg = (ImageView) findViewById(R.id.cameraimg);
		timeText = (TextView) findViewById(R.id.timetext);
		lookTimesText = (TextView) findViewById(R.id.looktimes);
		commentList = (LinearLayout) findViewById(R.id.commentlist);
		bottomHead = findViewById(R.id.bottom_head);
		inputContent = (EditText) findViewById(R.id.edit_inputcontent);
		layoutEmoji = findViewById(R.id.layout_emoji);
		findViewById(R.id.titlebar_back).setOnClickListener(this);
		cameraImg.setOnClickListener(this);
		findViewById(R.id.btn_comment).setOnClickListener(this);
		findViewById(R.id.input_emoji).setOnClickListener(this);
		findViewById(R.id.send).setOnClickListener(this);

		time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		mUserData = new DefaultUserParser().getDefaultUser(getApplicationContext());
		showPost();
	}

	private void showPost() {
		SQUtils.setAssetsImageLoader(mUserData.getLogo(), headerImage);
		nickName.setText(mUserData.getName());
		signText.setText(description);
		timeText.setText(time);
		lookTimesText.setText(getString(R.string.cameraredpacket_look_times, lookTimes));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The first decode only fills outWidth and outHeight and returns null. The sample size is
		// the shorter side divided by the screen width. For example, 3000 × 4000 on a 1080-wide
		// screen gives 2. Anything narrower than the screen gives 0, which is raised to 1. The
		// decoder rounds other values down to a power of two.
		decodePicture(options);
		// 按屏宽缩小解码
		options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight)
				/ getResources().getDisplayMetrics().widthPixels);
		options.inJustDecodeBounds = false;
		// Passing false makes doBlur blur a copy. Radius 45 averages 91 pixels per pass.
		cameraImg.setImageBitmap(doBlur(decodePicture(options), 45, false));
	}

	private Bitmap decodePicture(BitmapFactory.Options options) {
		if (TextUtils.isEmpty(picPath)) {
			return BitmapFactory.decodeResource(getResources(), R.drawable.user_guide_1, options);
		}
		return BitmapFactory.decodeFile(picPath, options);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.cameraimg: // 设置
			Bundle bundle = new Bundle();
			// These keys match the ones read back in onActivityResult.
			bundle.putString("picPath", picPath);
			bundle.putString("lookTimes", lookTimes);
			bundle.putString("description", description);
			bundle.putString("time", time);
			bundle.putSerializable("user", mUserData);
			IntentUtils.intentToCameraRedPacketActSetting(this, REQUEST_SETTING, bundle);
			break;
		case R.id.btn_comment: // 打开评论输入栏
			bottomHead.setVisibility(View.VISIBLE);
			inputContent.requestFocus();
			break;
		case R.id.input_emoji: // 表情面板开关
			if (mEmotionFragment == null) {
				mEmotionFragment = new EmotionFragment();
				mEmotionFragment.setEmotionClickListener(this);
				// Added once, on the first tap; later taps only toggle the container's visibility.
				getSupportFragmentManager().beginTransaction().add(R.id.layout_emoji, mEmotionFragment)
						.commitAllowingStateLoss();
			}
			// The soft keyboard is hidden whenever the panel toggles, in either direction.
			layoutEmoji.setVisibility(layoutEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(inputContent.getWindowToken(), 0);
			break;
		case R.id.send:
			String content = inputContent.getText().toString();
			// Blank or whitespace-only input is ignored, and the bar stays open.
			if (content.trim().length() == 0) {
				break;
			}
			// The author is a freshly parsed default user, not mUserData, so changing the poster
			// in settings does not change the commenter.
			addComment(new CommentModle(new DefaultUserParser().getDefaultUser(getApplicationContext()),
					EmotionUtil.getInstance().getEmotionContent(this, content)));
			inputContent.setText("");
			layoutEmoji.setVisibility(View.GONE);
			bottomHead.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private void addComment(CommentModle comment) {
		View item = getLayoutInflater().inflate(R.layout.item_cameraredpacket_commentitem, commentList, false);
		// 评论图标只在第一条评论前
		item.findViewById(R.id.comment_icon).setVisibility(
				commentList.getChildCount() == 0 ? View.VISIBLE : View.INVISIBLE);
		SQUtils.setAssetsImageLoader(comment.userData.getLogo(), (ImageView) item.findViewById(R.id.comment_usericon));
		((TextView) item.findViewById(R.id.comment_username)).setText(comment.userData.getName());
		((TextView) item.findViewById(R.id.comment_time)).setText(
				new SimpleDateFormat("HH:mm").format(new Date(comment.commitTime)));
		((TextView) item.findViewById(R.id.comment_content)).setText(comment.commentContent);
		commentList.addView(item);
	}

	@Override
	public void emotionClicked(EmotionObject emotionObj) {
		String text = inputContent.getText().toString();
		if (emotionObj.mResId == R.drawable.delete_emoticon) {
			// 删掉末尾一个表情，不是表情就删一个字
			int start = text.endsWith("]") && text.lastIndexOf('[') >= 0 ? text.lastIndexOf('[') : text.length() - 1;
			text = text.substring(0, Math.max(start, 0));
		} else {
			text = text + emotionObj.mText;
		}
		inputContent.setText(EmotionUtil.getInstance().getEmotionContent(this, text));
		// Puts the cursor at the end, by the length of the plain text.
		inputContent.setSelection(text.length());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK) {
			// Every field is overwritten from the returned extras before redrawing.
			Bundle bundle = data.getExtras();
			picPath = bundle.getString("picPath");
			lookTimes = bundle.getString("lookTimes");
			description = bundle.getString("description");
			time = bundle.getString("time");
			mUserData = (UserData) bundle.getSerializable("user");
			showPost();
		}
	}

	/**
	 * 模糊：横竖两遍盒式模糊（窗口 2*radius+1，边缘取边上的像素），宽高不变。
	 * canReuseInBitmap 为 true 且图可改时直接改原图，否则改在副本上。
	 */
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		// A mutable ARGB_8888 copy is made unless the caller allows in-place change and the bitmap
		// is mutable, so setPixels below can write.
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		// A radius of 0 or less returns the bitmap, possibly a copy, unblurred.
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		int[] tmp = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		// The first pass reads pix and writes tmp, and the second reads tmp back into pix, which
		// is what setPixels stores. Rows start every w entries with neighbours 1 apart; columns
		// start 1 apart with neighbours w apart.
		blurLines(pix, tmp, w, h, radius, 1, w); // 横向，每行一条
		blurLines(tmp, pix, h, w, radius, w, 1); // 纵向，每列一条
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** count 条长 len 的线，线内相邻像素隔 step，相邻两线隔 lineStep；四个通道各取窗口平均 */
	private static void blurLines(int[] in, int[] out, int len, int count, int radius, int step, int lineStep) {
		// For radius 45, every output is a sum of 91 samples divided by 91.
		int div = 2 * radius + 1;
		for (int l = 0; l < count; l++) {
			int base = l * lineStep;
			int[] sum = new int[4];
			for (int k = -radius; k <= radius; k++) {
				// Primes the window for position 0. Indices −radius to −1 clamp to 0, so the first
				// pixel counts radius + 1 times.
				add(sum, in[base + Math.min(Math.max(k, 0), len - 1) * step], 1);
			}
			for (int i = 0; i < len; i++) {
				// Each channel is the window sum divided by div, packed back as ARGB.
				out[base + i * step] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
				// Slides the window one step: it adds the pixel entering at i + radius + 1 and
				// removes the one leaving at i − radius, both clamped to the line.
				add(sum, in[base + Math.min(i + radius + 1, len - 1) * step], 1);
				add(sum, in[base + Math.max(i - radius, 0) * step], -1);
			}
		}
	}

	private static void add(int[] sum, int color, int sign) {
		// An unsigned shift makes alpha come out from 0 to 255 rather than negative.
		sum[0] += sign * (color >>> 24);
		sum[1] += sign * (color >> 16 & 0xff);
		sum[2] += sign * (color >> 8 & 0xff);
		sum[3] += sign * (color & 0xff);
	}
}
