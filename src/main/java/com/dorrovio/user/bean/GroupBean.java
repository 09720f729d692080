package com.dorrovio.user.bean;

import core.common.lib.util.PriceUtil;

public class GroupBean {

    public String nickname;
    public String avatar;
    public int firstLevelCount;
    public int secondLevelCount;
    public int allLevelCount;
    public double firstLevelRebate;
    public double secondLevelRebate;
    public int newRegisterCountToday;
    public int newRegisterCountYesterday;
    public int newRegisterCountCurrentMonth;
    public int newRegisterCountLastMonth;
    public String wxNumber;

    public int getAllLevelCount() {
        return allLevelCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFirstLevelCount() {
        return firstLevelCount;
    }

    public String getFirstLevelRebate() {
        return PriceUtil.format(firstLevelRebate);
    }

    public int getNewRegisterCountCurrentMonth() {
        return newRegisterCountCurrentMonth;
    }

    public int getNewRegisterCountLastMonth() {
        return newRegisterCountLastMonth;
    }

    public int getNewRegisterCountToday() {
        return newRegisterCountToday;
    }

    public int getNewRegisterCountYesterday() {
        return newRegisterCountYesterday;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSecondLevelCount() {
        return secondLevelCount;
    }

    public String getSecondLevelRebate() {
        return PriceUtil.format(secondLevelRebate);
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setAllLevelCount(int allLevelCount) {
        this.allLevelCount = allLevelCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFirstLevelCount(int firstLevelCount) {
        this.firstLevelCount = firstLevelCount;
    }

    public void setFirstLevelRebate(double firstLevelRebate) {
        this.firstLevelRebate = firstLevelRebate;
    }

    public void setNewRegisterCountCurrentMonth(int newRegisterCountCurrentMonth) {
        this.newRegisterCountCurrentMonth = newRegisterCountCurrentMonth;
    }

    public void setNewRegisterCountLastMonth(int newRegisterCountLastMonth) {
        this.newRegisterCountLastMonth = newRegisterCountLastMonth;
    }

    public void setNewRegisterCountToday(int newRegisterCountToday) {
        this.newRegisterCountToday = newRegisterCountToday;
    }

    public void setNewRegisterCountYesterday(int newRegisterCountYesterday) {
        this.newRegisterCountYesterday = newRegisterCountYesterday;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSecondLevelCount(int secondLevelCount) {
        this.secondLevelCount = secondLevelCount;
    }

    public void setSecondLevelRebate(double secondLevelRebate) {
        this.secondLevelRebate = secondLevelRebate;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }
}
