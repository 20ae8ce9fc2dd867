/*
 * Holds one blood-pressure reading for a family member: systolic and diastolic pressure and heart
 * rate as whole numbers, the member's id, and date strings for the reading, its creation and its
 * last change, plus sync and delete flags. A new instance starts with zeros, null strings and null
 * flags, and callers fill it through the setters.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class MX_Record_BP {
    private int _id;
    private int SBP; //血压
    private int DBP; //血压
    private int HeartRate; //心率
    /**
     * Dates are plain strings and no format is checked, so sorting or comparing readings by date
     * only works if every writer uses one format.
     */
    private String RecordDate; //测量日期
    private int UserId; //成员id
    private String CreatedDate; //创建日期
    private String UpdatedDate; //修改时间
    /**
     * This is a boxed Boolean, so it is null until set, and unboxing an unset flag into a boolean
     * throws NullPointerException; IsDelete behaves the same.
     */
    private Boolean IsSynchronous; //同步状态
    private Boolean IsDelete; //是否已删除

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getDBP() {
        return DBP;
    }

    public int getHeartRate() {
        return HeartRate;
    }

    public Boolean getIsDelete() {
        return IsDelete;
    }

    public Boolean getIsSynchronous() {
        return IsSynchronous;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public int getSBP() {
        return SBP;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public int getUserId() {
        return UserId;
    }

    public int get_id() {
        return _id;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setDBP(int dBP) {
        DBP = dBP;
    }

    public void setHeartRate(int heartRate) {
        HeartRate = heartRate;
    }

    public void setIsDelete(Boolean isDelete) {
        IsDelete = isDelete;
    }

    public void setIsSynchronous(Boolean isSynchronous) {
        IsSynchronous = isSynchronous;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setSBP(int sBP) {
        SBP = sBP;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // The text lists the id, both pressures, heart rate, user and the three dates; neither
        // Boolean flag appears in it.
        return "MX_Record_BP [_id=" + _id + ", SBP=" + SBP + ", DBP=" + DBP
                + ", HeartRate=" + HeartRate + ", RecordDate=" + RecordDate
                + ", UserId=" + UserId + ", CreatedDate=" + CreatedDate
                + ", UpdatedDate=" + UpdatedDate + "]";
    }
}
