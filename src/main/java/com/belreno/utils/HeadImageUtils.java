/*
 * Fetches head-image URLs for a set of user names. loadHeadImages builds a JSON body from the
 * current account and the names, then POSTs it to the query URL from ServerConfig.
 * HeadImageCallback later parses the reply with parseHeadImages and caches the result. One
 * HttpUtils instance is created on first use and reused for every request.
 */
package com.belreno.utils;

import android.util.Base64;

import com.belreno.model.ShareMessage;
import com.belreno.model.UserAccount;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class HeadImageUtils {
	private static HttpUtils httpUtils = null;

	private static HttpUtils getHttpUtils(){
		if(httpUtils == null){
			httpUtils = new HttpUtils();
		}
		return httpUtils;
	}

	/**
	 * Serializes the session key, the requested names as a JSON array under userlist, and the
	 * account's user name and RTX number into one JSON object.
	 */
	private static String buildUploadParams(String...userNames){
		UserAccount account = UserAccount.getInstance();
		Map<String, Object> postParams = new HashMap<>();
		postParams.put("sessionkey", account.getSession());
		postParams.put("userlist", userNames);
		postParams.put("username", account.getUserName());
		postParams.put("buin", account.getRtxNumber());
		Gson gson = new Gson();
		return gson.toJson(postParams);
	}

	/**
	 * Always returns a map, which is empty when the text doesn't parse or the code isn't 0. Names
	 * are Base64-decoded, and each token is URL-encoded onto ServerConfig.getHeadImageGetUrl(), so
	 * a token a+b ends in token=a%2Bb. A later entry with the same decoded name overwrites an
	 * earlier one.
	 */
	static HashMap<String, String> parseHeadImages(String result){
		HashMap<String, String> headImageUrls = new HashMap<>();
		JsonObject jsonObj = null;
		try{
			jsonObj = (JsonObject)new JsonParser().parse(result);
		}catch (JsonSyntaxException jsError){
			jsError.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		if(jsonObj != null){
			// Gson prints a numeric 0 as 0 but a string "0" with its quotes, so only a numeric
			// code passes this check.
			String code = String.valueOf(jsonObj.get("code"));
			if("0".equals(code)){
				JsonElement imgList = jsonObj.get("imglist");
				Iterable<JsonElement> elems = imgList.getAsJsonArray();
				for(JsonElement img : elems){
					JsonObject elem = img.getAsJsonObject();
					String userName = new String(Base64.decode(elem.get("userName").getAsString(), Base64.DEFAULT));
					String url;
					try {
						url = ServerConfig.getHeadImageGetUrl() + URLEncoder.encode(elem.get("token").getAsString(),"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						url = null;
					}
					headImageUrls.put(userName, url);
				}
			}
		}
		return headImageUrls;
	}

	/**
	 * The array keeps the list's length and order; an item whose sender chain throws leaves null
	 * at its index.
	 */
	private static String[] extractUserNames(List<ShareMessage> shareMessages){
		String[] userNames = new String[shareMessages.size()];
		for(int i = 0; i < shareMessages.size(); i++){
			try{
				userNames[i] = shareMessages.get(i).getPrimary().getSender().getKey();
			}catch(Exception ex){
				//出错时跳过当前项
				userNames[i] = null;
			}
		}
		return userNames;
	}

	public static void loadHeadImages(OnHeadImagesLoadedListener loadedListener, List<ShareMessage> shareMessages){
		if(null != shareMessages && !shareMessages.isEmpty()){
			loadHeadImages(loadedListener, extractUserNames(shareMessages));
		}
	}

	public static void loadHeadImages(OnHeadImagesLoadedListener loadedListener, String...userNames){
		HttpUtils httpUtils = getHttpUtils();
		RequestParams requestParams = new RequestParams();
		String postParams = buildUploadParams(userNames);
		try {
			// If the charset is rejected, the exception is only printed and the request below is
			// still sent without this body.
			requestParams.setBodyEntity(new StringEntity(postParams, "utf-8"));
		}catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		httpUtils.send(HttpMethod.POST, ServerConfig.getHeadImageQueryUrl(), requestParams, new HeadImageCallback(loadedListener)
		);
	}

}
