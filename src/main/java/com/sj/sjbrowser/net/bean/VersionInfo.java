/*
 * Bean for the VersionInfo reply: version text, an upgrade flag, target and client versions, an
 * upgrade link and the info-flow address.
 */
package com.sj.sjbrowser.net.bean;

public class VersionInfo {

    // 版本信息
    private String versionText;
    //是否升级
    private int isUpgrade;
    //目标版本
    private String nextVersion;
    //客户端版本
    private String cVersion;
    //升级地址
    private String versionLink;
    //信息流地址
    private String flowLinks;

    public String getVersionText() {
        return versionText;
    }

    public void setVersionText(String versionText) {
        this.versionText = versionText;
    }

    /**
     * The getcVersion/setcVersion pair and the getCVersion/setCVersion pair below read and write
     * the same cVersion field, so either spelling works.
     */
    public String getcVersion() {
        return cVersion;
    }

    public void setcVersion(String cVersion) {
        this.cVersion = cVersion;
    }

    public String getCVersion() {
        return cVersion;
    }

    public void setCVersion(String cVersion) {
        this.cVersion = cVersion;
    }

    /**
     * A primitive int, so it reads 0 when the response omits it.
     */
    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }

    public String getVersionLink() {
        return versionLink;
    }

    public void setVersionLink(String versionLink) {
        this.versionLink = versionLink;
    }

    public String getFlowLinks() {
        return flowLinks;
    }

    public void setFlowLinks(String flowLinks) {
        this.flowLinks = flowLinks;
    }
}
