package app.listeners;

import ads.AdItem;

import android.view.View;
import android.widget.AdapterView;

import com.nt.wifisetting.routersetting.wifirouter.SplashExit.Activity.BackActivity;

import java.util.List;

import utils.ViewUtils;

/**
 * Classe BackActivityItemClickListener.
 * Definisce un listener che gestisce il clic sugli elementi di una lista
 * nell'activity BackActivity.
 */
public class BackActivityItemClickListener implements AdapterView.OnItemClickListener {

    public final BackActivity activity; // Campo 'activity'. Riferimento alla BackActivity.
    /**
     * Raw list, with elements cast to AdItem on click, so any other element type throws
     * ClassCastException.
     */
    public final List items; // Campo 'items'. Lista degli elementi della lista.

    /**
     * Costruttore della classe BackActivityItemClickListener.
     * Inizializza il riferimento alla BackActivity e alla lista di elementi.
     *
     * @param activity L'istanza della BackActivity.
     * @param items La lista degli elementi della lista.
     */
    public BackActivityItemClickListener(BackActivity activity, List items) {
        // Assegna i parametri ai campi rispettivi.
        this.activity = activity;
        // Kept by reference, so later changes to the list affect the index wrapping and the link
        // opened.
        this.items = items;
    }

    /**
     * Metodo onItemClick dell'OnItemClickListener.
     * Viene chiamato quando un elemento della lista viene cliccato.
     *
     * @param adapterView La lista.
     * @param view La vista dell'elemento cliccato.
     * @param i La posizione dell'elemento cliccato.
     * @param l L'ID dell'elemento cliccato.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Calcola l'indice effettivo dell'elemento cliccato, gestendo il caso in cui la lista è ripetuta.
        int recalculatedIdx = i;
        // Wraps positions past the list end back onto it: with 3 items, position 7 gives 7 - 3*2 =
        // 1, and smaller positions pass unchanged. An empty list makes this division throw
        // ArithmeticException.
        if (recalculatedIdx / this.items.size() >= 1) {
            recalculatedIdx -= (this.items.size() * (recalculatedIdx / this.items.size()));
        }
        // Apre il link dell'elemento selezionato.
        ViewUtils.openLink(this.activity.currentActivity, ((AdItem) this.items.get(recalculatedIdx)).link);
    }
}
