/*
 * A Serializable node of a type tree: each bean has a title, an id, a parentId, a level, and child
 * nodes of the same type in childList.
 */
package com.dorrovio.circle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleTypeBean implements Serializable {
    /**
     * 类型名称
     */
    public String title;
    /**
     * 类型id
     */
    public int id;
    public int parentId;
    public int level;
    /**
     * Because the children are CircleTypeBean too, Java serialization of one node writes its whole
     * subtree.
     */
    public ArrayList<CircleTypeBean> childList;


    /**
     * The only constructor sets title and id. parentId and level start at 0, and childList at
     * null, until their setters run.
     */
    public CircleTypeBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public ArrayList<CircleTypeBean> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<CircleTypeBean> childList) {
        this.childList = childList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
