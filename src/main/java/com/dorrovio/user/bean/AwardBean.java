package com.dorrovio.user.bean;

public class AwardBean {

    public String id;
    public String group_estimated_income;
    public long created_at;
    public String settlement_month;

    public long getCreated_at() {
        return created_at;
    }

    public String getGroup_estimated_income() {
        return group_estimated_income;
    }

    public String getId() {
        return id;
    }

    public String getSettlement_month() {
        return settlement_month;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setGroup_estimated_income(String group_estimated_income) {
        this.group_estimated_income = group_estimated_income;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSettlement_month(String settlement_month) {
        this.settlement_month = settlement_month;
    }

}
