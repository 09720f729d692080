package com.dorrovio.common.bean.flash;

import java.io.Serializable;
import java.util.Date;

public class WindowPopLog implements Serializable {
    public Date lastPopTime;
    public int totalPopCount;

    public Date getLastPopTime() {
        return lastPopTime;
    }

    public int getTotalPopCount() {
        return totalPopCount;
    }

    public void setLastPopTime(Date lastPopTime) {
        this.lastPopTime = lastPopTime;
    }

    public void setTotalPopCount(int totalPopCount) {
        this.totalPopCount = totalPopCount;
    }
}
