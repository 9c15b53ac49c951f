/*
 * Serializable record of a collected item: owner, time, type, file path, tag, title, text content,
 * source conversation, gender, and a raw richPart byte blob. getRichItems rebuilds a list of Link
 * entries from that blob on every call. MessageDao.saveCollect writes these fields to t_collect
 * and calls getTime on collectTime, so that field must be set before saving.
 */
package com.belreno.model.cache;

import android.util.Base64;

import com.belreno.mobile.protocol.Link;
import com.google.a.dw;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class CollectItem implements Serializable
{
  private String guid = "";
  private String userName = "";
  /**
   * Starts null, unlike the string fields, so set it before the item is saved.
   */
  private Timestamp collectTime;
  private int collectType = 0;
  private String filePath = "";
  private String tag = "";
  private String title = "";
  private byte[] richPart = null;
  private String content = "";
  /**
   * Cache that getRichItems clears and refills on every call, so a list returned earlier changes
   * along with it.
   */
  private List<Link> richItems = new ArrayList<>();
  private String convGuid = "";
  private int gender = 0;

  public void setConvGuid(String convGuid) {
    this.convGuid = convGuid;
  }
  public void setGender(int gender) {
    this.gender = gender;
  }

  public int getGender() {
    return this.gender;
  }

  public String getConvGuid() {
    return this.convGuid;
  }

  public String getGuid() {
    return this.guid;
  }

  public String getUserName() {
    return this.userName;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setCollectTime(Timestamp collectTime) {
    this.collectTime = collectTime;
  }

  public void setCollectType(int collectType) {
    this.collectType = collectType;
  }

  public Timestamp getCollectTime() {
    return this.collectTime; }

  public int getCollectType() {
    return this.collectType; }

  public String getTag() {
    return this.tag; }

  public void setTag(String tag) {
    this.tag = tag; }

  public String getTitle() {
    return this.title; }

  public void setTitle(String title) {
    this.title = title; }

  public String getContent() {
    return this.content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getFilePath() {
    return this.filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public byte[] getRichPart() {
    return this.richPart;
  }

  public void setRichPart(byte[] richPart) {
    this.richPart = richPart;
  }

  public List<Link> getRichItems() {
    // A null or empty blob gives null rather than an empty list.
    if ((this.richPart == null) || (this.richPart.length == 0)) {
      return null;
    }
    if (this.richItems == null) {
      this.richItems = new ArrayList();
    }
    this.richItems.clear();
    // richPart holds '#'-separated Base64 encoded items
    String[] tempNames = new String(this.richPart).split("#");
    for (String raw : tempNames) {
      try {
        // Flag 0 is Base64.DEFAULT; a segment that fails to decode or parse is printed and
        // skipped, so one bad item does not drop the others.
        this.richItems.add(Link.parseFrom(com.google.a.f.a(Base64.decode(raw, 0))));
      }
      catch (dw e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return this.richItems;
  }
}
