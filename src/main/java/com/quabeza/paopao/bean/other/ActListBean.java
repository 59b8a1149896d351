/*
 * Plain data holder pairing an int actId with a detail string. It is built either empty and filled
 * through setters, or in one step through the two-argument constructor.
 */
package com.quabeza.paopao.bean.other;

public class ActListBean {
  private int actId;
  private String detail;

  public ActListBean() {
  }

  public ActListBean(int actId, String detail) {
    this.actId = actId;
    this.detail = detail;
  }

  public int getActId() {
    return actId;
  }

  public void setActId(int actId) {
    this.actId = actId;
  }

  public String getDetail() {
    return detail;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }
}
