/*
 * A household member entry: a display name, a member id and a list sort key kept as strings,
 * creation and update date strings, and sync and delete flags, all filled through setters.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

public class MX_Record_User {
    /**
     * The local int _id and the String MemberId are separate values; setting one never changes the
     * other.
     */
    private int _id;//编号
    private String Name;//用户姓名
    private String MemberId;//成员的ID
    /**
     * Kept as a String, so sorting by it compares text: "10" sorts before "9" unless callers parse
     * it to a number first.
     */
    private String ItemOrder;//成员列表的排序号
    private String CreatedDate;//创建时间
    private String UpdatedDate;//修改时间
    private Boolean IsSynchronous;//同步状态
    private Boolean IsDelete;

    public String getCreatedDate () {
        return CreatedDate;
    }

    public Boolean getIsDelete () {
        return IsDelete;
    }

    public Boolean getIsSynchronous () {
        return IsSynchronous;
    }

    public String getItemOrder () {
        return ItemOrder;
    }

    public String getMemberId () {
        return MemberId;
    }

    public String getName () {
        return Name;
    }

    public String getUpdatedDate () {
        return UpdatedDate;
    }

    public int get_id () {
        return _id;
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

    public void setItemOrder (String itemOrder) {
        ItemOrder = itemOrder;
    }

    public void setMemberId (String memberId) {
        MemberId = memberId;
    }

    public void setName (String name) {
        Name = name;
    }

    public void setUpdatedDate (String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void set_id (int _id) {
        this._id = _id;
    }

    @Override
    public String toString () {
        // In this text ItemOrder is printed under the label "ItemOther", and the sync and delete
        // flags are left out.
        return "MX_Record_User [_id=" + _id + ", Name=" + Name
                + ", ItemOther=" + ItemOrder + ", MemberId=" + MemberId
                + ", CreatedDate=" + CreatedDate + ", UpdatedDate="
                + UpdatedDate + "]";
    }

}
