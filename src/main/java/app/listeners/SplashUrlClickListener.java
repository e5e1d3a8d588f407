package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.SplashActivity;

/**
 * Classe SplashUrlClickListener.
 * Definisce un listener che gestisce il clic su un URL nello SplashActivity
 * aprendolo con un Intent di visualizzazione.
 */
public class SplashUrlClickListener implements View.OnClickListener {

    /**
     * Parsed into a Uri on each click rather than once in the constructor.
     */
    public final String url;  // Campo 'url'. L'URL da aprire.
    public final SplashActivity activity; // Campo 'activity'. Riferimento allo SplashActivity.

    /**
     * Costruttore della classe SplashUrlClickListener.
     * Inizializza il riferimento allo SplashActivity e l'URL.
     *
     * @param activity L'istanza dello SplashActivity.
     * @param url       L'URL da aprire.
     */
    public SplashUrlClickListener(SplashActivity activity, String url) {
        // Assegna i parametri ai campi rispettivi.
        this.activity = activity;
        // Unlike SplashLinkClickListener, there is no launchExternal attempt and the URL is opened
        // directly.
        this.url = url;
    }

    /**
     * Metodo onClick dell'interfaccia View.OnClickListener.
     * Viene chiamato quando il link viene cliccato.
     * Apre l'URL con un Intent di visualizzazione.
     *
     * @param view La vista (il link) che ha ricevuto il clic.
     */
    @Override
    public void onClick(View view) {
        // Only ActivityNotFoundException is caught. When no installed app handles VIEW for this
        // URI the click silently does nothing, and other exceptions still propagate.
        try {
            // Crea un URI dall'URL.
            Uri uri = Uri.parse(url);

            // Crea un Intent per aprire l'URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Avvia l'Intent.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused_activity) {
            // Se non c'è un'app in grado di aprire l'URL, non fa nulla.
        }
    }
}
