package app.listeners;

import ads.AdConfig;

import android.content.Intent;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.MainActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.StartActivity;

/**
 * Classe SplashNavigator.
 * Callback di AdConfig.AppConfigListener che, dallo SplashActivity,
 * naviga alla schermata successiva e chiude lo SplashActivity.
 */
public class SplashNavigator implements AdConfig.AppConfigListener {

    public final SplashActivity activity; // Campo 'activity'. Riferimento allo SplashActivity.

    /**
     * Costruttore della classe SplashNavigator.
     * Inizializza il riferimento allo SplashActivity.
     *
     * @param activity L'istanza dello SplashActivity.
     */
    public SplashNavigator(SplashActivity activity) {
        // Assegna il parametro al campo rispettivo.
        this.activity = activity;
    }

    /**
     * Metodo onComplete() dell'interfaccia AdConfig.AppConfigListener.
     * Indirizza l'utente alla schermata principale (StartActivity o MainActivity)
     * in base al valore della configurazione.
     */
    @Override
    public void onComplete() {
        // Same routing as SplashNavigationTask.onFinish, so keep both in step. Only the exact
        // string "1" selects StartActivity, and showStartScreen must not be null, since equals is
        // called on it.
        Intent intent;

        // Controlla il valore di AdConfig.showStartScreen per determinare la schermata di destinazione.
        if (AdConfig.showStartScreen.equals("1")) {
            // Se il valore è "1", vai a StartActivity
            intent = new Intent(activity, StartActivity.class);
        } else {
            // Altrimenti, vai a MainActivity
            intent = new Intent(activity, MainActivity.class);
        }

        // Avvia l'activity e chiudi lo SplashActivity.
        activity.startActivity(intent);
        // Finishing after starting the next screen removes the splash from the back stack, so Back
        // does not return to it.
        activity.finish();
    }
}
