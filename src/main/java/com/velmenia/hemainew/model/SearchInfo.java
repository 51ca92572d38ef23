/*
 * Pairs a total kept as a String with a list of SearchListModel items; the two are set
 * independently, so total is not derived from the list size.
 */
package com.velmenia.hemainew.model;

import java.util.List;

public class SearchInfo {
  private String total;
  private List<SearchListModel> list;

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public List<SearchListModel> getList() {
    return list;
  }

  public void setList(List<SearchListModel> list) {
    this.list = list;
  }

  @Override public String toString() {
    return "SearchInfo{" +
      "total='" + total + '\'' +
      ", list=" + list +
      '}';
  }
}
