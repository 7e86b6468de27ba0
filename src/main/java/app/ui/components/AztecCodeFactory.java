package app.ui.components;

import android.view.View;

import app.listeners.ItemClickListener;
import br.com.dormerix.zonaazul.model.OrderFunds;

/**
 * BalanceGroupView's row click listener (its adapter's contentClickListener). The library branches R8 merged
 * into this class are in AztecCodeFactoryLibraryCode.java (kept out).
 */
public final class AztecCodeFactory implements ItemClickListener {

    @Override
    public void onItemClick(View convertView, Object item, int position) {
        OrderFunds orderFunds = (OrderFunds) item;
    }
}
