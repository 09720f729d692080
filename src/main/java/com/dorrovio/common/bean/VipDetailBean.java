package com.dorrovio.common.bean;

import core.common.lib.util.PriceUtil;

import java.io.Serializable;

public class VipDetailBean implements Serializable {

    public int mySub;
    public double mySubRebate;
    public int validPerson;
    public int mySubTwo;
    public double mySubOneRebate;


    public int getMySub() {
        return mySub;
    }

    public double getMySubOneRebate() {
        return mySubOneRebate;
    }

    public String getMySubRebate() {
        return PriceUtil.format(mySubRebate);
    }

    public int getMySubTwo() {
        return mySubTwo;
    }

    public int getValidPerson() {
        return validPerson;
    }

    public void setMySub(int mySub) {
        this.mySub = mySub;
    }

    public void setMySubOneRebate(double mySubOneRebate) {
        this.mySubOneRebate = mySubOneRebate;
    }

    public void setMySubRebate(double mySubRebate) {
        this.mySubRebate = mySubRebate;
    }

    public void setMySubTwo(int mySubTwo) {
        this.mySubTwo = mySubTwo;
    }

    public void setValidPerson(int validPerson) {
        this.validPerson = validPerson;
    }
}
