/*
 * Holder for one settlement record made of several amount fields, each with a getter and setter.
 * Every money value is a string kept exactly as set. The class computes nothing from these values
 * and does no rounding. It also does not check that the individual amounts agree with each other.
 */
package com.dorrovio.common.bean.settlement;

public class AccountHistoryBean {

    public String settlementAmount;
    /**
     * This is the only numeric field apart from none of the amounts, since the amounts are all
     * strings. settlementTime is a separate string, and nothing here keeps the two time values
     * consistent.
     */
    public long createdAt;
    public String orderCommission;
    public String teamBonus;
    public String backSubsidy;
    /**
     * Stored independently; it is not derived from settlementAmount, serviceCharge or the other
     * parts.
     */
    public String actualAmountReceived;
    public String serviceCharge;
    public String activityAward;
    public String selfButie;
    public String settlementTime;


    public String getActivityAward() {
        return activityAward;
    }

    public String getActualAmountReceived() {
        return actualAmountReceived;
    }

    public String getBackSubsidy() {
        return backSubsidy;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getOrderCommission() {
        return orderCommission;
    }

    public String getSelfButie() {
        return selfButie;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public String getTeamBonus() {
        return teamBonus;
    }

    public void setActivityAward(String activityAward) {
        this.activityAward = activityAward;
    }

    public void setActualAmountReceived(String actualAmountReceived) {
        this.actualAmountReceived = actualAmountReceived;
    }

    public void setBackSubsidy(String backSubsidy) {
        this.backSubsidy = backSubsidy;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setOrderCommission(String orderCommission) {
        this.orderCommission = orderCommission;
    }

    public void setSelfButie(String selfButie) {
        this.selfButie = selfButie;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public void setTeamBonus(String teamBonus) {
        this.teamBonus = teamBonus;
    }
}
