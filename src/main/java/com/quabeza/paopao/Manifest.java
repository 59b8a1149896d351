/*
 * Declares one custom permission name as a string constant under Manifest.permission.
 */
package com.quabeza.paopao;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.quabeza.paopao.permission.JPUSH_MESSAGE";
  }
}
