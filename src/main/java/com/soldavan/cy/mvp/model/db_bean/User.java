/*
 * Holds the logged-in user's profile, login token and two accid/token pairs as one greenDAO row,
 * and also serves as the login response object. Fields are private with a getter and setter each,
 * except bChecked, which is public and also has a getter and setter. The 16-argument constructor
 * assigns every field in declaration order. The no-arg constructor leaves strings and the id null
 * and numbers 0.
 */
package com.soldavan.cy.mvp.model.db_bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户（greenDAO 表 USER，只存一行，id 固定为 1），也是登录接口返回的用户数据。
 */
@Entity
public class User {
    @Id
    private Long id;
    private String userid;
    /**
     * The request models read this value through AppHelper's user and send it with each call. When
     * it is null they fall back to an empty string.
     */
    private String token;
    private String username;
    private String headUrl;
    //0 新用户（未填写性别），1 男，2 女
    private int gendal;
    //生日，毫秒
    private long birthday;
    /**
     * height and weight are plain ints and default to 0 when the server omits them.
     */
    private int height;
    private int weight;
    private String accupation;
    private String intro;
    /**
     * 实名认证状态，大于 0 为已认证。Public because Kotlin callers use it as user.bChecked, which the
     * getbChecked/setbChecked pair does not provide.
     */
    public int bChecked;
    /**
     * These are two accid/token pairs stored as ordinary columns. Each value has its own getter
     * and setter, so a caller updating one pair must set both halves.
     */
    private String yx_accid;
    private String yx_token;
    private String yxvideo_accid;
    private String yxvideo_token;

    /**
     * bChecked sits between intro and yx_accid. Neighbours of the same type, such as height and
     * weight or the four trailing Strings, can be swapped without a compile error.
     */
    public User(Long id, String userid, String token, String username, String headUrl, int gendal,
                long birthday, int height, int weight, String accupation, String intro, int bChecked,
                String yx_accid, String yx_token, String yxvideo_accid, String yxvideo_token) {
        this.id = id;
        this.userid = userid;
        this.token = token;
        this.username = username;
        this.headUrl = headUrl;
        this.gendal = gendal;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.accupation = accupation;
        this.intro = intro;
        this.bChecked = bChecked;
        this.yx_accid = yx_accid;
        this.yx_token = yx_token;
        this.yxvideo_accid = yxvideo_accid;
        this.yxvideo_token = yxvideo_token;
    }

    /**
     * Leaves gendal at 0, so a bean built this way reads as a new user until gendal is set.
     */
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getGendal() {
        return this.gendal;
    }

    public void setGendal(int gendal) {
        this.gendal = gendal;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAccupation() {
        return this.accupation;
    }

    public void setAccupation(String accupation) {
        this.accupation = accupation;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Reads and writes the same public field that Kotlin code uses directly, so both routes see
     * the same value.
     */
    public int getbChecked() {
        return this.bChecked;
    }

    public void setbChecked(int bChecked) {
        this.bChecked = bChecked;
    }

    public String getYx_accid() {
        return this.yx_accid;
    }

    public void setYx_accid(String yx_accid) {
        this.yx_accid = yx_accid;
    }

    public String getYx_token() {
        return this.yx_token;
    }

    public void setYx_token(String yx_token) {
        this.yx_token = yx_token;
    }

    public String getYxvideo_accid() {
        return this.yxvideo_accid;
    }

    public void setYxvideo_accid(String yxvideo_accid) {
        this.yxvideo_accid = yxvideo_accid;
    }

    public String getYxvideo_token() {
        return this.yxvideo_token;
    }

    public void setYxvideo_token(String yxvideo_token) {
        this.yxvideo_token = yxvideo_token;
    }
}
