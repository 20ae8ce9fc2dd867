/*
 * Holds one body-temperature reading for a member: the temperature as a double, an int code for
 * where on the body it was measured, the member's id, string dates, and sync and delete flags. It
 * is filled through setters and, unlike the diary entry, is not Serializable.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class MX_Record_Temp {
    private int _id;
    /**
     * Stored as a double, so toString shows a reading of 37 as "37.0" and 36.5 as "36.5".
     */
    private double Temp; //体温
    /**
     * The int code's values are not defined in this class; an unset field reads as 0, which cannot
     * be told apart from a caller that stores 0.
     */
    private int BodyArea; // 身体检测位置
    private String RecordDate; //测量日期
    private int UserId; //成员id
    private String CreatedDate; //创建日期
    private String UpdatedDate; //修改时间
    /**
     * Boxed flag: null until set, and unboxing it while null throws NullPointerException.
     */
    private Boolean IsSynchronous; //同步状态
    private Boolean IsDelete; //是否已删除

    public int getBodyArea () {
        return BodyArea;
    }

    public String getCreatedDate () {
        return CreatedDate;
    }

    public Boolean getIsDelete () {
        return IsDelete;
    }

    public Boolean getIsSynchronous () {
        return IsSynchronous;
    }

    public String getRecordDate () {
        return RecordDate;
    }

    public double getTemp () {
        return Temp;
    }

    public String getUpdatedDate () {
        return UpdatedDate;
    }

    public int getUserId () {
        return UserId;
    }

    public int get_id () {
        return _id;
    }

    public void setBodyArea (int bodyArea) {
        BodyArea = bodyArea;
    }

    public void setCreatedDate (String createdDate) {
        CreatedDate = createdDate;
    }

    public void setIsDelete (Boolean isDelete) {
        IsDelete = isDelete;
    }

    public void setIsSynchronous (Boolean isSynchronous) {
        IsSynchronous = isSynchronous;
    }

    public void setRecordDate (String recordDate) {
        RecordDate = recordDate;
    }

    public void setTemp (double temp) {
        Temp = temp;
    }

    public void setUpdatedDate (String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void setUserId (int userId) {
        UserId = userId;
    }

    public void set_id (int _id) {
        this._id = _id;
    }

    @Override
    public String toString () {
        // Log lines for this class begin with the label MX_Record_Temperature, so log searches
        // must use that text; the two flags are not printed.
        return "MX_Record_Temperature [_id=" + _id + ", Temp=" + Temp
                + ", BodyArea=" + BodyArea + ", RecordDate=" + RecordDate
                + ", UserId=" + UserId + ", CreatedDate=" + CreatedDate
                + ", UpdatedDate=" + UpdatedDate + "]";
    }

}
