/*
 * A serializable hospital profile: a numeric and a string id, the name, a level, address, phone,
 * introduction, website, logo and picture URLs, an avatar held both as a string and as an int, and
 * creation and update dates. It is a plain holder filled through setters, and toString prints
 * every field in declaration order.
 */
package com.ixrolor.enjoyhealth.util.entity.registration;

import java.io.Serializable;
import java.sql.Date;

//医院信息
public class Hospital implements Serializable {
    /**
     * hosAvatar and hosAvatarId are stored independently; setting one leaves the other unchanged.
     */
    private String hosAvatar;
    private int hosAvatarId;
    /**
     * There are two identifiers, the int ID and the String HospitalId, and nothing here ties them
     * together, so code that looks up or matches hospitals must stick to one of them.
     */
    private int ID;
    /**
     * Level is a plain int with no range check; it reads 0 until set.
     */
    private int Level;//医院等级
    private String Introduction;//医院介绍
    private String Website;// 医院网站
    private String LogoURL;
    private String PictureURL;
    /**
     * These are java.sql.Date values, whose toString prints only the day in yyyy-mm-dd form, so
     * toString shows no time of day; both are null until set.
     */
    private Date CreatedDate;
    private Date UpdatedDate;
    private String HospitalName;
    private String Address;
    private String HospitalId;
    private String Telephone;//电话

    /**
     * With no serialVersionUID declared, the JVM derives one from the fields, so changing any
     * field breaks reading instances serialized before the change.
     */
    public Hospital () {
    }

    public String getAddress () {
        return Address;
    }

    public Date getCreatedDate () {
        return CreatedDate;
    }

    public String getHosAvatar () {
        return hosAvatar;
    }

    public int getHosAvatarId () {
        return hosAvatarId;
    }

    public String getHospitalId () {
        return HospitalId;
    }

    public String getHospitalName () {
        return HospitalName;
    }

    public int getID () {
        return ID;
    }

    public String getIntroduction () {
        return Introduction;
    }

    public int getLevel () {
        return Level;
    }

    public String getLogoURL () {
        return LogoURL;
    }

    public String getPictureURL () {
        return PictureURL;
    }

    public String getTelephone () {
        return Telephone;
    }

    public Date getUpdatedDate () {
        return UpdatedDate;
    }

    public String getWebsite () {
        return Website;
    }

    public void setAddress (String address) {
        Address = address;
    }

    public void setCreatedDate (Date createdDate) {
        CreatedDate = createdDate;
    }

    public void setHosAvatar (String hosAvatar) {
        this.hosAvatar = hosAvatar;
    }

    public void setHosAvatarId (int hosAvatarId) {
        this.hosAvatarId = hosAvatarId;
    }

    public void setHospitalId (String hospitalId) {
        HospitalId = hospitalId;
    }

    public void setHospitalName (String hospitalName) {
        HospitalName = hospitalName;
    }

    public void setID (int iD) {
        ID = iD;
    }

    public void setIntroduction (String introduction) {
        Introduction = introduction;
    }

    public void setLevel (int level) {
        Level = level;
    }

    public void setLogoURL (String logoURL) {
        LogoURL = logoURL;
    }

    public void setPictureURL (String pictureURL) {
        PictureURL = pictureURL;
    }

    public void setTelephone (String telephone) {
        Telephone = telephone;
    }

    public void setUpdatedDate (Date updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void setWebsite (String website) {
        Website = website;
    }

    @Override
    public String toString () {
        return "Hospital [hosAvatar=" + hosAvatar + ", hosAvatarId="
                + hosAvatarId + ", ID=" + ID + ", Level=" + Level
                + ", Introduction=" + Introduction + ", Website=" + Website
                + ", LogoURL=" + LogoURL + ", PictureURL=" + PictureURL
                + ", CreatedDate=" + CreatedDate + ", UpdatedDate="
                + UpdatedDate + ", HospitalName=" + HospitalName + ", Address="
                + Address + ", HospitalId=" + HospitalId + ", Telephone="
                + Telephone + "]";
    }

}
