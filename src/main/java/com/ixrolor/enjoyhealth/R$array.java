/*
 * Holds the integer IDs of array resources, which callers pass to Resources methods such as
 * getStringArray, getIntArray or obtainTypedArray, depending on how each array is declared. All
 * IDs carry package byte 0x7f and type byte 0x07. Each field is a static final int with a constant
 * initializer, so javac copies the value into every class that reads it, and changing a value here
 * without recompiling those classes leaves them with the old ID.
 */
package com.ixrolor.enjoyhealth;

public final class R$array {
    public static final int UMageList=0x7f07001f;
    public static final int UMgenderList=0x7f070020;
    public static final int disease_about=0x7f070021;
    /**
     * Names are sorted alphabetically but entry indexes are not: firstaid_classify is 0x0c,
     * firstaid_personal 0x0d and firstaid_mycollection 0x0e, so neither order tells you the other.
     */
    public static final int firstaid_classify=0x7f07000c;
    public static final int firstaid_mycollection=0x7f07000e;
    public static final int firstaid_personal=0x7f07000d;
    public static final int hospital_data_info_id1=0x7f070000;
    public static final int hospital_data_info_id2=0x7f070001;
    public static final int hospital_data_info_id3=0x7f070002;
    public static final int hospital_data_info_id4=0x7f070003;
    public static final int hospital_data_info_id5=0x7f070004;
    public static final int period_code=0x7f070006;
    public static final int record_info_items=0x7f070022;
    /**
     * rows and rows_value are separate arrays with separate IDs, and nothing here ties their
     * lengths together, so code that reads one at the other's position depends on the resource XML
     * keeping them the same size.
     */
    public static final int rows=0x7f070007;
    public static final int rows_value=0x7f070008;
    public static final int search_clinicalDepartments_1=0x7f07001d;
    public static final int search_clinicalDepartments_2=0x7f07001e;
    public static final int text_size=0x7f070009;
    public static final int text_size_value=0x7f07000a;
    public static final int topicSubId=0x7f070023;
    public static final int topicSubName=0x7f070024;
    public static final int topicSubParentId=0x7f070025;
    public static final int userIdentityArray=0x7f07000b;
    public static final int user_arraytext1=0x7f070015;
    public static final int user_arraytext3=0x7f070016;
    public static final int user_arraytext4=0x7f070017;
    public static final int user_arraytext5=0x7f070018;
    public static final int user_arraytext6=0x7f070019;
    public static final int user_arraytext7=0x7f07001a;
    public static final int user_arraytext8=0x7f07001b;
    public static final int user_arraytext9=0x7f07001c;
    public static final int work_type_id=0x7f070005;
    public static final int yuanmeng_arraytext1=0x7f07000f;
    public static final int yuanmeng_arraytext2=0x7f070010;
    public static final int yuanmeng_arraytext3=0x7f070011;
    public static final int yuanmeng_arraytext4=0x7f070012;
    public static final int yuanmeng_arraytext5=0x7f070013;
    public static final int yuanmeng_arraytext6=0x7f070014;
}
