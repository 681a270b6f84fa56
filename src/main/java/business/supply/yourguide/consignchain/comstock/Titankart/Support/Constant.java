/*
 * Holds a single app-wide integer constant, sellerID, set to zero.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Support;

public class Constant {

  public static final int sellerID = 0;
}
