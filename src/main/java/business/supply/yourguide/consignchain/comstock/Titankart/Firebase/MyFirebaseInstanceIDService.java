/*
 * Service whose getFcm asks the FirebaseInstanceId singleton for the current token on every call
 * and keeps no copy of it.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public String getFcm() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
