/*
 * Models one brand category: an id, name, icon and thumbnail, jump settings, and the ArrayList of
 * BrandInfo entries shown under it. BrandIndexBean keeps a list of these categories.
 */
package com.dorrovio.common.bean.product;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandType implements Serializable {
    /**
     * Fixed version number for Java serialization, so streams stay readable after compatible
     * changes such as adding a field; changing this value makes previously serialized objects
     * unreadable.
     */
    public static final long serialVersionUID = -7936708644532819135L;
    public String icon;
    public int id;
    public String name;
    public int show_img;
    public String thum;
    public String pid;
    public String q;
    /**
     * Declared as the concrete ArrayList type, so setBrandList needs an ArrayList, and the same
     * instance is shared with whoever passed it in or fetched it.
     */
    public ArrayList<BrandInfo> brandList;
    public String jump_url;//点击智能导航栏目跳转的路由的路径
    /**
     * Held as a String, so a caller comparing it with a number must parse it first or compare it
     * as text.
     */
    public String jump_position;//点击智能导航栏目跳转的顺序 1先修改当前父级路由的 哪一个 vp的索引 然后再跳转到子级的 索引上

    public ArrayList<BrandInfo> getBrandList() {
        return brandList;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getJump_position() {
        return jump_position;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getQ() {
        return q;
    }

    public int getShow_img() {
        return show_img;
    }

    public String getThum() {
        return thum;
    }

    public void setBrandList(ArrayList<BrandInfo> brandList) {
        this.brandList = brandList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJump_position(String jump_position) {
        this.jump_position = jump_position;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setShow_img(int show_img) {
        this.show_img = show_img;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }
}
