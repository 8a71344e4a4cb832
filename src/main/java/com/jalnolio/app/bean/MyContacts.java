package com.jalnolio.app.bean;

/**
 * 通讯录联系人：备注名和电话
 */
public class MyContacts {

    /**
     * Both fields are public, so they can be changed without going through the setters.
     */
    public String remark;
    public String phone;

    public String getremark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
