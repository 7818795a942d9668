/*
 * Stores a place's name, district, address and coordinates as a greenDAO row. The km distance text
 * lives only on the in-memory object. The six-argument constructor takes every stored field but
 * not km, so beans built through it start with km null until setKm is called. The other members
 * are plain getters and setters.
 */
package com.soldavan.cy.mvp.model.db_bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 搜索过的地点（greenDAO 表 SEARCH_CACHE_TIP_BEAN），也是选中地点后发出的事件。
 */
@Entity
public class SearchCacheTipBean {
    private String name;
    /**
     * A null id lets greenDAO assign the next autoincrement key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String district;
    private String address;
    /**
     * lat and lng are primitive doubles, so a bean built with the no-arg constructor reads 0.0,
     * 0.0 instead of null.
     */
    private double lat;
    private double lng;
    /**
     * 已算好的距离文字；不存库，为空时由列表自行计算。
     */
    @Transient
    private String km;

    /**
     * The arguments follow field order (name, id, district, address, lat, lng). The two doubles
     * can be swapped without a compile error.
     */
    public SearchCacheTipBean(String name, Long id, String district, String address, double lat,
                              double lng) {
        this.name = name;
        this.id = id;
        this.district = district;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public SearchCacheTipBean() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return this.lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getKm() {
        return this.km;
    }

    public void setKm(String km) {
        this.km = km;
    }
}
