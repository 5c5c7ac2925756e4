/*
 * Holds the values gathered for a company registration as eleven strings with plain accessors. It
 * implements Serializable so the whole object can be written out or handed on wherever
 * serialization is required.
 */
package com.gartanor.b2bshop.app.login.model;

import java.io.Serializable;

public class RegCompanyBean implements Serializable {
    private String Phone;
    private String Username;
    private String Code;
    private String Password;
    private String TopRegionId;
    private String RegionId;
    private String RealName;
    private String Address;
    private String ImgUrl1;
    private String Email;
    private String ContactMan;

    /**
     * This constructor fills eight of the eleven fields. ImgUrl1, Email and ContactMan stay null
     * until their setters are called, so callers using it must set those separately when they need
     * them. Every argument is stored as given, with no null or format checks.
     */
    public RegCompanyBean(String phone, String username, String code, String password, String topRegionId, String regionId, String realName, String address) {
        Phone = phone;
        Username = username;
        Code = code;
        Password = password;
        TopRegionId = topRegionId;
        RegionId = regionId;
        RealName = realName;
        Address = address;
    }

    /**
     * Leaves every field null, for callers that fill the object through setters alone.
     */
    public RegCompanyBean() {

    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTopRegionId() {
        return TopRegionId;
    }

    public void setTopRegionId(String topRegionId) {
        TopRegionId = topRegionId;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * The 1 is part of the property name. This class holds only this one image value.
     */
    public String getImgUrl1() {
        return ImgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        ImgUrl1 = imgUrl1;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getContactMan() {
        return ContactMan;
    }

    public void setContactMan(String contactMan) {
        ContactMan = contactMan;
    }
}
