/*
 * Extends ProductBean with a list of picture strings in itempic, plus a publisher name and logo, a
 * time, a share count and text in copy_content. All are public and also reachable through getters
 * and setters.
 */
package com.dorrovio.circle.bean;

import com.dorrovio.common.bean.product.ProductBean;

import java.util.ArrayList;

public class CircleProductBean extends ProductBean {

    /**
     * getItempic hands back this same ArrayList, so edits by a caller change the bean; it is null
     * until set.
     */
    public ArrayList<String> itempic;

    public ArrayList<String> getItempic() {
        return itempic;
    }

    public void setItempic(ArrayList<String> itempic) {
        this.itempic = itempic;
    }


    public String publisher_name;
    public String publisher_logo;
    /**
     * time and share_num are Strings, not numbers, so no formatting or counting is done here.
     */
    public String time;
    public String share_num;
    public String copy_content;

    public String getCopy_content() {
        return copy_content;
    }

    public void setCopy_content(String copy_content) {
        this.copy_content = copy_content;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public String getPublisher_logo() {
        return publisher_logo;
    }

    public void setPublisher_logo(String publisher_logo) {
        this.publisher_logo = publisher_logo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }
}
