/*
 * Holds a short profit history and two headline figures, and turns that history into eight evenly
 * spaced scale values. updateProfits parses three parallel JSON arrays, date, dwjz and ljjz, into
 * YuebaoProfit entries, keeps at most seven, and copies the last kept dwjz into wfsy. getScaleY
 * reads the ljjz of those entries to pick rounded top and bottom bounds that leave a gap above the
 * highest value. The entries are replaced only when a parse succeeds; a failed parse leaves the
 * previous list in place.
 */
package cn.com.prirotia.sq.data;

import android.text.TextUtils;

import cn.com.galvevio.core.util.FloatUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuebaoData {
    public float totalMoney = 0;
    /**
     * This starting value stays until a parse with at least one entry replaces it.
     */
    public float wfsy = 0.7151f;        // 万份收益
    public float ljsy = 0.0000f;        // 累计收益

    public List<YuebaoProfit> yuebaoProfitAry;

    /**
     * The parse keeps at most one fewer entry than this, so seven, while getScaleY returns this
     * many values, eight.
     */
    private final int KTotalProfitsCapacity = 8;

    public YuebaoData() {
        yuebaoProfitAry = new ArrayList<YuebaoProfit>(KTotalProfitsCapacity);
    }

    /**
     * Returns false for null or empty text and for text that is not a JSON object, and in those
     * cases the current entries are not touched.
     */
    public boolean updateProfits(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jobj = new JSONObject(jsonStr);
                return updateProfits(jobj);
            } catch(Exception e) {
                return false;
            }
        }
        return false;
    }

    public boolean updateProfits(JSONObject profitsObj) {
        if (profitsObj != null) {
            return parseProfit(profitsObj);
        }
        return false;
    }

    private boolean parseProfit(JSONObject profitsObj) {
        if (profitsObj != null) {

            List<String> dateAry = new ArrayList<String>(KTotalProfitsCapacity);

            // A missing array leaves its list empty; that passes the length check below only when
            // all three arrays are absent.
            JSONArray jsonAry = profitsObj.optJSONArray("date");
            if (jsonAry != null) {
                try {
                    for (int i=0; i<jsonAry.length(); ++i) {
                        String date = jsonAry.optString(i);
                        dateAry.add(date);
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            jsonAry = profitsObj.optJSONArray("dwjz");
            List<Double> dwjzAry = new ArrayList<Double>(KTotalProfitsCapacity);
            if (jsonAry != null) {
                try {
                    for (int i = 0; i < jsonAry.length(); ++i) {
                        // optDouble gives NaN for an element that is not a number, so a bad value
                        // becomes NaN in its entry and does not end the parse.
                        double dwjz = jsonAry.optDouble(i);
                        dwjzAry.add(dwjz);
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            jsonAry = profitsObj.optJSONArray("ljjz");
            List<Double> ljjzAry = new ArrayList<Double>(KTotalProfitsCapacity);
            if (jsonAry != null) {
                try {
                    for (int i = 0; i < jsonAry.length(); ++i) {
                        double ljjz = jsonAry.optDouble(i);
                        ljjzAry.add(ljjz);
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            int count = dateAry.size();
            // All three arrays must be the same length, or false is returned and the old entries
            // stay. When all three are missing, count is 0, so the entries are cleared and true is
            // returned with wfsy unchanged.
            if (count == dwjzAry.size() && count == ljjzAry.size()) {
                yuebaoProfitAry.clear();
                // Only the first seven survive: ten dates become entries 0 to 6 and the rest are
                // dropped.
                if (count > KTotalProfitsCapacity -1) {
                    count = KTotalProfitsCapacity - 1;
                }
                for (int i = 0; i < count; ++i) {
                    YuebaoProfit profit = new YuebaoProfit(dateAry.get(i), dwjzAry.get(i), ljjzAry.get(i));
                    yuebaoProfitAry.add(profit);
                }

                if (count > 0) {
                    // wfsy takes the dwjz of the last kept entry, which is index 6 when the JSON
                    // held more than seven, not the last value in the JSON.
                    Double wfsy = dwjzAry.get(count - 1);
                    if (wfsy != null) {
                        this.wfsy = wfsy.floatValue();
                    }
                }
                return true;
            }
        }

        return false;
    }

    public class YuebaoProfit {
        public String date = null;
        public float dwjz = 0;         // 每万份收益
        public float ljjz = 0;         // 收益累计

        /**
         * A null value keeps the 0 default; a value is unboxed only when it is present.
         */
        public YuebaoProfit(String date, Double dwjz, Double ljjz) {
            this.date = date;
            if (dwjz != null) {
                this.dwjz = dwjz.floatValue();
            }
            if (ljjz != null) {
                this.ljjz = ljjz.floatValue();
            }
        }

        public String getDate() {
            String ret = date;
            // A ten-character date shaped like YYYY-MM-DD comes back as its last five characters,
            // MM-DD; null or any other length is returned unchanged.
            if (date != null && date.length() == 10) {
                int len = date.length();
                ret = date.substring(len-5, len);
            }
            return ret;
        }
    }

    /**
     * Returns null when there are no entries; otherwise returns eight values from maxShow down to
     * minShow in equal steps.
     */
    public List<Float> getScaleY() {
        List<Float> scaleAry = null;
        int count = yuebaoProfitAry.size();
        if (count > 0) {
            float minItem = yuebaoProfitAry.get(0).ljjz;
            float maxItem = minItem;
            float item;
            for (int i=1; i<count; ++i) {
                item = yuebaoProfitAry.get(i).ljjz;
                if (maxItem < item) {
                    maxItem = item;
                }
                if (minItem > item) {
                    minItem = item;
                }
            }

            // (7*min - 3*maxShow)/4 equals min - 3(maxShow - min)/4, so the lower bound sits three
            // quarters of the top gap below the minimum, is rounded down, and is floored at 0.
            float maxShow = calcauteInc(maxItem);
            float minShow = calcauteDes((minItem*7 - maxShow*3)/4.0f);
            if (minShow < 0) {
                minShow = 0;
            }
            // Example, if neither epsilon check fires: ljjz from 3.8 to 4.03 gives maxShow 4.05,
            // minShow 3.6125 rounded to 3.55 and range about 0.071; the gap of 0.02 is too small,
            // so the loop moves to 4.15, 3.45 and 0.1, where a gap of 0.12 suffices.
            float range = (maxShow - minShow)/7.0f;

            // widen the axis until the top grid line leaves room above the maximum
            // (maxShow already ends in 5 after calcauteInc, which rint can round back to itself, e.g. 4.05; step from the next tenth)
            while((maxShow - maxItem) < range) {
                // Each pass raises maxShow by a tenth while range grows by well under that, so the
                // gap above the maximum eventually reaches range and the loop stops.
                maxShow = calcauteInc(maxShow + 0.05f);
                minShow = calcauteDes((minItem*7 - maxShow*3)/4.0f);
                if (minShow < 0) {
                    minShow = 0;
                }
                range = (maxShow - minShow)/7.0f;
            }

            scaleAry = new ArrayList<Float>(count);
            scaleAry.add(maxShow);
            // Each value is range lower than the one before: with 4.15 and 3.45 the list is 4.15,
            // 4.05 and so on down to 3.55 and 3.45.
            scaleAry.add((maxShow*6 + minShow)/7.0f);
            scaleAry.add((maxShow*5 + 2*minShow)/7.0f);
            scaleAry.add((maxShow*4 + 3*minShow)/7.0f);
            scaleAry.add((maxShow*3 + 4*minShow)/7.0f);
            scaleAry.add((maxShow*2 + 5*minShow)/7.0f);
            scaleAry.add((minShow*6 + maxShow)/7.0f);
            scaleAry.add(minShow);
        }
        return scaleAry;
    }

    private float calcauteInc(float value) {
        // rint rounds to the nearest tenth and half a tenth is then added, so the result ends in 5
        // hundredths and is not below value: 4.03 gives (40 + 0.5)/10 = 4.05 and 4.08 gives (41 +
        // 0.5)/10 = 4.15.
        float ret = ((int)Math.rint(value * 10.0f) + 0.5f) / 10.0f;
        if (ret + FloatUtils.EPSILON < value) {
            ret += 0.05f;
        }
        return ret;
    }

    private float calcauteDes(float value) {
        // This mirrors calcauteInc, giving the nearest tenth minus half a tenth: 3.6125 gives (36
        // - 0.5)/10 = 3.55, and a further 0.05 is taken off when ret + EPSILONNGT exceeds value.
        float ret = ((int)Math.rint(value * 10.0f) - 0.5f) / 10.0f;
        if (ret + FloatUtils.EPSILONNGT > value) {
            ret -= 0.05f;
        }
        return ret;
    }

}
