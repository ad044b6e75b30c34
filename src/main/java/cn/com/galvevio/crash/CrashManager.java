/*
 * Stores crash reports through LogManager and uploads them as one JSON batch from a background
 * thread. Reports are written one at a time. The upload waits for a notification on LogManager's
 * Lock, then reads every CrashTable row into body.crash, alongside LogManager's header plus
 * sdk_version. It sends the text gzipped and deletes the table only when the upload reports
 * success.
 */
package cn.com.galvevio.crash;

import android.util.Log;

import cn.com.galvevio.locallog.db.CrashTable;
import cn.com.galvevio.locallog.manager.LogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashManager {
    interface Callback {
        void onReturned(boolean result);
    }

    private final String sdk_version = "1.0.0";
    private String crashServerUrl = "http://crash-report.example/upload";

    public CrashManager(){}

    /**
     * 将崩溃信息写入数据库
     *
     * @param ci 崩溃信息
     * @return 返回写入数据库结果
     */
    public Boolean writeCrashInfo2DB(CrashItem ci) {

        LogManager lm = LogManager.getInstance();
        if (lm != null) {
            // Success means the insert returned a positive result; a missing LogManager instance
            // also yields false.
            if (lm.addCrashReport(ci.getDate(), ci.getTime(), ci.getReport()) > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 设置上传崩溃日志的后台地址
     * @param url 后台地址
     */
    public void setCrashServerUrl(String url){
        this.crashServerUrl = url;
    }

    /**
     * 将崩溃信息上传到服务端
     */
    public void uploadCrashInfo2Server() {
        new Thread(){
            @Override
            public void run() {
                LogManager lm = LogManager.getInstance();
                if (lm != null) {
                    // The thread blocks until LogManager calls notify on this same Lock object; an
                    // interrupt also ends the wait and the upload goes on.
                    synchronized (lm.Lock) {
                        try {
                            lm.Lock.wait();//等待 LogManager 的通知
                        } catch (InterruptedException e) {
                        }
                    }

                    // This is null when there are no crash rows, and there is no early return
                    // before the upload call.
                    String json = getJsonReportFromDB();
                    Log.i("崩溃错误报告内容", "" + json);
                    if (lm.uploadGZIpData(json, crashServerUrl)) {//将数据上传
                        try {
                            // Runs only after a successful upload, so a failed upload leaves the
                            // rows for a later attempt.
                            CrashTable.delete();//清空上传成功的数据
                        }
                        catch (Exception e) {
                        }
                    }
                }

            }
        }.start();
    }

    private String getJsonReportFromDB() {
        JSONObject report = new JSONObject();

        try {
            Object body = getBody();
            if (body == null) {
                // No rows means no report at all, rather than a header with an empty body.
                return null;
            }

            report.put("body", body);
            report.put("header", getHeader());
        } catch (JSONException e) {

        }

        return report.toString();
    }

    private Object getBody() throws JSONException  {
        JSONObject body = new JSONObject();
        JSONArray array = CrashTable.getCrash();
        if (array == null || array.length()<1) {
            body = null;
        } else {
            body.put("crash", array);
        }

        return body;
    }

    private Object getHeader() {
        JSONObject header = null;
        LogManager lm = LogManager.getInstance();
        if (null != lm) {
            header = lm.getHeader();

            try {
                header.put("sdk_version", sdk_version);
            } catch (JSONException e) {

            }
        }

        return header;
    }
}
