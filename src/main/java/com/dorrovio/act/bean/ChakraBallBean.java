package com.dorrovio.act.bean;

public class ChakraBallBean {
    public String id;
    public String name;
    public String prizes_type;
    public int status;
    public String task_type;
    public long time;
    public String type;
    public String val;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrizes_type() {
        return prizes_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTask_type() {
        return task_type;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrizes_type(String prizes_type) {
        this.prizes_type = prizes_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
