/*
 * Holds fixed string keys. Some values differ from their field names: emeiID maps to "imeiNumber",
 * email to "userName" and FCM_ID to "cloudId".
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Itag;

public class Itag {
    public static final String emeiID = "imeiNumber";
    public static final String device_id = "deviceId";
    public static final String email = "userName";
    public static final String post_login = "post_login";
    public static final String post_login_url = "post_login_url";
    public static final String FCM_ID = "cloudId";
    public static final String password = "password";
}
