/*
 * The payload for submitting a registration order: an order source and fees, a registration code,
 * the hospital and department with their phone numbers, the doctor, the visit slot split into
 * date, start and end time plus period code and type, the address, and the patient and visit card.
 * It is built empty and filled through setters, and toString prints every field in declaration
 * order. Unlike PendingappointmenDTO it has no id, status or dates of its own, adds order_source
 * and the two phone numbers, and holds work_type_id, work_period_code and card_type as ints.
 */
package com.ixrolor.enjoyhealth.util.entity.registration;

import java.io.Serializable;

// 提交挂号订单时, 订单格式
public class SubmitGuaHaoOrder implements Serializable {

    /**
     * The int codes for source, visit type, period and card type are not defined in this class;
     * each reads 0 until set, so a caller that skips a setter sends 0 as if it had been chosen.
     */
    private int order_source; //订单来源
    /**
     * The fees are separate whole-number ints with no unit fixed here, and nothing checks that
     * they agree.
     */
    private int order_fee; //订单费用
    private String reg_code; //挂号码
    private int reg_fee; //挂号费用

    private String hospital_id; //医院编码
    private String hospital_name; //医院名称
    /**
     * Phone numbers are Strings, so a leading 0 or a separator such as '-' is kept exactly, where
     * an int would drop it.
     */
    private String hospital_tel; //医院联系电话
    private String department_id; //科室编码
    private String department_name; //科室名称
    private String department_tel; //科室联系电话
    private String doctor_id; //医生编码
    private String doctor_name; //医生姓名
    private String work_id; //出诊编号
    private int work_type_id; //出诊类型
    /**
     * The date and times are unchecked strings, and comparing them as text only works for
     * equal-length, zero-padded values: "9:00" compares greater than "10:00".
     */
    private String work_date; //出诊日期
    private int work_period_code; //出诊时段
    private String work_start_time; //出诊开始时间
    private String work_end_time; //出诊结束时间
    private String work_address; //出诊地址

    /**
     * family_id and card_id are ints that read 0 until set.
     */
    private int family_id; //就诊人id
    private String family_real_name; //就诊人姓名
    private int card_id; //就诊卡id
    private int card_type; //就诊卡类型
    /**
     * The card number stays a String, so leading zeros and non-digit characters are kept as given.
     */
    private String card_number; //就诊卡号码

    /**
     * Starts with every int at 0 and every String at null; all values must come from the setters.
     */
    public SubmitGuaHaoOrder () {
        super();
    }

    public int getCard_id () {
        return card_id;
    }

    public String getCard_number () {
        return card_number;
    }

    public int getCard_type () {
        return card_type;
    }

    public String getDepartment_id () {
        return department_id;
    }

    public String getDepartment_name () {
        return department_name;
    }

    public String getDepartment_tel () {
        return department_tel;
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

    public String getHospital_tel () {
        return hospital_tel;
    }

    public int getOrder_fee () {
        return order_fee;
    }

    public int getOrder_source () {
        return order_source;
    }

    public String getReg_code () {
        return reg_code;
    }

    public int getReg_fee () {
        return reg_fee;
    }

    public String getWork_address () {
        return work_address;
    }

    public String getWork_date () {
        return work_date;
    }

    public String getWork_end_time () {
        return work_end_time;
    }

    public String getWork_id () {
        return work_id;
    }

    public int getWork_period_code () {
        return work_period_code;
    }

    public String getWork_start_time () {
        return work_start_time;
    }

    public int getWork_type_id () {
        return work_type_id;
    }

    public void setCard_id (int card_id) {
        this.card_id = card_id;
    }

    public void setCard_number (String card_number) {
        this.card_number = card_number;
    }

    public void setCard_type (int card_type) {
        this.card_type = card_type;
    }

    public void setDepartment_id (String department_id) {
        this.department_id = department_id;
    }

    public void setDepartment_name (String department_name) {
        this.department_name = department_name;
    }

    public void setDepartment_tel (String department_tel) {
        this.department_tel = department_tel;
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

    public void setHospital_tel (String hospital_tel) {
        this.hospital_tel = hospital_tel;
    }

    public void setOrder_fee (int order_fee) {
        this.order_fee = order_fee;
    }

    public void setOrder_source (int order_source) {
        this.order_source = order_source;
    }

    public void setReg_code (String reg_code) {
        this.reg_code = reg_code;
    }

    public void setReg_fee (int reg_fee) {
        this.reg_fee = reg_fee;
    }

    public void setWork_address (String work_address) {
        this.work_address = work_address;
    }

    public void setWork_date (String work_date) {
        this.work_date = work_date;
    }

    public void setWork_end_time (String work_end_time) {
        this.work_end_time = work_end_time;
    }

    public void setWork_id (String work_id) {
        this.work_id = work_id;
    }

    public void setWork_period_code (int work_period_code) {
        this.work_period_code = work_period_code;
    }

    public void setWork_start_time (String work_start_time) {
        this.work_start_time = work_start_time;
    }

    public void setWork_type_id (int work_type_id) {
        this.work_type_id = work_type_id;
    }

    @Override
    public String toString () {
        // The text includes the patient's name and card number in full, so any log of it carries
        // both.
        return "SubmitGuaHaoOrder [order_source=" + order_source
                + ", order_fee=" + order_fee + ", reg_code=" + reg_code
                + ", reg_fee=" + reg_fee + ", hospital_id=" + hospital_id
                + ", hospital_name=" + hospital_name + ", hospital_tel="
                + hospital_tel + ", department_id=" + department_id
                + ", department_name=" + department_name + ", department_tel="
                + department_tel + ", doctor_id=" + doctor_id
                + ", doctor_name=" + doctor_name + ", work_id=" + work_id
                + ", work_type_id=" + work_type_id + ", work_date=" + work_date
                + ", work_period_code=" + work_period_code
                + ", work_start_time=" + work_start_time + ", work_end_time="
                + work_end_time + ", work_address=" + work_address
                + ", family_id=" + family_id + ", family_real_name="
                + family_real_name + ", card_id=" + card_id + ", card_type="
                + card_type + ", card_number=" + card_number + "]";
    }

}
