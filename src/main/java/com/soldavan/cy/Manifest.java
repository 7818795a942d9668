/*
 * Holds the app's custom permission name strings as constants, one per permission, for use from
 * code.
 */
package com.soldavan.cy;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.soldavan.cy.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.soldavan.cy.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.soldavan.cy.permission.MIPUSH_RECEIVE";
  }
}
