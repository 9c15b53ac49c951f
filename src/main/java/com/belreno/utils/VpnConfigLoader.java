/*
 * Loads the list of VPN servers from a raw XML resource into BookmarkInfo objects, and creates a
 * VPN manager through reflection. loadVpnServers walks the document with a pull parser and builds
 * one bookmark per Server element. createVpnManager looks up a public constructor taking a Context
 * and four Strings with getVpnManagerConstructor, instantiates the class, and then calls its
 * no-argument startVpn method through ReflectUtils. All lookups are by name at runtime, so the app
 * builds without that class on the classpath.
 */
package com.belreno.utils;

import android.content.Context;

import com.belreno.mobile.R;
import com.belreno.model.BookmarkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 获取vpn配置文件信息
 */
public class VpnConfigLoader {
    /** 秘钥 */
    public static String secretSeed = "YOUR_SECRET_KEY";
    /**
     * 加载vpn服务器列表
     * 从Xml文件获取，此xml文件必须存放于res/raw目录下面
     *   <Server name="bookmark1" address="192.168.3.1" port="443" />
     *   <Server name="bookmark2" address="192.168.3.2" port="443" />
     */
    public static List<BookmarkInfo> loadVpnServers(Context ctx) {
        XmlPullParserFactory pullFactory;
        List<BookmarkInfo> infos = new ArrayList<BookmarkInfo>();
        try {
            pullFactory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = pullFactory.newPullParser();
            // The raw resource stream is parsed with the parser's encoding detection, since null
            // is passed as the encoding.
            InputStream stream = ctx.getResources().openRawResource(R.raw.vpn_servers);
            pullParser.setInput(stream, null);
            int eventType = pullParser.getEventType();
            BookmarkInfo info = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for events that are not tags, so the string comparisons
                // below simply fail for them.
                String nodeName = pullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // Restarts the list when the document begins.
                        infos = new ArrayList<BookmarkInfo>();
                        break;
                    case XmlPullParser.START_TAG:
                        if ("Server".equals(nodeName)) {
                            info = new BookmarkInfo();
                            info.setName(pullParser.getAttributeValue(null, "name"));
                            info.setUrl(pullParser.getAttributeValue(null, "address"));
                            // The address attribute goes into url and the port attribute into
                            // note, both kept as the raw attribute strings.
                            info.setNote(pullParser.getAttributeValue(null, "port"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Server".equals(nodeName)) {
                            // The bookmark is added only when its Server element closes, and the
                            // holder is reset for the next element.
                            infos.add(info);
                            info = null;
                        }
                        break;
                    default:break;
                }
                eventType = pullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After a parse or I/O error, the servers read before the failure are still returned.
        return infos;
    }

    /**
     * 获取vpnManager构造方法
     */
    public static Constructor getVpnManagerConstructor() {
        // The argument order must match the constructor exactly: Context, server, user, password,
        // http.
        Class[] paramTypes = new Class[] { Context.class,
                String.class, String.class,String.class, String.class };
        Constructor constructor = null;
        try {
            Class vpnClass = Class.forName("com.cinda.VpnIntegration.VpnManager");
            // getConstructor finds only public constructors.
            constructor = vpnClass.getConstructor(paramTypes);
        } catch (ClassNotFoundException e) {
            System.out.println(e);
        } catch (NoSuchMethodException e) {
            System.out.println(e);
        }
        // Null when the class or the constructor is missing; the error is printed to standard
        // output.
        return constructor;
    }
    public static Object createVpnManager(Context ctx, String pptpServer, String pptpUser, String pptpPwd, String http) {
        Object vpnManager = null;
        try {
            Constructor constructor = getVpnManagerConstructor();
            Object[] params = new Object[] { ctx, pptpServer, pptpUser,
                    pptpPwd, http };
            // If the lookup returned null, this call throws NullPointerException, which none of
            // the catches handle.
            vpnManager = constructor.newInstance(params);
            // Any result or failure of startVpn is ignored here, and the manager is returned
            // either way.
            ReflectUtils.invokeMethod("startVpn", vpnManager);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return vpnManager;
    }
}
