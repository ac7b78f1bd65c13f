/*
 * Stand-in for com.braju.format.Parameters (a printf library that no
 * package registry serves): the list of values for Format.sprintf.
 */
package com.braju.format;

import java.util.ArrayList;
import java.util.List;

public class Parameters {

  final List<Object> values = new ArrayList<Object>();

  public Parameters add(double value) {
    values.add(value);
    return this;
  }
}
