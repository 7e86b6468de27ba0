/*
 * Exposes an account authenticator to the system through binding, building a new authenticator on
 * each bind, and stops the service when the system reports a timeout.
 */
package br.com.dormerix.zonaazul.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import accounts.AccountAuthenticator;

public class AccountAuthenticatorService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }

    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);
        stopSelf();
    }

}
