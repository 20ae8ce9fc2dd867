/*
 * A serializable record of a registration order that is waiting for its visit: the order and
 * registration fees, registration code and status, the chosen hospital, department and doctor, the
 * visit slot with its type, time, period and address, the patient's name and id, the visit card,
 * and transaction, creation and update dates. Instances are filled field by field through setters
 * and read back through getters, and toString prints every field in declaration order. Some fields
 * that SubmitGuaHaoOrder holds as ints are Strings here, so copying data between the two classes
 * needs conversion.
 */
package com.ixrolor.enjoyhealth.util.entity.registration;

import java.io.Serializable;

// 待就诊挂号订单数据格式
public class PendingappointmenDTO implements Serializable {

    /**
     * The int key reads 0 until set, so 0 cannot be told apart from an unset id.
     */
    private int id; //自增id
    /**
     * Both fees are ints, so they hold whole numbers only; this class fixes no unit and never
     * checks order_fee against reg_fee.
     */
    private int order_fee; //订单费用
    private int reg_fee; //挂号费用
    private String reg_code; //挂号码
    /**
     * Status is free text; compare it with equals, not ==, because two equal strings need not be
     * the same object.
     */
    private String order_status; //订单状态
    private String hospital_id; //医院编码
    private String hospital_name; //医院名称
    private String department_id; //科室编码
    private String department_name; //科室名称
    private String doctor_id; //医生编码
    private String doctor_name; //医生姓名
    private String work_id; //出诊编号
    /**
     * work_type_id and work_period_code are Strings here but ints in SubmitGuaHaoOrder: an int 2
     * becomes "2" through String.valueOf, and going back needs Integer.parseInt, which throws
     * NumberFormatException on null or on text that is not a number.
     */
    private String work_type_id; //出诊类型
    /**
     * The visit time is a single string, whereas the submitted order splits it into a date plus
     * start and end times; this class does no splitting or joining.
     */
    private String work_time; //出诊时间
    private String work_period_code; //出诊时段
    private String work_address; //出诊地址
    private String family_real_name; //就诊人
    /**
     * Both ids are ints that read 0 until set.
     */
    private int family_id; //就诊人id
    private int card_id; //就诊卡id
    /**
     * card_type is a String here but an int in SubmitGuaHaoOrder, so copying it between the two
     * needs the same int-to-string conversion as the work fields.
     */
    private String card_type; //就诊卡类型
    private String card_number; //就诊卡号码
    /**
     * The transaction, creation and update dates are unchecked strings, so any comparison between
     * them depends on a shared format.
     */
    private String trans_date; //交易日期
    private String created_date; //创建时间
    private String updated_date; //更新时间

    /**
     * Leaves every field at its Java default, 0 for the ints and null for the Strings, so each
     * value must come from a setter.
     */
    public PendingappointmenDTO () {
        super();
    }

    public PendingappointmenDTO (int card_id, int family_id, int id,
                                 String card_number, String card_type,
                                 String created_date, String department_id,
                                 String department_name, String doctor_id,
                                 String doctor_name, String family_real_name,
                                 String hospital_id, String hospital_name,
                                 String order_status, String reg_code,
                                 String trans_date, String updated_date,
                                 int order_fee, int reg_fee,
                                 String work_address, String work_id,
                                 String work_period_code, String work_time,
                                 String work_type_id) {
        super();
    }

    public int getCard_id () {
        return card_id;
    }

    public String getCard_number () {
        return card_number;
    }

    public String getCard_type () {
        return card_type;
    }

    public String getCreated_date () {
        return created_date;
    }

    public String getDepartment_id () {
        return department_id;
    }

    public String getDepartment_name () {
        return department_name;
    }

    public String getDoctor_id () {
        return doctor_id;
    }

    public String getDoctor_name () {
        return doctor_name;
    }

    public int getFamily_id () {
        return family_id;
    }

    public String getFamily_real_name () {
        return family_real_name;
    }

    public String getHospital_id () {
        return hospital_id;
    }

    public String getHospital_name () {
        return hospital_name;
    }

    public int getId () {
        return id;
    }

    public int getOrder_fee () {
        return order_fee;
    }

    public String getOrder_status () {
        return order_status;
    }

    public String getReg_code () {
        return reg_code;
    }

    public int getReg_fee () {
        return reg_fee;
    }

    public String getTrans_date () {
        return trans_date;
    }

    public String getUpdated_date () {
        return updated_date;
    }

    public String getWork_address () {
        return work_address;
    }

    public String getWork_id () {
        return work_id;
    }

    public String getWork_period_code () {
        return work_period_code;
    }

    public String getWork_time () {
        return work_time;
    }

    public String getWork_type_id () {
        return work_type_id;
    }

    public void setCard_id (int card_id) {
        this.card_id = card_id;
    }

    public void setCard_number (String card_number) {
        this.card_number = card_number;
    }

    public void setCard_type (String card_type) {
        this.card_type = card_type;
    }

    public void setCreated_date (String created_date) {
        this.created_date = created_date;
    }

    public void setDepartment_id (String department_id) {
        this.department_id = department_id;
    }

    public void setDepartment_name (String department_name) {
        this.department_name = department_name;
    }

    public void setDoctor_id (String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setDoctor_name (String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setFamily_id (int family_id) {
        this.family_id = family_id;
    }

    public void setFamily_real_name (String family_real_name) {
        this.family_real_name = family_real_name;
    }

    public void setHospital_id (String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setHospital_name (String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setId (int id) {
        this.id = id;
    }

    public void setOrder_fee (int order_fee) {
        this.order_fee = order_fee;
    }

    public void setOrder_status (String order_status) {
        this.order_status = order_status;
    }

    public void setReg_code (String reg_code) {
        this.reg_code = reg_code;
    }

    public void setReg_fee (int reg_fee) {
        this.reg_fee = reg_fee;
    }

    public void setTrans_date (String trans_date) {
        this.trans_date = trans_date;
    }

    public void setUpdated_date (String updated_date) {
        this.updated_date = updated_date;
    }

    public void setWork_address (String work_address) {
        this.work_address = work_address;
    }

    public void setWork_id (String work_id) {
        this.work_id = work_id;
    }

    public void setWork_period_code (String work_period_code) {
        this.work_period_code = work_period_code;
    }

    public void setWork_time (String work_time) {
        this.work_time = work_time;
    }

    public void setWork_type_id (String work_type_id) {
        this.work_type_id = work_type_id;
    }

    @Override
    public String toString () {
        // The text includes the patient's name and card number in full, so any log of it carries
        // both.
        return "PendingappointmenDTO [id=" + id + ", order_fee=" + order_fee
                + ", reg_fee=" + reg_fee + ", reg_code=" + reg_code
                + ", order_status=" + order_status + ", hospital_id="
                + hospital_id + ", hospital_name=" + hospital_name
                + ", department_id=" + department_id + ", department_name="
                + department_name + ", doctor_id=" + doctor_id
                + ", doctor_name=" + doctor_name + ", work_id=" + work_id
                + ", work_type_id=" + work_type_id + ", work_time=" + work_time
                + ", work_period_code=" + work_period_code + ", work_address="
                + work_address + ", family_real_name=" + family_real_name
                + ", family_id=" + family_id + ", card_id=" + card_id
                + ", card_type=" + card_type + ", card_number=" + card_number
                + ", trans_date=" + trans_date + ", created_date="
                + created_date + ", updated_date=" + updated_date + "]";
    }

}
