/*
 * A mutable holder for one load's results: drawables, window status and menu items. FloatManager
 * creates it empty for each load, fills it from callbacks, and hands its parts to each FloatView
 * it builds.
 */
package com.cw.platform.host.floatwindow;

import com.cw.platform.core.floatwindow.FloatWindowStatus;

import java.util.List;

public class FloatState {

  private FloatResources floatRes;

  private FloatWindowStatus status;

  private List<FloatItem> items;

  public FloatResources getFloatRes() {
    return floatRes;
  }

  public void setFloatRes(FloatResources drawableRes) {
    this.floatRes = drawableRes;
  }

  public FloatWindowStatus getStatus() {
    return status;
  }

  public void setStatus(FloatWindowStatus floatWindowStatus) {
    this.status = floatWindowStatus;
  }

  public List<FloatItem> getItems() {
    return items;
  }

  public void setItems(List<FloatItem> floatItems) {
    this.items = floatItems;
  }
}
