/*
 * Plain greenDAO entity with fields, three constructors, and a getter and setter for each field.
 */
package com.soldavan.cy.mvp.model.db_bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 订单类型（greenDAO 表 ORDER_TYPE_DBBEAN）：标题、副标题、类型序号和图片地址，由 DBManager 预先写入。
 */
@Entity
public class OrderTypeDBBean {
    /**
     * A null id lets greenDAO assign the next autoincrement key when the row is inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String subTitle;
    //类型序号：1-5, 201-216, 301-314, 401-405, 501-503
    private int orderTypeIndex;
    private String imageUrl;

    public OrderTypeDBBean(Long id, String title, String subTitle, int orderTypeIndex,
                           String imageUrl) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        // orderTypeIndex is a primitive int, so a bean that is never given a value reads 0, which
        // lies outside the listed ranges.
        this.orderTypeIndex = orderTypeIndex;
        this.imageUrl = imageUrl;
    }

    /**
     * Passes a null id, so a bean built this way gets a generated key when it is inserted.
     */
    public OrderTypeDBBean(String title, String subTitle, int orderTypeIndex, String imageUrl) {
        this(null, title, subTitle, orderTypeIndex, imageUrl);
    }

    /**
     * Leaves every reference field null and orderTypeIndex at 0, and is meant to be filled through
     * the setters.
     */
    public OrderTypeDBBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getOrderTypeIndex() {
        return this.orderTypeIndex;
    }

    public void setOrderTypeIndex(int orderTypeIndex) {
        this.orderTypeIndex = orderTypeIndex;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
