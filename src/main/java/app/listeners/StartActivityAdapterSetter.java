package app.listeners;

import adapters.StartListAdapter;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.StartActivity;

/**
 * Classe StartActivityAdapterSetter.
 * Runnable che imposta l'adapter della vista elenco nell'activity StartActivity.
 */
public class StartActivityAdapterSetter implements Runnable {

    /**
     * Held until run() executes, so the activity stays reachable for as long as this Runnable is
     * queued or referenced.
     */
    public final StartActivity activity; // Campo 'activity'. Riferimento alla StartActivity.
    /**
     * run() replaces any adapter appsView had, and appsView must already be assigned when run()
     * executes.
     */
    public final StartListAdapter adapter; // Campo 'adapter'. Riferimento all'adapter da impostare.

    /**
     * Costruttore della classe StartActivityAdapterSetter.
     * Inizializza il riferimento alla StartActivity e all'adapter.
     *
     * @param activity L'istanza della StartActivity.
     * @param adapter L'istanza dell'adapter della lista.
     */
    public StartActivityAdapterSetter(StartActivity activity, StartListAdapter adapter) {
        // Assegna i parametri ai campi rispettivi.
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Metodo run del Runnable.
     * Imposta l'adapter della vista elenco (appsView) nella StartActivity con l'adapter fornito.
     */
    @Override
    public void run() {
        // Imposta l'adapter della vista elenco.
        this.activity.appsView.setAdapter(this.adapter);
    }
}
