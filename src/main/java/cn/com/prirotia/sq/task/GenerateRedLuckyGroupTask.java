/*
 * Generates a random set of group red-packet claim records in the background and stores them in
 * place of earlier ones. doInBackground checks the string inputs and hands them to
 * calculateRedLucky. That method splits the amount into shares, picks stored users as receivers,
 * gives each a claim time within the given minute and saves the records through DbUtils. The
 * caller gets the list, or null when a numeric input is invalid.
 */
package cn.com.prirotia.sq.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.galvevio.core.util.StringUtil;
import cn.com.galvevio.core.xutils.DbUtils;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.prirotia.sq.data.UserData;
import cn.com.prirotia.sq.entity.RedLuckyGroupEntity;
import cn.com.prirotia.sq.entity.WXUserEntity;
import cn.com.prirotia.sq.parser.DefaultUserParser;
import cn.com.prirotia.sq.utils.RandomCalculateUtils;
import cn.com.prirotia.sq.utils.WXGroupHongbaoUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GenerateRedLuckyGroupTask extends
		AsyncTask<String, Integer, List<RedLuckyGroupEntity>> {

	private Context mContext;
	public static final int LENGTH = 10;

	public GenerateRedLuckyGroupTask(Context context) {
		this.mContext = context;
	}

	@Override
	protected List<RedLuckyGroupEntity> doInBackground(String... params) {
		String account = params[0];
		String count = params[1];
		String receiveCount = params[2];
		String time = params[3];
		String receiveMyself = params[4];
		if (StringUtil.isDouble(account) && StringUtil.isDouble(count)
				&& StringUtil.isDouble(receiveCount)) {
			return calculateRedLucky(Float.parseFloat(account),
					(int) Float.parseFloat(count), (int) Float.parseFloat(receiveCount),
					time, "1".equals(receiveMyself));
		}
		return null;

	}

	/**
	 * 生成红包数据
	 */
	private List<RedLuckyGroupEntity> calculateRedLucky(float account,
			int count, int receiveCount, String time, boolean receiveMyself) {
		DbUtils db = DbUtils.create(mContext);
		List<Float> accountList = RandomCalculateUtils.getList(account, count);
		float maxAccount = Collections.max(accountList);
		List<Float> accountListSort;
		// Redraws while the largest share ties the second largest, so one share is strictly the
		// biggest; for example, sorted [1.20, 3.00, 3.00] is redrawn.
		while (true) {
			accountListSort = new ArrayList<Float>();
			accountListSort.addAll(accountList);
			Collections.sort(accountListSort);
			if (count > 1 && maxAccount == accountListSort.get(count - 2)) {
				accountList = RandomCalculateUtils.getList(account, count);
				maxAccount = Collections.max(accountList);
			} else {
				break;
			}
		}

		List<WXUserEntity> userList = null;
		UserData myselfUserData = WXGroupHongbaoUtils
				.getMyselfUserData(mContext);
		int myselfIndex = 0;
		int size = 0;
		try {
			userList = db.findAll(Selector.from(WXUserEntity.class));
			if (userList != null) {
				size = userList.size();
			}
			UserData defaultUserData = new DefaultUserParser()
					.getDefaultUser(mContext);
		} catch (Exception e) {
		}
		// Finds the current user's position in the stored list; it stays 0 when no stored user
		// matches.
		for (int i = 0; i < size; i++) {
			if (myselfUserData.getId().equals(userList.get(i).getS9id())) {
				myselfIndex = i;
				break;
			}
		}
		int[] users;
		int[] times;
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		List<RedLuckyGroupEntity> redLuckyList = new ArrayList<RedLuckyGroupEntity>();

		// Caps records at LENGTH and at the stored user count, less the current user when they don't
		// receive. For example, receiveCount 15 with 7 users gives 7 (6 without receiveMyself).
		int len = receiveCount > LENGTH ? LENGTH : receiveCount;
		if (size < len) {
			len = size;
		}
		if (!receiveMyself && len == size && len > 0) len--;
		UserData defaultData = new DefaultUserParser().getDefaultUser(mContext);
		users = new int[len];
		// When every stored user is taken, the indices run in order; otherwise len indices are
		// drawn from 0 to size minus 1.
		if (len == size) {
			for (int i = 0; i < size; i++) {
				users[i] = i;
			}
		} else {
			users = RandomCalculateUtils.randomCommon(0, userList.size() - 1,
					len);
		}

		while (true) {
			boolean contain = false;
			for (int i = 0; i < len; i++) {
				if (userList.get(users[i]).getS9id()
						.equals(myselfUserData.getId())) {
					contain = true;
					break;
				}
			}
			// With receiveMyself, a random slot, if any, is replaced by the current user if absent.
			// Without it, the draw repeats until they are absent.
			if (receiveMyself) {
				if (!contain && len > 0) {
					int change = (int) (Math.random() * len);
					users[change] = myselfIndex;
				}
				break;
			} else {
				if (!contain) {
					break;
				}
				users = RandomCalculateUtils.randomCommon(0,
						userList.size() - 1, len);
			}
		}

		// Draws one random second from 0 to 59 per share and sorts them ascending; record i takes
		// times[len-1-i], so earlier records show later seconds.
		times = new int[count];

		for (int i = 0; i < count; i++) {
			times[i] = (int) (Math.random() * 60);
		}
		Arrays.sort(times);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
		for (int i = 0; i < len; i++) {
			RedLuckyGroupEntity redLucky = new RedLuckyGroupEntity();
			redLucky.setUserId(userList.get(users[i]).getS9id());
			redLucky.setName(userList.get(users[i]).getUserName());
			redLucky.setLogo(userList.get(users[i]).getLogoImage());

			// A time that fails to parse is skipped, which leaves the record without a time.
			try {
				Date date = sdf.parse(time);
				date.setSeconds(times[len - 1 - i]);
				redLucky.setTime(sdf2.format(date));
			} catch (Exception exception) {
			}

			String accountStr = df.format(accountList.get(i));
			// The "#.00" pattern drops a leading zero, so 0.5 formats as ".50" and becomes "0.50".
			if (accountStr.startsWith(".")) {
				accountStr = "0" + accountStr;
			}
			redLucky.setAccount(accountStr);
			// The best-luck mark is set only when all shares were claimed and this share is the
			// unique maximum.
			if (maxAccount == accountList.get(i) && count == receiveCount) {
				redLucky.setOptimal(true);
			}

			redLuckyList.add(redLucky);
		}
		// An empty result leaves the stored records untouched. Otherwise the old table contents
		// are deleted before the new records are saved, and database errors are ignored.
		if (redLuckyList.size() > 0) {
			try {
				if (db.tableIsExist(RedLuckyGroupEntity.class))
					db.deleteAll(RedLuckyGroupEntity.class);
				for (int i = 0, size2 = redLuckyList.size(); i < size2; i++) {
					db.save(redLuckyList.get(i));
				}
			} catch (Exception e) {
			}

		}
		return redLuckyList;

	}

}
