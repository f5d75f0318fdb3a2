/*
 * Responds to Firebase instance ID token refreshes by requesting the current registration token
 * from FirebaseInstanceId.
 */
package welvavel.qikgrubvendor.notification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        FirebaseInstanceId.getInstance().getToken();
    }


    private void sendRegistrationToServer(String token) {
    }
}
