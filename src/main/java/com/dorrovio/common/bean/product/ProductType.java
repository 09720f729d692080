/*
 * Serializable node for a category tree that can also act as an item in the linkage library's
 * grouped list, because it extends BaseGroupedItem.ItemInfo. The public fields are paired with
 * getters and setters, and children holds nested ProductType nodes, so a tree can be any depth.
 * The only logic is in setCid, and its result depends on the value of ignore_parent_type at the
 * moment setCid is called.
 */
package com.dorrovio.common.bean.product;

import com.kunminx.linkage.bean.BaseGroupedItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductType extends BaseGroupedItem.ItemInfo implements Serializable {

    /**
     * Fixed value, so serialized copies can still be read after fields are added, as long as this
     * number stays the same.
     */
    public static final long serialVersionUID = -7936708644712819135L;

    public String name; // 名称
    public String jump_url; // 跳转路径

    public int id; // 分类编号
    public String icon; // 图标
    public String cid; // 分类 ID
    public int order_num; // 显示顺序
    public String q;
    public String jump_position; // 位置编号
    public int ignore_parent_type; // 为 1 时 setCid 会把 cid 置为空串

    public ArrayList<ProductType> children; // 子分类
    public String pid;

    public int show_img;
    public String thum;
    /**
     * header and info go to ItemInfo unchanged; every field declared here stays null or 0 until it
     * is set.
     */
    public ProductType(String header, String info) {
        super(header, info);
    }

    public ArrayList<ProductType> getChildren() {
        return children;
    }

    public String getCid() {
        return cid;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIgnore_parent_type() {
        return ignore_parent_type;
    }

    public String getJumpPosition() {
        return jump_position;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public String getName() {
        return name;
    }

    public int getOrder_num() {
        return order_num;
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

    public void setChildren(ArrayList<ProductType> children) {
        this.children = children;
    }

    /**
     * The flag is read at call time, so set ignore_parent_type first. If setCid("12") runs while
     * the flag is 0, cid stays "12" even after the flag later becomes 1. Assigning the public cid
     * field directly skips this rule.
     */
    public void setCid(String cid) {
        if (ignore_parent_type == 1) {
            this.cid = "";
        } else {
            this.cid = cid;
        }
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIgnore_parent_type(int ignore_parent_type) {
        this.ignore_parent_type = ignore_parent_type;
    }

    public void setJumpPosition(String jump_position) {
        this.jump_position = jump_position;
    }

    public void setJumpUrl(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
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
