/*
 * Lists record-related screen identifiers as enum constants, with no fields or methods of their
 * own.
 */
package com.ixrolor.enjoyhealth.record.constant;

public enum RecordScreen {
    FirstMainActivity, FamilyMainActivity,
    TimeMainActivity, /** 提问页 */
    AskMainActivity,
    UserGuideMainActivity, /** 关于页 */
    AboutMainActivity,
    RecordChatActivity,
    RecordPieActivity, /** 列表 */
    RecordListActivity

}
