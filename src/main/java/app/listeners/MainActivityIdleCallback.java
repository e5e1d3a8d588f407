package app.listeners;

import ads.AdConfig;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.MainActivity;

/**
 * Classe MainActivityIdleCallback.
 * Callback di AdConfig.AppConfigListener creato dalla MainActivity; non esegue alcuna azione.
 */
public class MainActivityIdleCallback implements AdConfig.AppConfigListener {

    /**
     * Costruttore della classe MainActivityIdleCallback.
     * Riceve un'istanza di MainActivity (ma non la memorizza come campo).
     *
     * @param _params Un'istanza di MainActivity.
     */
    public MainActivityIdleCallback(MainActivity _params) {
        // Non fa nulla qui, il parametro _params non viene utilizzato.
    }

    /**
     * Metodo onComplete() dell'interfaccia AdConfig.AppConfigListener.
     * Il corpo del metodo è vuoto, quindi non fa nulla.
     */
    @Override
    public void onComplete() {
    }
}
