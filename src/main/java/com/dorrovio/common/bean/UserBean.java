package com.dorrovio.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

    public int id;
    public String mobile;
    public String token;
    public int invitationCode;
    public String parentId;
    public int roleId;
    public String roleName;
    @SerializedName(value = "nickname", alternate = {"nickName"})
    public String nickname;
    public String avatar;
    public String taobaoAdzoneId;
    public int adzoneId;
    public String status;
    public int sex;
    public long createTime;
    public long updateTime;
    public long inviteTime;
    public String appVersion;
    public int clientval;
    public int isPddAuth;
    public int freeBought;
    public String wxNumber;
    public VipDetailBean detail;

    public boolean forbidden;

    public boolean isExpand = false; // 是否展开

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getAdzoneId() {
        return adzoneId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getClientval() {
        return clientval;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFreeBought() {
        return freeBought;
    }

    public int getIsPddAuth() {
        return isPddAuth;
    }

    public VipDetailBean getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public String getParentId() {
        return parentId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTaobaoAdzoneId() {
        return taobaoAdzoneId;
    }

    public String getStatus() {
        return status;
    }

    public int getSex() {
        return sex;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setAdzoneId(int adzoneId) {
        this.adzoneId = adzoneId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClientval(int clientval) {
        this.clientval = clientval;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFreeBought(int freeBought) {
        this.freeBought = freeBought;
    }

    public void setIsPddAuth(int isPddAuth) {
        this.isPddAuth = isPddAuth;
    }

    public void setDetail(VipDetailBean detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInvitationCode(int invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTaobaoAdzoneId(String taobaoAdzoneId) {
        this.taobaoAdzoneId = taobaoAdzoneId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public boolean isPartner() {
        return getRoleId() == 3;
    }
}
