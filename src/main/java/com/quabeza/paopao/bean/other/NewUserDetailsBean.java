/*
 * Data holder for a cut amount, three share values and a time window kept as text.
 */
package com.quabeza.paopao.bean.other;

public class NewUserDetailsBean {
  private double agencyshare;
  private float cut;
  private String endtime;
  private double paopaoshare;
  private double shopshare;
  private String starttime;

  public float getCut() {
    return cut;
  }

  public void setCut(float cut) {
    this.cut = cut;
  }

  public String getStarttime() {
    return starttime;
  }

  public void setStarttime(String starttime) {
    this.starttime = starttime;
  }

  public String getEndtime() {
    return endtime;
  }

  public void setEndtime(String endtime) {
    this.endtime = endtime;
  }

  public double getShopshare() {
    return shopshare;
  }

  /**
   * The three share setters take int while the fields and getters are double, so values set from
   * code are whole: setShopshare(3) makes getShopshare() return 3.0. cut is the only float field.
   */
  public void setShopshare(int shopshare) {
    this.shopshare = shopshare;
  }

  public double getPaopaoshare() {
    return paopaoshare;
  }

  public void setPaopaoshare(int paopaoshare) {
    this.paopaoshare = paopaoshare;
  }

  public double getAgencyshare() {
    return agencyshare;
  }

  public void setAgencyshare(int agencyshare) {
    this.agencyshare = agencyshare;
  }
}
