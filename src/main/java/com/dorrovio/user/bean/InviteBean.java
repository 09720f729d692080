package com.dorrovio.user.bean;

import java.io.Serializable;
import java.util.ArrayList;

/********************
 * 邀请页面数据
 ********************/
public class InviteBean implements Serializable {

    public static final long serialVersionUID = 5707526823104751254L;
    public String invite_code;
    public int is_xcx_available;
    public String xcx_qr;
    public ArrayList<String> imgs;
    public ArrayList<String> texts;
    public String qr_url;
    public String url;
    public String xcx_bg;

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_xcx_available() {
        return is_xcx_available;
    }

    public String getQr_url() {
        return qr_url;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public String getUrl() {
        return url;
    }

    public String getXcx_bg() {
        return xcx_bg;
    }

    public String getXcx_qr() {
        return xcx_qr;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_xcx_available(int is_xcx_available) {
        this.is_xcx_available = is_xcx_available;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXcx_bg(String xcx_bg) {
        this.xcx_bg = xcx_bg;
    }

    public void setXcx_qr(String xcx_qr) {
        this.xcx_qr = xcx_qr;
    }

}
