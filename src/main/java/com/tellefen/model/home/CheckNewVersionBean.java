/*
 * Holds a version-check result in private fields behind plain getters and setters. The accessors
 * only read and assign, with no validation or derived state, so every value is exactly what the
 * caller last set or the Java default (0 or null).
 */
package com.tellefen.model.home;

public class CheckNewVersionBean {
    private int id;
    /**
     * 是否强制更新
     */
    private int isForceUpgrade;
    private String notes;
    private String realeseUrl;
    /**
     * Kept as an int beside the String versions field. The two are set independently, and nothing
     * here keeps them consistent.
     */
    private int versionNumber;
    private String versions;
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public int getId() {
        return id;
    }

    public int getIsForceUpgrade() {
        return isForceUpgrade;
    }

    public String getNotes() {
        return notes;
    }

    public String getRealeseUrl() {
        return realeseUrl;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public String getVersions() {
        return versions;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsForceUpgrade(int isForceUpgrade) {
        this.isForceUpgrade = isForceUpgrade;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRealeseUrl(String realeseUrl) {
        this.realeseUrl = realeseUrl;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
