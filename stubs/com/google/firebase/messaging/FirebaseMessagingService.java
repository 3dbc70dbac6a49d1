// Stand-in for Firebase's messaging service: handleIntent hands an incoming intent's extras to onMessageReceived.
package com.google.firebase.messaging;

public abstract class FirebaseMessagingService {
    public void handleIntent(android.content.Intent intent) {
        onMessageReceived(intent.getExtras());
    }

    public abstract void onMessageReceived(android.os.Bundle data);
}
