/*
 * A serializable diary entry for one member on one date: free-text content, a score, a style
 * value, counts of attached photos and voice clips, and creation, update, sync and delete markers.
 * The constructor sets the two counts, every other field keeps its Java default until a setter
 * runs, and toString prints every field including both flags.
 */
package com.ixrolor.enjoyhealth.util.entity.diagnose;

import java.io.Serializable;

//日记
public class MX_Record_Daily implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's members, and
     * adding, removing or retyping any field here stops objects serialized with the earlier shape
     * from being read back.
     */
    private int _id;
    private int UserId;//成员id
    private String RecordDate;//日期
    private String Content;//内容
    private String CreatedDate;//创建时间
    private String UpdatedDate;//修改时间
    private int Score;//分数
    private int Style;
    /**
     * PhotoSize and AudioSize are only counts stored beside the content, not the media; nothing
     * here checks them against any attachments, and the setters accept any int, including
     * negatives.
     */
    private int PhotoSize;//图片个数
    private int AudioSize;//语音个数
    private Boolean IsSynchronous;//同步标记
    /**
     * Both flags are boxed Booleans that stay null until set, so unboxing either one before a
     * setter runs throws NullPointerException.
     */
    private Boolean IsDelete;//是否已删除

    /**
     * Setting both counts to 0 matches the int default; Score and Style also start at 0, while
     * Content, the dates and the flags start as null.
     */
    public MX_Record_Daily () {
        this.PhotoSize = 0;
        this.AudioSize = 0;
    }

    public int getAudioSize () {
        return AudioSize;
    }

    public String getContent () {
        return Content;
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

    public int getPhotoSize () {
        return PhotoSize;
    }

    public String getRecordDate () {
        return RecordDate;
    }

    public int getScore () {
        return Score;
    }

    public int getStyle () {
        return Style;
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

    public void setAudioSize (int audioSize) {
        AudioSize = audioSize;
    }

    public void setContent (String content) {
        Content = content;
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

    public void setPhotoSize (int photoSize) {
        PhotoSize = photoSize;
    }

    public void setRecordDate (String recordDate) {
        RecordDate = recordDate;
    }

    public void setScore (int score) {
        Score = score;
    }

    public void setStyle (int style) {
        Style = style;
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
        return "MX_Record_Daily [_id=" + _id + ", UserId=" + UserId
                + ", RecordDate=" + RecordDate + ", Content=" + Content
                + ", CreatedDate=" + CreatedDate + ", UpdatedDate="
                + UpdatedDate + ", Score=" + Score + ", Style=" + Style
                + ", PhotoSize=" + PhotoSize + ", AudioSize=" + AudioSize
                + ", IsSynchronous=" + IsSynchronous + ", IsDelete=" + IsDelete
                + "]";
    }

}
