package app.sheet;

import br.com.dormerix.zonaazul.model.form.InsuranceQuote;

/**
 * Receives the quote chosen on the contract sheet with its index, label and confirm flag.
 */
public interface InsuranceQuoteListener {

    void onQuoteConfirmed(InsuranceQuote quote, Integer quoteIndex, String confirmLabel, boolean hasConfirm);
}
