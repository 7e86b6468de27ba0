/*
 * Unlike the fixed-mask events, here the caller picks the code, so two posts may differ only in
 * it.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Event that takes its source and integer code unchanged from the caller and passes both to
 * BaseEvent.
 */
public final class OtpValidatedEvent extends BaseEvent {
  public OtpValidatedEvent(Object source, int code) {
    super(source, code);
  }
}
