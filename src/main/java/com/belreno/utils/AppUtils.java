/*
 * Static helpers shared across the app: time and rounding conversions, file-extension MIME lookup,
 * a process-wide unread-message map, database and file copies, chat message summaries and HTML
 * rendering of link parts, action bar title views, version and Wi-Fi queries, gallery saving, dp
 * conversion and a blocking HTTP GET. Most helpers read App.appContext directly, so they work only
 * once that context has been set. The I/O helpers print failures and return false, null or zero
 * instead of throwing. The cache and the unread map are static, so one value is shared by every
 * caller for the life of the process.
 */
package com.belreno.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.Link;
import com.belreno.mobile.protocol.LinkType;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.NameCount;
import com.belreno.model.ProfileFields;
import com.belreno.model.ShareMessage;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatDatabase;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppUtils {

    private static final Logger logger = LoggerFactory.getLogger("UTILS");
    /**
     * Filled on the first getCache call and returned unchanged after that.
     */
    private static FileCache sCache;
    public static int mimeCounter = 0;

    /**
     * Keys are lowercase extensions that include the leading dot, so they can be matched with
     * endsWith against a lowercased name.
     */
    private static Map<String, String> mimeTypes = new HashMap<String, String>();

    // 当前登录账号的接收方和未读消息的map记录
    private static Map<Conversation, ProfileFields> unreadMessages = null;

    static {

        mimeTypes.put(".jpg", "image/jpeg");
        mimeTypes.put(".jpeg", "image/jpeg");
        mimeTypes.put(".jpe", "image/jpeg");
        mimeTypes.put(".gif", "image/gif");
        mimeTypes.put(".bmp", "image/bmp");
        mimeTypes.put(".png", "image/png");
        mimeTypes.put(".spx", "audio/speex");
        mimeTypes.put(".speex", "audio/speex");
        mimeTypes.put(".amr", "audio/amr");
    }

    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    public static int msToSeconds(long ms) {
        return (int)(ms / 1000);
    }

    public static long secondsToMs(int s) {
        // The long literal makes the multiplication happen in long; an int product would overflow
        // above 2147483 seconds.
        return s * 1000l;
    }
    /**
     * The first call fixes the cache, so the Context passed in later calls is ignored.
     */
    public static FileCache getCache(Context ctx) {
        if (sCache == null)
            sCache = FileCache.get(ctx);
        return sCache;
    }

    public static int nowSeconds() {
        return msToSeconds(System.currentTimeMillis());
    }

    /**
     * Rounds up to a multiple of to, and zero also rounds up to one step: with to = 8, 0 gives 8,
     * 10 gives 16 and 16 stays 16.
     */
    public static int roundUpTo(int what, int to) {
        return what == 0 ? to : to * (int)Math.ceil((double)what / to);
    }

    /**
     * Unlike roundUpTo, an exact multiple moves on to the next one: with to = 8, 16 gives 24 and
     * 10 gives 16. A zero to throws ArithmeticException from the modulo.
     */
    public static int nextMultiple(int what, int to) {
        return what % to == 0 ? what + to : to * (int)Math.ceil((double)what / to);
    }

    /**
     * Matching is case-insensitive, and unknown extensions fall back to the wildcard type. A null
     * name throws NullPointerException.
     */
    public static String getMimeType(String name) {
        for (String k : mimeTypes.keySet()) {
            if (name.toLowerCase().endsWith(k)) {
                return mimeTypes.get(k);
            }
        }
        return "*/*";
    }

    /**
     * 获取当前账号未读消息记录
     */
    public static Map<Conversation, ProfileFields> getUnreadMessages() {
        // Returns the shared map itself, or null until setUnreadMessages has been called.
        return unreadMessages;
    }

    /**
     * 设置当前账号未读消息记录
     */
    public static synchronized void setUnreadMessages(Map<Conversation, ProfileFields> unreadMessages) {
        AppUtils.unreadMessages = unreadMessages;
    }

    /**
	 * 复制当前用户数据库 accountId_+MD5(userName）
	 *
	 * @param accountId 用户accountId
	 * @param userName 用户登录名
	 * @param targetName 目标数据库名
	 */
    public static boolean copyUserDatabase(int accountId, String userName, String targetName){
        // The source database name is the account id, an underscore and the Md5Util.md52 digest of
        // the login name, so account 7 reads from "7_" followed by that digest.
        return copyDatabaseFile(accountId + "_" + Md5Util.md52(userName), targetName);
    }




    /**
	 * 复制且只复制原数据库file文件
	 *
	 * @param name 原数据库名
	 * @param targetName 目标数据库名
	 */
	private static boolean copyDatabaseFile(String name, String targetName) {
		boolean isSuccess = false;
		try {
			Context context = App.appContext;

			// 获取原数据库
			File srcDatabaseFile = context.getDatabasePath(name);
			// A missing source database returns false and creates no target file.
			if (srcDatabaseFile.exists()) {
				InputStream in = new FileInputStream(srcDatabaseFile);

				if (null != in) {
					// The buffer is sized from available(), and the loop copies whatever each read
					// returns until read reports 0 or end of stream.
					int length = in.available();
					File dbFile = context.getDatabasePath(targetName);

					// Opening the target truncates any existing database file with that name.
					FileOutputStream out = new FileOutputStream(dbFile);
					byte[] buffer = new byte[length];
					int read;
					while ((read = in.read(buffer)) > 0) {
						out.write(buffer, 0, read);

					}

					out.flush();
					out.close();
					in.close();
					// Success is set only after both streams have closed without an exception.
					isSuccess = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

    /**
     * 写文件
     * @param fileName 完整路径
     */
    private static File writeFile(byte[] data, String fileName) {
        // The File object is returned once it has been constructed, whether or not the bytes were
        // written.
        File file = null;
        BufferedOutputStream buff = null;
        try {
            file = new File(fileName);
            FileOutputStream fos = new FileOutputStream(file);
            buff = new BufferedOutputStream(fos);
            buff.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes it and also closes the FileOutputStream it
            // wraps.
            if (null != buff) {
                try {
                    buff.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 保存未读消息
     */
    public static void saveUnreadMessages(){
        try {
            // Each receiver's name becomes a JSON key whose value is the receiver's count; if a
            // name appears twice, the later count replaces the earlier one.
            List<NameCount> unreadMessages = ChatDatabase.getInstance().getMessageReceivers();
            JSONObject jb = new JSONObject();
            for (NameCount name : unreadMessages) {
                jb.put(name.getName(), name.getCount());
            }
            // The JSON text is encoded with the platform default charset and overwrites any
            // previous file.
            writeFile(jb.toString().getBytes(), FileUtils.getRootPath() + "UnreadMsg.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a one-line preview of a message. A null message gives an empty string, and the value
     * of getRetryCount picks the kind of preview.
     */
    public static String getMessageDigest(ShareMessage msg, boolean sent) {
        Context ctx=App.appContext;
        if (msg == null)
            return "";
        // Sent messages are summarized from the secondary part and received ones from the primary
        // part.
        Message2 m = sent ? msg.getSecondary() : msg.getPrimary();
        // 图片
        if (m.getRetryCount() == 1)
            return ctx.getString(R.string.str_image);//"[图片]";
        // 声音
        else if (m.getRetryCount() == 3)
            return ctx.getString(R.string.str_voice);
        // 文件
        else if (m.getRetryCount() == 2)
            return ctx.getString(R.string.str_file);//"[文件]";
        // 文本
        else if (m.getRetryCount() == 0) {
            // Code 0 joins the names of NORMAL, LINK and SSO_LINK parts with no markup. Parts of
            // other types are skipped, so a list holding only such parts yields "".
            StringBuilder b = new StringBuilder();
            List<Link> links = m.getEncodedParts();
            if (links.size() > 0) {
                for (Link l : links) {
                    if (l.getType() == LinkType.NORMAL)
                        b.append(l.getName());
                    else if (l.getType() == LinkType.LINK)
                        b.append(l.getName());
                    else if (l.getType() == LinkType.SSO_LINK)
                        b.append(l.getName());
                }
                return b.toString();
            } else {
                // With no encoded parts, the raw body is used instead.
                return m.getBody();
            }
        }
        // Any code other than 0 to 3 gives an empty preview.
        return "";
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public static void setActionBarTitle(ActionBar actionBar, int title){
    	String strTitle = App.appContext.getResources().getString(title);
    	setActionBarTitle(actionBar, strTitle);
    }
    public static void setActionBarTitle(ActionBar actionBar, String title){
        LayoutInflater mInflater = LayoutInflater.from(App.appContext);
        View mCustomView = mInflater.inflate(R.layout.actionbar_title, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(title);

        // The back icon as the up button, which hands android.R.id.home to onOptionsItemSelected
        actionBar.setHomeAsUpIndicator(R.drawable.navtool_tub_leftback);
        // setDisplayOptions replaces every display flag, so only the up indicator and the custom
        // view remain; the default title and logo are hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);

        // The wrap-content size with centre gravity keeps the custom title centred in the bar.
        actionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static void setActionBarCustomTitle(ActionBar actionBar, String title){
        LayoutInflater mInflater = LayoutInflater.from(App.appContext);
        View mCustomView = mInflater.inflate(R.layout.actionbar_title, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(title);
        // Only the custom view flag is set, so unlike setActionBarTitle no up arrow is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // Attached without layout params, so the action bar's default params apply instead of
        // explicit centring.
        actionBar.setCustomView(mCustomView);
    }
    
    /**
     * 获取当前应用的版本
     */
    public static int getVersionCode() {
        // Stays 0 if the package lookup throws.
        int code = 0;
        try {
        	Context cxt = App.appContext;
            PackageInfo packInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            code = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager)App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Reports only the type of the active network; no active network gives false.
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Renders message parts as HTML. NORMAL text is appended as is, LINK becomes a blue anchor to
     * the alias, and other types add nothing.
     */
    public static String buildMessageHtml(List<Link> links){
        StringBuilder b = new StringBuilder();
        if (links.size() > 0) {
            for (Link l : links) {
                if (l.getType() == LinkType.NORMAL)
                    b.append(l.getName());
                else if (l.getType() == LinkType.LINK) {
                    b.append("<a style=\"color:blue;\" href='" + l.getAlias() + "'>" + l.getName());
                    b.append("</a>");
                } else if (l.getType() == LinkType.SSO_LINK) {
                    // The user name and session key are appended with a leading &, so the alias is
                    // expected to carry a query string already.
                    b.append("<a style=\"color:blue;\" href='" + l.getAlias() + "&userName=" + UserAccount.getInstance().getUserName() + "&sessionKey=" + UserAccount.getInstance().getSession() + "'>" + l.getName());
                    b.append("</a>");
                }
            }
        }
        return b.toString();
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Bitmap bmp, String fileName){
        boolean isSuccess = false;
        try {
            // Inserts the bitmap through MediaStore, which returns the new content URI as a
            // string, or null if the insert fails.
            String url = MediaStore.Images.Media.insertImage(App.appContext.getContentResolver(), bmp, fileName, "");
            //通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // A null url makes the File constructor throw, which ends in the catch and returns
            // false.
            Uri uri = Uri.fromFile(new File(url));
            intent.setData(uri);
            App.appContext.sendBroadcast(intent);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 发送GET请求
     * @return 响应数据
     */
    public static String httpGet(String url){
        String result = null;
        HttpURLConnection conn = null;
        try{
            URL localURL = new URL(url);
            conn = (HttpURLConnection) localURL.openConnection();
            // Only the connect phase has a 5-second timeout; reads use the connection default.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            // Any status other than 200, and any exception, leave the result null.
            if(conn.getResponseCode() == 200){
                InputStream in = conn.getInputStream();
                result = readStream(in, "UTF-8");
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * 根据字节输入流返回一个字节输出流然后转成字符串
     */
    private static String readStream(InputStream instream,String encode)
            throws IOException {
        // Reads the stream to end of stream in 1 KB chunks, closes it, and decodes all bytes at
        // once so multi-byte characters are never split across chunks.
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while((len = instream.read(buffer))!=-1){
            outstream.write(buffer, 0, len);
        }
        byte[] data = outstream.toByteArray();
        outstream.close();
        instream.close();
        return new String(data, encode);
    }
}
