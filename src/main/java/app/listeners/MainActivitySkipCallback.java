package app.listeners;

import ads.AdConfig;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.MainActivity;

/**
 * Classe MainActivitySkipCallback.
 * Callback di AdConfig.AppConfigListener creato dalla MainActivity; non esegue alcuna azione.
 */
public class MainActivitySkipCallback implements AdConfig.AppConfigListener {

    /**
     * Costruttore della classe MainActivitySkipCallback.
     * Riceve un'istanza di MainActivity (ma non la memorizza come campo).
     *
     * @param _activity Un'istanza di MainActivity.
     */
    public MainActivitySkipCallback(MainActivity _activity) {
        // Non fa nulla qui, il parametro _activity non viene utilizzato.
    }

    /**
     * Metodo onComplete() dell'interfaccia AdConfig.AppConfigListener.
     * Il corpo del metodo è vuoto, quindi non fa nulla.
     */
    @Override
    public void onComplete() {
    }
}
