package app.events;

/**
 * The card tokenizer's request, as its callback (ApiCallback kind 28) names it: the event the tokenizer's handler
 * takes, EncryptedCardTokenizeRequest (the card's encrypted text), is one.
 */
public interface CardTokenizeRequest {
}
