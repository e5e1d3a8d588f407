package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;

/**
 * Classe SplashLinkClickListener.
 * Definisce un listener che gestisce il clic su un link nello SplashActivity.
 */
public class SplashLinkClickListener implements View.OnClickListener {

    /**
     * Used only in the fallback, when launchExternal fails.
     */
    public final String url;  // Campo 'url'. URL del link da aprire.
    public final SplashActivity activity; // Campo 'activity'. Riferimento allo SplashActivity.

    /**
     * Costruttore della classe SplashLinkClickListener.
     * Inizializza il riferimento allo SplashActivity e l'URL del link.
     *
     * @param activity L'istanza dello SplashActivity.
     * @param url L'URL del link da aprire.
     */
    public SplashLinkClickListener(SplashActivity activity, String url) {
        // Assegna i parametri ai campi rispettivi.
        this.activity = activity;
        this.url = url;
    }

    /**
     * Metodo onClick dell'interfaccia View.OnClickListener.
     * Viene chiamato quando il link viene cliccato.
     * Tenta di avviare l'activity esterna dello SplashActivity; se fallisce, apre il link con un Intent.
     *
     * @param view La vista (il link) che ha ricevuto il clic.
     */
    @Override
    public void onClick(View view) {
        // The fallback below runs only when launchExternal throws ActivityNotFoundException, and
        // any other exception propagates to the caller.
        try {
            // Tenta di avviare l'activity esterna.
            activity.launchExternal(activity);
        } catch (ActivityNotFoundException unused) {
            // If no installed app handles the URL either, the exception is swallowed and the click
            // has no visible effect.
            try {
                // Se non riesce, apre il link utilizzando un Intent.
                Uri uriUrl = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException unused2) {
                // Se non c'è un'app in grado di aprire il link, non fa nulla.
            }
        }
    }
}
