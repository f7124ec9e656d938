/*
 * Get/set holder for a version-check result: two version strings, display content, a forced-update
 * flag and a show flag.
 */
package com.dorlarix.basic.bean.serialize;

/**
 * The string fields start empty rather than null and the flags start false, so getters return
 * non-null strings unless a setter stores null.
 */
public class VersionCheckBean {

        /**更新版本*/
        private String currentVersion="";
        /**显示内容*/
        private String content = "";
        /**是否强制更新*/
        private boolean isCoerce = false;
        /**最低版本*/
        private String minVersion = "";
        /**是否显示新版本提示*/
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

    /**
     * Writes the isCoerce field that isCoerce() reads, following the JavaBean is/set pattern for
     * booleans.
     */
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
