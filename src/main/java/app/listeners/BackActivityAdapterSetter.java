package app.listeners;

import adapters.BackListAdapter;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.BackActivity;

/**
 * Classe BackActivityAdapterSetter.
 * Runnable che imposta l'adapter della vista elenco nell'activity BackActivity.
 */
public class BackActivityAdapterSetter implements Runnable {

    /**
     * Held until run() executes, so the activity stays reachable for as long as this Runnable is
     * queued or referenced.
     */
    public final BackActivity activity; // Campo 'activity'. Riferimento alla BackActivity.
    /**
     * run() replaces any adapter appsView had, and appsView must already be assigned when run()
     * executes.
     */
    public final BackListAdapter adapter; // Campo 'adapter'. Riferimento all'adapter da impostare.

    /**
     * Costruttore della classe BackActivityAdapterSetter.
     * Inizializza il riferimento alla BackActivity e all'adapter.
     *
     * @param activity L'istanza della BackActivity.
     * @param adapter L'istanza dell'adapter della lista.
     */
    public BackActivityAdapterSetter(BackActivity activity, BackListAdapter adapter) {
        // Assegna i parametri ai campi rispettivi.
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Metodo run del Runnable.
     * Imposta l'adapter della vista elenco (appsView) nella BackActivity con l'adapter fornito.
     */
    @Override
    public void run() {
        // Imposta l'adapter della vista elenco.
        this.activity.appsView.setAdapter(this.adapter);
    }
}
