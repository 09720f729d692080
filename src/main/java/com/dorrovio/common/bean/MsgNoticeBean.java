package com.dorrovio.common.bean;

public class MsgNoticeBean {

    public int is_activity_message_notice;
    public int is_money_message_notice;
    public int is_withdraw_message_notice;
    public int is_system_message_notice;

    public int getIs_activity_message_notice() {
        return is_activity_message_notice;
    }

    public void setIs_activity_message_notice(int is_activity_message_notice) {
        this.is_activity_message_notice = is_activity_message_notice;
    }

    public int getIs_money_message_notice() {
        return is_money_message_notice;
    }

    public void setIs_money_message_notice(int is_money_message_notice) {
        this.is_money_message_notice = is_money_message_notice;
    }

    public int getIs_withdraw_message_notice() {
        return is_withdraw_message_notice;
    }

    public void setIs_withdraw_message_notice(int is_withdraw_message_notice) {
        this.is_withdraw_message_notice = is_withdraw_message_notice;
    }

    public int getIs_system_message_notice() {
        return is_system_message_notice;
    }

    public void setIs_system_message_notice(int is_system_message_notice) {
        this.is_system_message_notice = is_system_message_notice;
    }

}
