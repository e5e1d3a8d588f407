package app.listeners;

import ads.AdConfig;
import ads.InterstitialAdManager;

import android.content.Intent;
import android.view.View;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.MainActivity;
import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.StartActivity;

import java.util.ArrayList;

import network.ConnectionChecker;

/**
  * Classe StartInterstitialClickListener.
  * Definisce un listener che gestisce il clic su un pulsante della StartActivity:
  * naviga alla MainActivity e prepara la visualizzazione di un interstitial ad.
  */
public class StartInterstitialClickListener implements View.OnClickListener {

    public final StartActivity activity; // Campo 'activity'. Riferimento allo StartActivity.

    /**
      * Costruttore della classe StartInterstitialClickListener.
      * Inizializza il riferimento allo StartActivity.
      *
      * @param activity L'istanza dello StartActivity.
      */
    public StartInterstitialClickListener(StartActivity activity) {
        // Assegna il parametro al campo rispettivo.
        this.activity = activity;
    }

    /**
      * Metodo onClick dell'interfaccia View.OnClickListener.
      * Viene chiamato quando il pulsante viene cliccato.
      * Naviga alla MainActivity e visualizza un interstitial ad.
      *
      * @param view La vista (il pulsante) che ha ricevuto il clic.
      */
    @Override
    public void onClick(View view) {
        // Controlla se c'è una connessione di rete.
        if (ConnectionChecker.isConnected(this.activity.currentActivity)) {
            // Navigazione base (senza ad)
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
            // Reached only when connected, so offline the click neither navigates nor shows an ad.
            // Navigation comes first, so MainActivity opens whether or not an ad follows.
            this.activity.finish();

            // Ottieni l'istanza dell'InterstitialAdManager.
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(this.activity.currentActivity);

            // Crea un'istanza dell'interfaccia InterstitialAdListener.
            class NoOpInterstitialListener implements InterstitialAdManager.InterstitialAdListener {
            }
            // The listener field is static, so this replaces any listener set elsewhere.
            InterstitialAdManager.listener = new NoOpInterstitialListener();

            // Controlla se gli ad sono abilitati.
            if (AdConfig.adsStatus == 0) {
                // Se gli ad sono disabilitati, rilascia il listener.
                if (InterstitialAdManager.listener != null) {
                    // With ads off the listener is cleared and showAd is never reached.
                    InterstitialAdManager.listener = null;
                }
            } else {
                // Altrimenti, configura l'InterstitialAdManager.
                int intAttribute = AdConfig.preferences.getInt("app_howShowAdInterstitial", 0);
                // Mode 0 reads the sequence setting and mode 1 the alternate one. Any other mode,
                // or an empty setting for the chosen mode, leaves adPlatforms empty and no ad is
                // shown.
                String stringAttribute = AdConfig.preferences.getString("app_adPlatformSequenceInterstitial", "");
                String stringAttribute2 = AdConfig.preferences.getString("app_alernateAdShowInterstitial", "");
                // Rebuilt on every click, so entries never accumulate across clicks.
                interstitialAdManager.adPlatforms = new ArrayList();

                // Entries keep their order, and "a,b," gives [a, b], since split drops trailing
                // empty strings.
                if (intAttribute == 0 && !stringAttribute.isEmpty()) {
                    // Modalità sequenza
                    String[] split = stringAttribute.split(",");
                    for (int i = 0; i < split.length; i++) {
                        interstitialAdManager.adPlatforms.add(split[i]);
                    }
                } else if (intAttribute == 1 && !stringAttribute2.isEmpty()) {
                    // Modalità alternata: each interstitial shown moves on to the next platform.
                    String[] split2 = stringAttribute2.split(",");
                    for (int i2 = 0; i2 <= 10; i2++) {
                        if (AdConfig.interstitialCount % split2.length == i2) {
                            interstitialAdManager.adPlatforms.add(split2[i2]);
                        }
                    }

                    // Sequence entries are appended only once the list has a first entry, skipping
                    // those equal to it, while other duplicates are kept.
                    String[] split3 = stringAttribute.split(",");
                    for (int i3 = 0; i3 < split3.length; i3++) {
                        if (interstitialAdManager.adPlatforms.size() != 0) {
                            if (!interstitialAdManager.adPlatforms.get(0).equals(split3[i3])) {
                                interstitialAdManager.adPlatforms.add(split3[i3]);
                            }
                        }
                    }
                } else {
                    // Se nessuna modalità è abilitata, rilascia il listener.
                    if (InterstitialAdManager.listener != null) {
                        InterstitialAdManager.listener = null;
                    }
                }

                // Tenta di mostrare l'ad della prima piattaforma nella lista.
                if (interstitialAdManager.adPlatforms.size() != 0) {
                    // Only the first platform is requested here, and later entries are not used by
                    // this method.
                    interstitialAdManager.showAd(interstitialAdManager.adPlatforms.get(0), this.activity.currentActivity);
                }
            }
        }
    }
}
