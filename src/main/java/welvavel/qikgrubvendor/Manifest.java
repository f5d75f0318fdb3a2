/*
 * Declares the app's custom permission names as string constants for use in code.
 */
package welvavel.qikgrubvendor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="welvavel.qikgrubvendor.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE="welvavel.qikgrubvendor.permission.MAPS_RECEIVE";
  }
}
