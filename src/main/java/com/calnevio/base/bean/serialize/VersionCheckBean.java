/*
 * Mutable holder for a version check result: message content, current and minimum version strings,
 * a coerce flag and a show flag. Strings start empty and flags start false, so the getters return
 * non-null values unless a setter stores null. The coerce flag is read through isCoerce() and
 * written through setCoerce().
 */
package com.calnevio.base.bean.serialize;

public class VersionCheckBean {

  private String content = "";
  private String currentVersion = "";
  private boolean isCoerce = false;
  private String minVersion = "";
  private boolean show = false;

  public String getContent() {
    return content;
  }


  public String getCurrentVersion() {
    return currentVersion;
  }


  public String getMinVersion() {
    return minVersion;
  }

  public boolean isCoerce() {
    return isCoerce;
  }


  public boolean isShow() {
    return show;
  }

  public void setCoerce(boolean coerce) {
    isCoerce = coerce;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCurrentVersion(String currentVersion) {
    this.currentVersion = currentVersion;
  }

  public void setMinVersion(String minVersion) {
    this.minVersion = minVersion;
  }

  public void setShow(boolean show) {
    this.show = show;
  }
}
