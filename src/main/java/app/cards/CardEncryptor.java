/*
 * Holds the card fields as public, mutable values and turns them into one serialized string.
 * encrypt copies every field into a Card builder in a single pass and serializes the card against
 * the given public key, so all fields should be set before it is called. Any EncrypterException
 * passes straight to the caller.
 */
package app.cards;

import java.util.Date;

import adyen.com.adyencse.encrypter.exception.EncrypterException;
import adyen.com.adyencse.pojo.Card;

/**
 * The card fields of the add-card form, encrypted on the device with the gateway's public key (Adyen client-side
 * encryption), so the raw card never reaches the app's server.
 */
public class CardEncryptor {
    public String number;
    public String holderName;
    public String cvc;
    public String expiryMonth;
    public String expiryYear;
    public Date generationTime;

    public String encrypt(String publicKey) throws EncrypterException {
        return new Card.Builder().setNumber(number).setHolderName(holderName).setCvc(cvc).setExpiryMonth(expiryMonth)
                .setExpiryYear(expiryYear).setGenerationTime(generationTime).build().serialize(publicKey);
    }
}
