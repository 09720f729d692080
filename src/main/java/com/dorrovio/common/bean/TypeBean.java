package com.dorrovio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TypeBean implements Serializable {

    public static final long serialVersionUID = -5861348942529796857L;
    @SerializedName(value = "classify_id", alternate = {"type_id", "class_id"})
    public int classify_id;
    public String name;


    public int getClassify_id() {
        return classify_id;
    }

    public String getName() {
        return name;
    }

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
