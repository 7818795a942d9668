/*
 * Carries what was read from one side of an ID card. Because it implements Serializable, it can
 * travel whole as a Serializable extra of an Intent or Bundle. Only name and certid can be read
 * back through getters. The other fields are filled by setters and show up only in toString.
 */
package io.github.prirotra.ocr;

import java.io.Serializable;

/**
 * What was read from an ID card: the portrait side fills name to certid, the emblem side the
 * issuing authority and validity period.
 */
public class IdentityInfo implements Serializable {

    private String name;
    private String sex;
    private String fork;
    private String birthday;
    private String address;
    private String certid;
    private String issue_authority;
    private String vaild_priod;
    /**
     * This enum field serializes by constant name, so renaming a constant breaks reading back
     * stored or passed instances.
     */
    private IDCardEnum type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setFork(String fork) {
        this.fork = fork;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCertid() {
        return certid;
    }

    public void setCertid(String certid) {
        this.certid = certid;
    }

    public void setIssue_authority(String issue_authority) {
        this.issue_authority = issue_authority;
    }

    public void setVaild_priod(String vaild_priod) {
        this.vaild_priod = vaild_priod;
    }

    public void setType(IDCardEnum type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Fields never set on this side of the card print as "null". For example, issue_authority
        // stays null on the portrait side.
        return "IdentityInfo{name=" + name + ", sex=" + sex + ", fork=" + fork + ", birthday=" + birthday
                + ", address=" + address + ", certid=" + certid + ", issue_authority=" + issue_authority
                + ", vaild_priod=" + vaild_priod + ", type=" + type + "}";
    }
}
