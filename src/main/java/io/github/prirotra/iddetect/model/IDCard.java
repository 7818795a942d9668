/*
 * Holds the text fields the OCR engine gives back for one ID card. Values go in through setters
 * and come out through getters. The memo and recogStatus fields have setters only, so toString is
 * the one way they are read back. Nothing checks, trims or copies a value on the way in or out.
 */
package io.github.prirotra.iddetect.model;

/**
 * Fields the OCR engine read from an ID card; recogStatus is 1 when recognition filled them.
 */
public class IDCard {

    /**
     * Every string field stays null until its setter runs.
     */
    private String name;
    private String sex;
    private String birth;
    private String ethnicity;
    private String address;
    private String cardNo;
    private String authority;
    private String period;
    private String memo;
    /**
     * This is 0 until setRecogStatus is called, so a card that was never filled reads as not
     * recognised.
     */
    private int recogStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRecogStatus(int recogStatus) {
        this.recogStatus = recogStatus;
    }

    @Override
    public String toString() {
        // Prints every field, including memo and recogStatus. Fields that were never set print as
        // "null".
        return "IDCard{name=" + name + ", sex=" + sex + ", birth=" + birth + ", ethnicity=" + ethnicity
                + ", address=" + address + ", cardNo=" + cardNo + ", authority=" + authority
                + ", period=" + period + ", memo=" + memo + ", recogStatus=" + recogStatus + "}";
    }
}
