/*
 * Builds every endpoint URL by prefixing one private base address to a script path, so editing
 * base_url moves all of them together.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Itag;

public class Utilsurls {

    private static final String base_url = "https://store.example/";
    public static final String INDEX = base_url + "index.php";
    public static final String OTPLogin = base_url + "optisoft/OTPLogin.php";
    public static final String login = base_url + "optisoft/include/login.php";
    public static final String Register = base_url + "optisoft/include/register.php";
    /**
     * Ends with "?" so the caller can append query parameters directly.
     */
    public static final String product_catagory = base_url + "optisoft/product_category.php?";
    public static final String LOGOUT = base_url + "optisoft/logout.php";
}
