package app.listeners;

import ads.AdConfig;
import ads.SplashTimer;

import android.content.Intent;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.MainActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.StartActivity;

/**
 * Classe SplashNavigationTask.
 * Callback di SplashTimer.SplashTimerCallback che, dallo SplashActivity,
 * indirizza l'utente alla schermata principale (StartActivity o MainActivity) in base alla configurazione.
 */
public class SplashNavigationTask implements SplashTimer.SplashTimerCallback {

    public final SplashActivity activity; // Campo 'activity'. Riferimento allo SplashActivity.

    /**
     * Costruttore della classe SplashNavigationTask.
     * Inizializza il riferimento allo SplashActivity.
     *
     * @param activity L'istanza dello SplashActivity.
     */
    public SplashNavigationTask(SplashActivity activity) {
        // Assegna il parametro al campo rispettivo.
        this.activity = activity;
    }

    /**
     * Metodo onFinish() dell'interfaccia SplashTimer.SplashTimerCallback.
     * Indirizza l'utente alla schermata principale (StartActivity o MainActivity)
     * in base al valore della configurazione.
     */
    @Override
    public void onFinish() {
        // Same routing as SplashNavigator.onComplete, so keep both in step. Only the exact string
        // "1" selects StartActivity, and any other value, including "true", leads to MainActivity.
        // A null showStartScreen throws NullPointerException.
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
