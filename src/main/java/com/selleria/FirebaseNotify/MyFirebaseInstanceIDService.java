/*
 * Subclasses FirebaseMessagingService, holding a log tag and an empty private token method.
 */
package com.selleria.FirebaseNotify;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseIIDService";

    private void sendRegistrationToServer(String token) {
    }
}
