/*
 * Forwards each RequestData getter (call, attributes, coroutine context, method and URL) to the
 * wrapped request. This lets ByteArrayCall install it as its own request while every value still
 * comes from the original.
 */
package net.rentarex;

import kotlin.coroutines.CoroutineContext;

import protocol.FooterButtonKt;
import protocol.ScopeOptions;
import protocol.BottomSheetComponents;

import util.view.AttributeMap;

import http.RequestData;

public final class DelegatingRequestData implements RequestData {
  /**
   * Set once in the constructor; each getter reads through it on every call rather than caching a
   * result.
   */
  public final RequestData delegate;

  public DelegatingRequestData(ByteArrayCall call, RequestData req) {
    this.delegate = req;
  }

  @Override
  public final ScopeOptions getCall() {
    return this.delegate.getCall();
  }

  @Override
  public final AttributeMap getAttributes() {
    return this.delegate.getAttributes();
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.delegate.getCoroutineContext();
  }

  @Override
  public final BottomSheetComponents getMethod() {
    return this.delegate.getMethod();
  }

  @Override
  public final FooterButtonKt getUrl() {
    return this.delegate.getUrl();
  }
}
