package com.belreno.mobile.client;

import android.util.Log;
import android.util.Pair;

import com.belreno.activity.FileManageMainActivity;
import com.belreno.model.file.ChatRecord;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatConstants;
import com.belreno.mobile.App;
import com.belreno.mobile.protocol.UserDirectory;
import com.belreno.mobile.protocol.UserDirectoryBuilder;
import com.belreno.mobile.protocol.PageInfo;
import com.belreno.mobile.protocol.PageInfoBuilder;
import com.belreno.service.IntegerEventDispatcher;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileCache;
import com.belreno.utils.FileInfo;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;
import com.belreno.utils.MultipartPost;
import com.belreno.utils.Rc4Cipher;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgFileDownloader
{
  private final Logger logger = LoggerFactory.getLogger("SERVI");
  private UserDirectory result = null;
  private FileInfo fileInfo = null;

  public UserDirectory getResult()
  {
    return this.result;
  }

  private InputStream openOrgStream()
  {
    InputStream in = null;
    try
    {
      UserAccount acc = UserAccount.getInstance();
      OrgInfoStore store = OrgInfoStore.getInstance(acc.getUserName(), acc.getRtxNumber());
      String down_url = ServerConfig.getOrgDownloadUrl() + 
        "rtxnumber=" + 
        acc.getRtxNumber() + 
        "&username=" + 
        URLEncoder.encode(acc.getUserName(), "utf-8") + 
        "&key=" + 
        URLEncoder.encode(store.getOrgData(), "utf-8") + 
        "&from=" + 
        store.getOrgVersion() + 
        "&to=" + 
        store.getVersion() + 
        "&orgid=" + 
        store.getOrgId();
      URL url = new URL(down_url);
      HttpURLConnection conn = (HttpURLConnection)url.openConnection();
      conn.setConnectTimeout(3000);
      conn.setRequestMethod("GET");
      if (conn.getResponseCode() == 200) {
        in = conn.getInputStream();
      } else {
        ServiceManager.getInstance().getFileManager().notifyListeners(IntegerEventDispatcher.ORG_DOWNLOAD_FAILED);
        this.logger.error("getOrgStreamFromURL fail:" + down_url);
      }
      Map heards = conn.getHeaderFields();
      this.fileInfo = new FileInfo();
      this.fileInfo.setSize(conn.getContentLength());
      if (heards.containsKey("Content-Disposition")) {
        this.fileInfo.setName((String)((List)heards.get("Content-Disposition")).get(0));
      }

      if (conn.getHeaderField("orgtype") != null) {
        this.fileInfo.setUrl(conn.getHeaderField("orgtype"));
      }

    }
    catch (MalformedURLException e)
    {
      this.logger.error("download org failed, MalformedURLException error message:" + e.getMessage());
      e.printStackTrace();
    } catch (IOException e) {
      this.logger.error("download org failed, IOException error message:" + e.getMessage());
      e.printStackTrace();
    } catch (Exception e) {
      this.logger.error("download org failed, Exception error message:" + e.getMessage());
      e.printStackTrace();
    }

    return in;
  }

  public int downloadOrg() {
    int result = 0;
    UserAccount acc = UserAccount.getInstance();
    OrgInfoStore store = OrgInfoStore.getInstance(acc.getUserName(), acc.getRtxNumber());
    InputStream is = null;
    try {
      is = openOrgStream();
      if (is != null)
      {
        byte[] buffer = store.getGson().toByteArray();
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] tempByte = new byte[1024];
        int tempLen = 0;
        while ((tempLen = is.read(tempByte, 0, tempByte.length)) > 0) {
          baos.write(tempByte, 0, tempLen);
        }
        byte[] bytes = baos.toByteArray();
        // the downloaded bytes are decrypted in place
        Rc4Cipher cipher = new Rc4Cipher(buffer);
        cipher.crypt(bytes);


        // "org" is a complete org file, anything else a diff against the previous version
        if (this.fileInfo.getUrl().equals("org")) {
          this.logger.info("downOrgFile is org_head file size:" + 
            this.fileInfo.getSize() + 
            "B");

          ByteArrayInputStream newIs = new ByteArrayInputStream(bytes);

          String orgFile_0 = FileUtils.getOrgFilePath(acc.getRtxNumber(), store.getVersion());

          if (FileUtils.write2SDFromInput(orgFile_0, 
            1024L, newIs) == null) {
            this.logger.error("download org failed, write2SDFromInput return null");
            result = -2;
          }
          else {
            newIs.reset();
            GZIPInputStream gzipinputstream_n_0 = new GZIPInputStream(newIs);
            this.result = ((UserDirectoryBuilder)UserDirectory.newBuilder().mergeFrom(gzipinputstream_n_0)).build();

            this.logger.info("1.org Gzip mcontent Success");
          }
          return result; 
        }
        
this.logger.info("downOrgFile is dif_head file size:" +
        this.fileInfo.getSize() +
        "B");

      
String oldOrg = FileUtils.getOrgFilePath(acc.getRtxNumber(), store.getOrgVersion());

        
String newOrg = FileUtils.getOrgFilePath(acc.getRtxNumber(), store.getVersion());



        
FileInputStream fin = new FileInputStream(oldOrg);
        
GZIPInputStream gzipinputstream_o_0 = new GZIPInputStream(fin);
        
this.logger.info("2.oldOrg  conver to GzipInputStream");

        
FileOutputStream fout = new FileOutputStream(newOrg);
        
GZIPOutputStream gout = new GZIPOutputStream(fout);

        
this.logger.info("3.newOrg  conver to GzipInputStream");
        



        
ByteArrayInputStream recievebais = new ByteArrayInputStream(bytes);
        
GZIPInputStream iStream = new GZIPInputStream(recievebais);


        
FileUtils.applyOrgDiff(gout, gzipinputstream_o_0, ((PageInfoBuilder)PageInfo.newBuilder().mergeFrom(iStream)).build());


        
gout.finish();
        
gout.close();
        
this.logger.info("4.sync gout,gin");

        
new File(newOrg);

        
FileInputStream fInstream = new FileInputStream(newOrg);
        
GZIPInputStream iGip = new GZIPInputStream(fInstream);
        
this.result = ((UserDirectoryBuilder)UserDirectory.newBuilder().mergeFrom(iGip)).build();
        
this.logger.info("5.GZIPInputStream iGip");
      }
      else
      {
        result = -1;
      }  } catch (Exception e) {
      store.setOrgVersion(0);
      this.logger.info("down org fall,down again");
      result = -4;
    } finally {
      if (is != null)
        try {
          is.close();
        }
        catch (IOException e) {
          e.printStackTrace();
        }
    }
    return result;
  }

  private Pair<InputStream, Integer> openDownloadConnection(String key, String url)
  {
    InputStream in = null;
    int flag = 0;
    try {
      UserAccount acc = UserAccount.getInstance();
      String down_url = ServerConfig.getPhoneDownloadUrl() + 
        "username=" + 
        URLEncoder.encode(acc.getUserName(), "utf-8") + 
        "&sessionkey=" + 
        acc.getSession() + 
        "&rtxnumber=" + 
        acc.getRtxNumber() + 
        "&guid=" + 
        key + 
        "&key=" + 
        URLEncoder.encode(url, "utf-8");
      this.logger.debug("down guid:" + key);
      URL u = new URL(down_url);
      HttpURLConnection conn = (HttpURLConnection)u.openConnection();
      conn.setConnectTimeout(3000);
      conn.setRequestMethod("GET");
      if (conn.getResponseCode() == 200) {
        in = conn.getInputStream();
        flag = 0;
      } else if (conn.getResponseCode() == 404)
      {
        flag = 1;
      } else if (conn.getResponseCode() == 408)
      {
        flag = 2;
      } else {
        flag = 4;
      }
      Log.v("url", "code:" + conn.getResponseCode() + ",flag:" + flag);
    } catch (MalformedURLException e) {
      this.logger.error("down failed, MalformedURLException error message:" + e.getMessage());

      e.printStackTrace();
      flag = 3;
    } catch (IOException e) {
      this.logger.error("down failed, IOException error message:" + e.getMessage());

      e.printStackTrace();
      flag = 3;
    }
    return new Pair(in, Integer.valueOf(flag));
  }

  public int downloadFile(FileInfo fileInfo) {
    int result = 0;

    FileUtils.createDirectories();
    InputStream is = null;
    try {
      Pair p = openDownloadConnection(fileInfo.getDirectory(), fileInfo.getUrl());
      is = (InputStream)p.first;
      result = ((Integer)p.second).intValue();

      if (is != null) {
        String storagePath = "";
        String name = baseName(fileInfo.getName());
        switch (fileInfo.getType()) {
        case 1:
          storagePath = FileUtils.getUniquePath(FileUtils.IMAGE_DIR + name);
          break;
        case 2:
          storagePath = resolveStoragePath(fileInfo);
          break;
        case 3:
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
          break;
        default:
          storagePath = FileUtils.getUniquePath(FileUtils.OTHER_DIR + name);
        }

        File file = FileUtils.write2SDFromInput(storagePath, 
          fileInfo.getSize(), is);
        fileInfo.setPath(storagePath);
        if (file == null) {
          this.logger.error("download failed, write2SDFromInput return null");
          result = -2;
        } else {
          FileCache fc = FileCache.get(App.appContext);
          String cacheFileInfos = fc
            .getString("cacheFileInfos");
          ArrayList fileInfoLs = new ArrayList();
          Gson gson = new Gson();
          File f = new File(storagePath);
          int dotPosition = fileInfo.getName().lastIndexOf('.');
          String _extension = null;
          if (dotPosition != -1) {
            _extension = fileInfo.getName().substring(dotPosition + 1).toLowerCase();
          }
          ChatRecord info = new ChatRecord(fileInfo.getName(), f.getAbsolutePath(), 
            FileManageMainActivity.getFileType(_extension, f), null, false);
          info.buildKeys();
          if (!WordMasker.isEmpty(cacheFileInfos)) {
            Type type = new EntityListTypeToken(this)
              .getType();
            fileInfoLs = (ArrayList)gson.fromJson(cacheFileInfos, type);
          }
          fileInfoLs.add(info);
          fc.putString("cacheFileInfos", gson.toJson(fileInfoLs));
        }
      }
    }
    catch (Exception e) {
      this.logger.error("download failed, Exception error message:" + e.getMessage());
      e.printStackTrace();
      result = -3;
    } finally {
      if (is != null)
        try {
          is.close();
        }
        catch (IOException e) {
          e.printStackTrace();
        }
    }
    return result;
  }

  private String resolveStoragePath(FileInfo fileInfo) {
    String storagePath = "";
    if (fileInfo == null) {
      storagePath = "";
    } else {
      String name = baseName(fileInfo.getName());
      String type = AppUtils.getMimeType(fileInfo.getName());
      int pos = type.indexOf("/");
      String main = type.substring(0, pos);
      String sub = type.substring(pos + 1);
      if (main.equals("audio"))
        storagePath = FileUtils.getUniquePath(FileUtils.AUDIO_DIR + name);
      else if (main.equals("image"))
        storagePath = FileUtils.getUniquePath(FileUtils.IMAGE_DIR + name);
      else if (main.equals("video"))
        storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
      else if (main.equals("text"))
        storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
      else if (main.equals("application")) {
        if (sub.equals("vnd.openxmlformats-officedocument.wordprocessingml.document"))
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
        else if (sub.equals("msword"))
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
        else if (sub.equals("vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
        else if (sub.equals("vnd.ms-excel"))
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
        else if (sub.equals("vnd.ms-powerpoint"))
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
        else if (sub.equals("pdf"))
          storagePath = FileUtils.getUniquePath(FileUtils.FILE_DIR + name);
        else if (sub.equals("x-zip-compressed"))
          storagePath = FileUtils.getUniquePath(FileUtils.OTHER_DIR + name);
        else
          storagePath = FileUtils.getUniquePath(FileUtils.OTHER_DIR + name);
      } else {
        storagePath = FileUtils.getUniquePath(FileUtils.OTHER_DIR + name);
      }
    }
    return storagePath;
  }

  private static String baseName(String name) {
    if (name == null) {
      return null;
    }
    String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    if (base.equals(".") || base.equals("..")) {
      return "";
    }
    return base;
  }

  public File saveBytes(byte[] data, String path) {
    File file = null;
    BufferedOutputStream fOut = null;
    try {
      file = new File(path);

      FileOutputStream fot = new FileOutputStream(file);
      fOut = new BufferedOutputStream(fot);
      fOut.write(data);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      if (fOut != null)
        try {
          fOut.close();
        }
        catch (IOException e) {
          e.printStackTrace();
        }
    }
    return file;
  }

  public int uploadAgent(byte[] agent) {
    UserAccount acc = UserAccount.getInstance();
    int result = 0;
    String fileInfoPath = FileUtils.getRootPath() + "AgentInfo";
    File f = saveBytes(agent, fileInfoPath);
    MultipartPost post = new MultipartPost(ServerConfig.getAppServerUrl());
    post.addParam("type", String.valueOf(1));
    post.addFile("info", fileInfoPath);
    post.addParam("rtxnumber", String.valueOf(acc.getRtxNumber()));
    post.addParam("username", acc.getUserName());
    post.addParam("sessionkey", String.valueOf(acc.getSession()));
    try {
      HttpResponse response = post.execute();
      if (response.getStatusLine().getStatusCode() == 200)
        result = 0;
      else
        result = -1;
      if (result != 0) {
        this.logger.error("uploadAgent failed, response:" + response.getStatusLine().toString());
      }
      // the temporary file is only removed once the request went through
      if (f.exists()) {
        f.delete();
      }
    }
    catch (ClientProtocolException e) {
      this.logger.error("uploadAgent failed, ClientProtocolException error message:" + e.getMessage());
      result = -2;
      e.printStackTrace();
    } catch (IOException e) {
      this.logger.error("uploadAgent failed, IOException error message:" + e.getMessage());
      result = -3;
      e.printStackTrace();
    } catch (Exception e) {
      this.logger.error("uploadAgent failed, Exception error message:" + e.getMessage());
      result = -3;
      e.printStackTrace();
    }
    return result;
  }
  public int uploadFileInfo(FileInfo fileInfo) {
    int result = 0;
    UserAccount account = UserAccount.getInstance();
    MultipartPost post = new MultipartPost(ServerConfig.getPhoneUploadUrl());
    post.addParam("username", account.getUserName());
    post.addParam("sessionkey", String.valueOf(account.getSession()));
    post.addParam("rtxnumber", String.valueOf(account.getRtxNumber()));
    post.addFile("image", fileInfo.getPath());
    try {
      HttpResponse response = post.execute();
      String strResult = "";
      if (response.getStatusLine().getStatusCode() == 200) {
        // the server answers with <guid>...</guid> and <key>...</key>
        strResult = EntityUtils.toString(response.getEntity());
        fileInfo.setDirectory(strResult.substring(strResult.indexOf("<guid>") + 6, strResult
          .indexOf("</guid>")));
        fileInfo.setUrl(strResult.substring(strResult.indexOf("<key>") + 5, strResult
          .indexOf("</key>")));
      } else {
        result = -1;
        this.logger.error("upload failed, response:" + response.getStatusLine().toString());
      }
    }
    catch (ClientProtocolException e) {
      this.logger.error("upload failed, ClientProtocolException error message:" + e.getMessage());
      result = -2;
      e.printStackTrace();
    } catch (IOException e) {
      this.logger.error("upload failed, IOException error message:" + e.getMessage());
      result = -3;
      e.printStackTrace();
    } catch (Exception e) {
      this.logger.error("upload failed, Exception error message:" + e.getMessage());
      result = -3;
      e.printStackTrace();
    }
    finally
    {
      Log.e("upload completed", "result:" + result + "  fileinfo:" + fileInfo.getPath());
      fileInfo.setStatus(ChatConstants.TRANSFER_FINISHED);
      if (result != 0)
        fileInfo.setCount(ChatConstants.SEND_FAILED);
      else {
        fileInfo.setCount(ChatConstants.SEND_SUCCESS);
      }
      ServiceManager.getInstance().getImManager().dispatchMsgResult(fileInfo.getSessionId(), null, fileInfo);
    }
    return result;
  }
}
